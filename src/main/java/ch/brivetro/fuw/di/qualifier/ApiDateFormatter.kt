/*
 * Qualifier annotation, retained at runtime, separating same-typed bindings for injection.
 */
package ch.brivetro.fuw.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiDateFormatter
