/*
 * Runtime-retained qualifier that picks out one binding among same-typed ones.
 */
package ch.brivetro.fuw.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ExitAnimation
