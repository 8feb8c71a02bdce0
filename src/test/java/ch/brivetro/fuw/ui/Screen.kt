// Test helpers: find and tap views on the screen, walk the front list, leave the app and return to it, the article screen's page.
package ch.brivetro.fuw.ui

import android.os.Looper
import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.host.mainController
import stubs.host.waitUntil

inline fun <reified T : View> View.views(): List<T> = views(T::class.java)

/** The views of [type] under this one (itself included), in layout order. */
fun <T : View> View.views(type: Class<T>): List<T> =
    listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views(type) } } ?: emptyList())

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

inline fun <reified T : View> Activity.shown(): List<T> = window.decorView.views<T>().filter { it.isShown }

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The nearest clickable view around the text on screen. */
fun Activity.item(text: String): View? {
    var view: View = shown<TextView>().firstOrNull { it.text.toString() == text } ?: return null
    while (!view.hasOnClickListeners()) view = view.parent as View
    return view
}

fun Activity.tap(text: String) = item(text)!!.performClick().also { idle() }

fun Activity.tapMenu(id: Int) = shown<Toolbar>().first().menu.performIdentifierAction(id, 0).also { idle() }

fun Activity.tapTab(id: Int) {
    shown<BottomNavigationView>().first().selectedItemId = id
    idle()
}

/** The article screen's web view, once it has a page. */
fun Activity.webView(): WebView {
    waitUntil { shown<WebView>().any { shadowOf(it).lastLoadDataWithBaseURL != null || shadowOf(it).lastLoadedUrl != null } }
    return shown<WebView>().first()
}

/** Waits until the article screen shows the HTML that starts with [start]. */
fun Activity.showsArticle(start: String) = waitUntil { shown<WebView>().any { shadowOf(it).lastLoadDataWithBaseURL?.data?.startsWith(start) == true } }

/** A GET request of the web view for [url], for the page itself or for one of its parts. */
fun webRequest(url: String, forMainFrame: Boolean) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = forMainFrame
    override fun isRedirect() = false
    override fun hasGesture() = forMainFrame
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

fun Activity.followLink(url: String) = webView().let { shadowOf(it).webViewClient.shouldOverrideUrlLoading(it, url) }.also { idle() }

/**
 * Taps the shown text [text] in [root]'s window as a finger would (scrolled to the middle of its
 * scroll view first, clear of bars), and lets the app handle the tap.
 */
fun tap(root: View, text: String) {
    val view = root.views<TextView>().first { it.isShown && it.text.toString() == text }
    (generateSequence(view.parent) { it.parent }.firstOrNull { it is ScrollView } as ScrollView?)?.let { scroll ->
        val rect = Rect(0, 0, view.width, view.height).also { scroll.offsetDescendantRectToMyCoords(view, it) }
        scroll.scrollTo(0, rect.centerY() - scroll.height / 2)
    }
    waitUntil { true }
    val (x, y) = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + view.width / 2f, y + view.height / 2f, 0))
    }
    waitUntil { true }
}
