/*
 * Drives the article screen through the main activity. It opens articles from the front or by deep
 * link, retries a failed load, loads teaser pages with auth headers, and checks sharing, image
 * zoom, pins, split articles and the defaults of the generated navigation arguments. The server
 * serves a copy of the data in a temporary directory, so tests change responses by editing or
 * deleting JSON files there. Tests that change front.json restore it in a finally block, so later
 * tests get the usual front.
 */
package ch.brivetro.fuw.ui.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import ch.brivetro.fuw.FuwNavGraphDirections
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.WebViewNativeInterface
import ch.brivetro.fuw.ui.followLink
import ch.brivetro.fuw.ui.idle
import ch.brivetro.fuw.ui.item
import ch.brivetro.fuw.ui.shown
import ch.brivetro.fuw.ui.showsArticle
import ch.brivetro.fuw.ui.tap
import ch.brivetro.fuw.ui.tapMenu
import ch.brivetro.fuw.ui.tapTab
import ch.brivetro.fuw.ui.views
import ch.brivetro.fuw.ui.webRequest
import ch.brivetro.fuw.ui.webView
import ch.brivetro.fuw.ui.widget.ImageZoomView
import ch.brivetro.fuw.ui.widget.PageIndicatorView
import com.auth0.jwt.JWT
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.io.path.createTempDirectory
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.host.frontLoaded
import stubs.host.launch
import stubs.host.startServer
import stubs.host.texts
import stubs.host.waitUntil

@RunWith(RobolectricTestRunner::class)
class ArticleFragmentTest {

    companion object {
        /**
         * One copy shared by all tests of the class, so file edits persist into later tests unless
         * restored.
         */
        private val data = createTempDirectory().toFile()

        @BeforeClass
        @JvmStatic
        fun serve() {
            File("stubs/server/data").copyRecursively(data)
            // Here the split article's link leads to an article (the served one, to a front item, which a split article ignores).
            File(data, "split-article/s-2001.json").run {
                // The rewritten link gives splitArticle's final check an article to wait for.
                writeText(readText().replace("item?id=1001", "article?id=a-1004&publishTimestamp=2026-12-16T11:40:00Z"))
            }
            // The server is pointed at the copy, not at the checked-in files, so edits never touch
            // them.
            startServer(data = data)
        }

        /**
         * Deep link for the given id; every id gets the same timestamp.
         */
        fun articleLink(id: String) = Intent(Intent.ACTION_VIEW, Uri.parse("ch.brivetro.fuw://article?id=$id&publishTimestamp=2026-12-16T09:00:00Z"))
    }

    /**
     * Launches the app, waits for the front to load, then taps the teaser with the given title.
     */
    private fun openFromFront(title: String) = launch().also {
        waitUntil { frontLoaded(it.window.decorView) }
        it.tap(title)
    }

    @Test
    fun article() {
        val main = openFromFront("Franc firms as markets close")
        assertTrue(main.showsArticle("<h1>Franc firms as markets close</h1>"))
        // The article's HTML is loaded with a base URL, and that base must be WEB_VIEW_BASE_URI.
        assertEquals(WEB_VIEW_BASE_URI, shadowOf(main.webView()).lastLoadDataWithBaseURL.baseUrl)
        // Outside the web view only the time, formatted as hours and minutes in the local zone,
        // and the category are shown as texts.
        assertEquals(listOf(DateTime("2026-12-16T18:10:00+0100").toString("HH:mm"), "Markets"), texts(main.window.decorView))
        // The page's script reports an anchor's offset.
        (shadowOf(main.webView()).getJavascriptInterface("Native") as WebViewNativeInterface).anchorLinkTriggeredWithOffset(700)
        // Runs pending main-looper work so the scroll has happened before scrollY is read.
        idle()
        // The web view is scrolled to exactly the reported offset: 700 in, 700 out.
        assertEquals(700, main.webView().scrollY)
        // An article link inside the page replaces the shown article.
        main.followLink("ch.brivetro.fuw://article?id=a-1001&publishTimestamp=2026-12-16T06:30:00Z")
        assertTrue(main.showsArticle("<h1>SMI opens higher"))
        // Without a front from the server, the front shows the stored one, with the read marks.
        val front = File(data, "front.json").readText()
        // From here until the finally block the server has no front to send.
        File(data, "front.json").delete()
        try {
            // Two back presses walk back through both opened articles to the front.
            main.onBackPressed()
            idle()
            main.onBackPressed()
            assertTrue(waitUntil {
                (main.item("Franc firms as markets close") ?: return@waitUntil false).views<View>().any {
                    // The read mark is recognised by the drawable resource it was created from.
                    it is ImageView && it.isShown && shadowOf(it.drawable).createdFromResId == R.drawable.ic_read_check_full
                }
            })
        } finally {
            File(data, "front.json").writeText(front)
        }
    }

