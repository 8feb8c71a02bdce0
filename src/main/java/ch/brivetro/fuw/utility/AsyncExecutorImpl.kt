/*
 * Runs the task on a background thread via Anko's doAsync and reports the outcome through the
 * callbacks. The callbacks run on that same background thread, not the main thread.
 */
package ch.brivetro.fuw.utility

import ch.brivetro.fuw.testing.OpenForTesting

import dagger.Reusable

import java.net.UnknownHostException

import javax.inject.Inject

import org.jetbrains.anko.doAsync

import timber.log.Timber

@Reusable
@OpenForTesting
class AsyncExecutorImpl @Inject constructor() : AsyncExecutor {
    override fun <T : Any> execute(
        executeInBackground: () -> T?,
        onSuccess: (T) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        doAsync {
            val result: T? = try {
                executeInBackground.invoke()
            } catch (exception: Exception) {
                // Failed host lookups are logged at debug level and other exceptions at error
                // level, in both cases only when a Timber tree is planted.
                if (exception is UnknownHostException) {
                    if (Timber.treeCount > 0) {
                        Timber.d(exception, "background task completed exceptionally")
                    }
                } else {
                    if (Timber.treeCount > 0) {
                        Timber.e(exception, "background task completed exceptionally")
                    }
                }
                onFailure(exception)
                // Returning here keeps the null check below from also firing after a failure.
                return@doAsync
            }
            // A null result counts as a failure and is reported as a NullPointerException.
            if (result != null) onSuccess(result) else onFailure(NullPointerException())
        }
    }
}
