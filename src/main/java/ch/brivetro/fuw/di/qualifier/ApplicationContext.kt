/*
 * Runtime-retained qualifier that picks one of several same-typed injected bindings.
 */
package ch.brivetro.fuw.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