    @Test
    fun retryAfterFailedLoad() {
        val main = launch(articleLink("a-1009"))
        // a-1009 is not in the served data until written below, so the load fails and a dialog
        // shows.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Article not loaded", "The article could not be loaded. Try again?", "Cancel", "Retry"), texts(dialog.window!!.decorView))
        // Creates the missing article as a copy of a-1001 under the new id, so the retry succeeds
        // and shows a-1001's heading.
        File(data, "article/a-1009.json").writeText(File(data, "article/a-1001.json").readText().replace("a-1001", "a-1009"))
        // BUTTON_POSITIVE is the Retry button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(main.showsArticle("<h1>SMI opens higher"))
    }

    @Test
    fun teaserPageWithAuthHeaders() {
        val front = File(data, "front.json").readText()
        // The content API fails, so the front comes from the special API, whose teasers have a page of their own.
        File(data, "front.json").writeText("{")
        try {
            // Calls the login endpoint directly and does not follow redirects, so the Location
            // header can be handed to the app as its callback.
            val login = URL(System.getProperty("fuw.server") + "/identity-service/login?redirect_uri=ch.brivetro.fuw.auth%3A%2F%2Fcallback&email=reader%40example.com")
                .openConnection() as HttpURLConnection
            login.instanceFollowRedirects = false
            // Launching with the redirect target logs the user in, which the Log out text on the
            // profile screen confirms.
            val main = launch(Intent(Intent.ACTION_VIEW, Uri.parse(login.getHeaderField("Location"))))
            main.tapTab(R.id.profileFragment)
            assertTrue(waitUntil { "Log out" in texts(main.window.decorView) })
            main.tapTab(R.id.frontFragment)
            waitUntil { frontLoaded(main.window.decorView) }
            main.tap("Midday: gold steady")
            val webView = main.webView()
            // This teaser's page is loaded by URL rather than as loaded HTML.
            assertEquals("https://news.example/article/a-3002", shadowOf(webView).lastLoadedUrl)
            val headers = shadowOf(webView).lastAdditionalHttpHeaders
            // Both extra headers are JWTs: the id token carries the email as a claim, the
            // entitlement token as its subject.
            assertEquals("reader@example.com", JWT.decode(headers["x-app-id-token"]).getClaim("email").asString())
            assertEquals("reader@example.com", JWT.decode(headers["x-app-entitlement-token"]).subject)
            // A progress bar shows while the page loads.
            assertTrue(main.shown<ProgressBar>().isNotEmpty())
            // An image of the page fails to load: the page stays.
            shadowOf(webView).webViewClient.onReceivedError(webView, webRequest("https://news.example/img/chart.png", false), null)
            assertEquals("https://news.example/article/a-3002", shadowOf(webView).lastLoadedUrl)
            // Finishing the page must hide the progress bar.
            shadowOf(webView).webViewClient.onPageFinished(webView, webView.url)
            assertTrue(waitUntil { main.shown<ProgressBar>().isEmpty() })
        } finally {
            File(data, "front.json").writeText(front)
        }
    }

    @Test
    fun actionsAndArgsWithoutTheirOptionalValuesGiveTheDefaults() {
        val article = FuwNavGraphDirections.actionGlobalArticleFragment("a-1001", 9, 0, 0, null)
        // Equal arguments must give equal hash codes for the generated directions.
        assertEquals(FuwNavGraphDirections.actionGlobalArticleFragment("a-1001", 9, 0, 0, null).hashCode(), article.hashCode())
        // Left out, homeAsUpShouldGoToFront defaults to false and preselectedItem to -1, in
        // directions as well as in args built with a Builder.
        assertTrue("homeAsUpShouldGoToFront=false" in article.toString())
        assertFalse(FrontFragmentDirections.actionFrontFragmentToSplitArticleFragment("s-2001", "OFFICE").homeAsUpShouldGoToFront)
        assertEquals(-1, ArticleFragmentDirections.actionArticleFragmentToProfileFragment().preselectedItem)
        assertFalse(ArticleFragmentArgs.Builder("a-1001", 9, 0, 0, null).build().homeAsUpShouldGoToFront)
        assertEquals(-1, ProfileFragmentArgs.Builder().build().preselectedItem)
    }

