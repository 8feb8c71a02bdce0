/*
 * Scope annotation; bindings carrying it share one instance per scoped component.
 */
package ch.brivetro.fuw.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FrontFragmentScope
