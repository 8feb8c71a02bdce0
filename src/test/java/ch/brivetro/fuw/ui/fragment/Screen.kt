// Test helpers: the views on screen, tapping them as a user would, the article screen's page.
package ch.brivetro.fuw.ui.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Shadows.shadowOf
import stubs.host.waitUntil

fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

inline fun <reified T : View> Activity.shown(): List<T> = views(window.decorView).filterIsInstance<T>().filter { it.isShown }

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

fun Activity.followLink(url: String) = webView().let { shadowOf(it).webViewClient.shouldOverrideUrlLoading(it, url) }.also { idle() }
