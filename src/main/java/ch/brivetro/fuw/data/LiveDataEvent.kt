/*
 * Wraps a value that ifNotHandled returns once; every later read returns null.
 */
package ch.brivetro.fuw.data

data class LiveDataEvent<out T>(private val value: T, var hasBeenHandled: Boolean = false) {
	val ifNotHandled: T?
		get() = if (hasBeenHandled) {
			null
		} else {
			hasBeenHandled = true
			value
		}
}
