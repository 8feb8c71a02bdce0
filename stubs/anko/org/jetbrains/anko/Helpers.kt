// Stand-in for Anko (not served here): alert dialogs, intents, background work and small helpers.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AlertBuilder(ctx: Context, message: Int, title: Int) {
    private val builder = AlertDialog.Builder(ctx).setMessage(message).setTitle(title)

    var isCancelable: Boolean = true
        set(value) {
            field = value
            builder.setCancelable(value)
        }

    fun positiveButton(textResource: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setPositiveButton(textResource) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(textResource: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setNegativeButton(textResource) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(message: Int, title: Int, init: AlertBuilder.() -> Unit) = AlertBuilder(this, message, title).apply(init)

inline fun <reified T : Any> Context.intentFor(): Intent = Intent(this, T::class.java)

private val asyncPool = Executors.newCachedThreadPool()

// Runs task on a pool thread; what it throws ends up in the returned Future.
fun <T> T.doAsync(task: T.() -> Unit): Future<Unit> = asyncPool.submit(Callable { task() })

/**
 * Anko requires alpha from 0 to 255; this stub checks nothing, so an alpha of 256 shifts out to 0.
 */
fun Int.withAlpha(alpha: Int): Int = (this and 0xFFFFFF) or (alpha shl 24)

fun TextView.setTextResource(resource: Int) = setText(resource)
