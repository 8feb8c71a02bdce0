/*
 * Robolectric test of link routing in an article's web view: URLs pass through FuwWebViewClient
 * into UrlHandler, and a recording callback notes the navigation chosen. It covers in-app scheme
 * links, incomplete or unknown ones, and web links with and without a browser installed.
 */
package ch.brivetro.fuw.communication

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebView
import ch.brivetro.fuw.ui.FuwWebViewClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UrlHandlerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled by the callback; route() clears it before each URL, so each result lists only one
     * URL's effects.
     */
    private val calls = mutableListOf<String>()
    private val callback = object : UrlHandler.UrlHandlerCallback {
        override fun externalUrlNavigateToExternalBrowser(intent: Intent) { calls += "browser ${intent.data}" }
        override fun internalUrlNavigateToArticle(id: String, publishTimestamp: String) { calls += "article $id $publishTimestamp" }
        override fun internalUrlNavigateToSplitArticle(id: String, type: String) { calls += "split-article $id $type" }
        override fun internalUrlNavigateToFrontTeaser(id: String) { calls += "item $id" }
        override fun zoomImage(imageUrl: String) { calls += "zoom $imageUrl" }
        override fun onBrowserNotFound() { calls += "no browser" }
    }

    // an article page's links reach the handler through its web view client
    private val client = FuwWebViewClient(UrlHandler(ExternalUrlChecker(app)), callback) {}

    private fun route(url: String): List<String> {
        calls.clear()
        // A false return means the web view loads the URL itself, which gets its own note.
        if (!client.shouldOverrideUrlLoading(WebView(app), url)) calls += "stays in the web view"
        return calls.toList()
    }

    @Test
    fun inAppLinksReachTheirCallbacks() {
        assertEquals(listOf("article a1 2021-03-05T18:00:00+01:00"), route("ch.brivetro.fuw://article?id=a1&publishTimestamp=2021-03-05T18:00:00%2B01:00"))
        assertEquals(listOf("split-article s1 EVENING"), route("ch.brivetro.fuw://split-article?id=s1&type=EVENING"))
        // Without a type the split-article link falls back to MORNING.
        assertEquals(listOf("split-article s1 MORNING"), route("ch.brivetro.fuw://split-article?id=s1"))
        assertEquals(listOf("item i1"), route("ch.brivetro.fuw://item?id=i1"))
        // The image URL arrives percent-encoded and is decoded before zoomImage gets it.
        assertEquals(listOf("zoom https://img.example/a.jpg"), route("ch.brivetro.fuw://zoomImage?url=https%3A%2F%2Fimg.example%2Fa.jpg"))
    }

    @Test
    fun incompleteAndUnknownInAppLinksAreIgnored() {
        // Each lacks a required parameter, has an empty one or names an unknown host; each ends
        // with no callback and no "stays in the web view" note, so the client consumes the URL and
        // does nothing.
        listOf("article?id=a1", "split-article?type=EVENING", "item", "zoomImage?url=", "unknown?id=a1").forEach {
            assertEquals(it, listOf<String>(), route("ch.brivetro.fuw://$it"))
        }
    }

    @Test
    fun webLinksGoToTheBrowserAndAnchorsStayOnTheArticle() {
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/x")), browser)

        assertEquals(listOf("browser https://www.example.com/x"), route("https://www.example.com/x"))
        // a link written without its scheme resolves against the article's asset base
        assertEquals(listOf("browser https://www.example.com/x"), route("file:///android_asset/article_webview/www.example.com/x"))
        assertEquals(listOf("no browser"), route("http://no-app.example/"))
        // An https link with a fragment is left to the web view, unlike the other web links.
        assertEquals(listOf("stays in the web view"), route("https://news.example/article/a1#part-2"))
    }
}
