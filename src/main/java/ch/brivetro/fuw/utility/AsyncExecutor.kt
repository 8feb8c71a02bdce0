/*
 * Runs a task off the caller's thread and reports the result through callbacks.
 */
package ch.brivetro.fuw.utility

interface AsyncExecutor {
    fun <T : Any> execute(
        executeInBackground: () -> T?,
        onSuccess: (T) -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    )
}
