// Test helpers: find views on the screen, walk the front list, leave the app and return to it.
package ch.brivetro.fuw.ui

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.host.mainController
import stubs.host.waitUntil

inline fun <reified T : View> View.views(): List<T> = views(T::class.java)

fun <T : View> View.views(type: Class<T>): List<T> = when {
    type.isInstance(this) -> listOf(type.cast(this))
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).views(type) }
    else -> emptyList()
}

/** Scrolls to each item in turn and gives [read] the item's view. */
fun <R> RecyclerView.eachItem(read: (View) -> R): List<R> = (0 until adapter!!.itemCount).map { read(item(it)) }

/** Scrolls to the first item that [match]es and gives its view. */
fun RecyclerView.item(match: (View) -> Boolean): View =
    (0 until adapter!!.itemCount).asSequence().map { item(it) }.first(match)

fun RecyclerView.item(position: Int): View {
    scrollToPosition(position)
    // Laid out at once, so the item's view is there to read.
    measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The user leaves the app for a while and comes back to it. */
fun leaveAndReturn() {
    mainController.pause().stop()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    mainController.restart().start().resume()
    waitUntil { true }
}
