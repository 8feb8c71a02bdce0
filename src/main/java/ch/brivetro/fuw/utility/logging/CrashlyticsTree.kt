/*
 * Timber tree that sends info-level and higher messages to the Crashlytics log, prefixed with
 * their tag, and records any attached throwable.
 */
package ch.brivetro.fuw.utility.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val toLog = if (tag != null) "$tag: $message" else message
        crashlytics.log(toLog)

        if (t != null) {
            crashlytics.recordException(t)
        }
    }

    /**
     * Timber checks this before log, so debug and verbose messages never reach Crashlytics.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.INFO
}
