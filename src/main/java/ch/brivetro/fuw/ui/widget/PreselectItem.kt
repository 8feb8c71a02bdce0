/*
 * Marker annotation with no members, kept only in source and discarded on compilation.
 */
package ch.brivetro.fuw.ui.widget

@Retention(AnnotationRetention.SOURCE)
annotation class PreselectItem
