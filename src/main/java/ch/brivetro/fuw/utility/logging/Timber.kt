/*
 * Level-named logging helpers that call their message lambda only when at least one Timber tree is
 * planted.
 */
package ch.brivetro.fuw.utility.logging

import timber.log.Timber

inline fun debug(t: Throwable? = null, message: () -> String): Unit = log {
    Timber.d(t, message())
}

inline fun error(t: Throwable? = null, message: () -> String): Unit = log {
    Timber.e(t, message())
}

inline fun info(t: Throwable? = null, message: () -> String): Unit = log {
    Timber.i(t, message())
}

/**
 * Runs the block only when at least one tree is planted
 */
@PublishedApi
internal inline fun log(block: () -> Unit) {
    // With no trees planted, message() is never called, so no message string is built.
    if (Timber.treeCount <= 0) return
    block()
}

fun plantTimberLoggingTree() {
    // Only the Crashlytics tree is planted here, so output below INFO is dropped.
    Timber.plant(CrashlyticsTree())
}

inline fun verbose(t: Throwable? = null, message: () -> String): Unit = log {
    Timber.v(t, message())
}


inline fun warn(t: Throwable? = null, message: () -> String): Unit = log {
    Timber.w(t, message())
}

inline fun wtf(t: Throwable? = null, message: () -> String): Unit = log {
    Timber.wtf(t, message())
}
