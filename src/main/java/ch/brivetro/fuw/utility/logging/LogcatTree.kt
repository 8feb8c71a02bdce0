/*
 * Debug tree that logs at or above minPriority, with tags such as "MainActivity:42" that carry the
 * calling line number.
 */
package ch.brivetro.fuw.utility.logging

import timber.log.Timber

class LogcatTree(
    private val minPriority: Int
) : Timber.DebugTree() {

    override fun createStackElementTag(element: StackTraceElement): String? {
        return super.createStackElementTag(element) + ":" + element.lineNumber
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= minPriority
}