    @Test
    fun share() {
        val main = openFromFront("Franc firms as markets close")
        // Waits for the page, so the share menu acts on a loaded article.
        main.webView()
        assertTrue(main.tapMenu(R.id.share))
        // The started activity is a chooser, and its EXTRA_INTENT holds the send intent.
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://news.example/article/a-1006", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Franc firms as markets close", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun imageZoom() {
        val main = launch(articleLink("a-1001"))
        assertTrue(main.showsArticle("<h1>SMI opens higher"))
        // The zoom link is taken from the article's own HTML, so the test follows the link the
        // page really contains.
        val link = Regex("href='(ch.brivetro.fuw://zoomImage[^']*)'").find(shadowOf(main.webView()).lastLoadDataWithBaseURL.data)!!.groupValues[1]
        main.followLink(link)
        val zoom = main.shown<ImageZoomView>().single()
        // The zoom view shows the image through a web view whose loaded HTML contains an img tag.
        assertTrue(waitUntil { zoom.views<View>().any { it is WebView && shadowOf(it).lastLoadData?.data?.contains("<img") == true } })
        // Back closes only the zoom; the article stays.
        main.onBackPressed()
        idle()
        assertFalse(zoom.isShown)
        assertTrue(main.showsArticle("<h1>SMI opens higher"))
        // Following the link again shows the same zoom view instance.
        main.followLink(link)
        assertTrue(zoom.isShown)
        // Tapping the clickable image inside the zoom view also closes it.
        zoom.views<View>().first { it is ImageView && it.hasOnClickListeners() }.performClick()
        assertFalse(zoom.isShown)
    }

    @Test
    fun pins() {
        val title = "Franc firms as markets close"
        val main = openFromFront(title)
        main.webView()
        // Looked up before the tap, so its checked state can be read afterwards.
        val pin = main.shown<Toolbar>().first().menu.findItem(R.id.pin)
        main.tapMenu(R.id.pin)
        assertTrue(pin.isChecked)
        main.onBackPressed()
        main.tapTab(R.id.pinFragment)
        assertTrue(waitUntil { title in texts(main.window.decorView) })
        // Opened from the list, the article is pinned; unpinning it there empties the list.
        main.tap(title)
        assertTrue(main.showsArticle("<h1>$title</h1>"))
        val articlePin = main.shown<Toolbar>().first().menu.findItem(R.id.pin)
        // The wait allows the pin state to arrive after the article opens.
        assertTrue(waitUntil { articlePin.isChecked })
        main.tapMenu(R.id.pin)
        main.onBackPressed()
        // Unpinned and back on the list, the list shows its empty text.
        assertTrue(waitUntil { "No pins yet" in texts(main.window.decorView) })
        // Pinned again, it is removed through its popup menu.
        main.tapTab(R.id.frontFragment)
        waitUntil { frontLoaded(main.window.decorView) }
        main.tap(title)
        main.webView()
        main.tapMenu(R.id.pin)
        main.onBackPressed()
        main.tapTab(R.id.pinFragment)
        assertTrue(waitUntil { title in texts(main.window.decorView) })
        // The first clickable image in the pinned item opens its popup menu.
        main.item(title)!!.views<View>().first { it is ImageView && it.hasOnClickListeners() }.performClick()
        idle()
        // The popup is the application's latest popup window, and its content is a list.
        val popup = shadowOf(main.application).latestPopupWindow.contentView as ListView
        assertEquals(listOf("Remove pin"), texts(popup))
        // Position 0 is the only entry, Remove pin.
        popup.performItemClick(null, 0, 0)
        assertTrue(waitUntil { "No pins yet" in texts(main.window.decorView) })
    }

    @Test
    fun splitArticle() {
        val main = launch(articleLink("a-1001"))
        assertTrue(main.showsArticle("<h1>SMI opens higher"))
        // Split article link of type OFFICE; the pager gets an adapter once the article is loaded.
        main.followLink("ch.brivetro.fuw://split-article?id=s-2001&type=OFFICE")
        assertTrue(waitUntil { main.shown<ViewPager>().any { it.adapter != null } })
        val pager = main.shown<ViewPager>().single()
        // Three pages, matching the three dots checked below.
        assertEquals(3, pager.adapter!!.count)
        waitUntil { "Growth" in texts(pager) }
        assertEquals(listOf("Outlook 2027", "Growth", "Switzerland", "Economists expect 1.2 percent. Today's market opening"), texts(pager))
        assertTrue(waitUntil { pager.views<View>().any { it is ImageView && it.isShown && it.drawable != null } })
        pager.currentItem = 2
        idle()
        val dots = main.shown<PageIndicatorView>().single()
        // After moving to index 2, only the third dot is selected.
        assertEquals(listOf(false, false, true), (0 until dots.childCount).map { dots.getChildAt(it).isSelected })
        // This text holds a single clickable span carrying the link rewritten in serve(), which is
        // invoked directly.
        val text = pager.views<View>().filterIsInstance<TextView>().first { it.text.toString().startsWith("Economists") }
        (text.text as Spanned).run { getSpans(0, length, ClickableSpan::class.java).single().onClick(text) }
        idle()
        // The span's link opens this article.
        assertTrue(main.showsArticle("<h1>Why dividend stocks"))
    }
}
