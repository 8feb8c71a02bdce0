/*
 * Qualifier, retained at runtime, that separates bindings of one shared type.
 */
package ch.brivetro.fuw.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PtSerifRegular
