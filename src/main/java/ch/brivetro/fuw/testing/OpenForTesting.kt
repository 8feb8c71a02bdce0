/*
 * Marker annotation with no parameters that is allowed only on classes.
 */
package ch.brivetro.fuw.testing

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
