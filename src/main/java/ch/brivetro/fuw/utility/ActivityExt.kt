/*
 * Extension functions that hide or show the soft keyboard through the system InputMethodManager;
 * any exception is swallowed and logged at debug level, but only when a Timber tree is planted.
 */
package ch.brivetro.fuw.utility

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import timber.log.Timber

fun AppCompatActivity.hideSoftKeyboard() {
    try {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This throws when no view has focus, because currentFocus is null; the catch below turns
        // that into a log line.
        inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    } catch (_: Exception) {
        if (Timber.treeCount > 0) {
            Timber.d("\u2328 Keyboard wasn't enabled. Couldn't close it.")
        }
    }
}

fun AppCompatActivity.showSoftKeyboard(view: View) {
    try {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    } catch (_: Exception) {
        if (Timber.treeCount > 0) {
            Timber.d("\u2328 Keyboard was enabled. Couldn't open it.")
        }
    }

}
