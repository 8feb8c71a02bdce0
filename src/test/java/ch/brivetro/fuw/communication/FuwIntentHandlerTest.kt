/*
 * Robolectric test of how the main activity handles launches carrying a link: a notification
 * extra, and ACTION_VIEW links to a split article and to an article. Each case waits until the
 * expected content from the test server appears, and the navigation destination is checked where
 * the link must land on a specific screen.
 */
package ch.brivetro.fuw.communication

import android.content.Intent
import android.net.Uri
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.shown
import ch.brivetro.fuw.ui.showsArticle
import ch.brivetro.fuw.ui.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.frontLoaded
import stubs.host.launch
import stubs.host.startServer
import stubs.host.texts
import stubs.host.waitUntil

@RunWith(RobolectricTestRunner::class)
class FuwIntentHandlerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun serve() {
            startServer()
        }
    }

    @Test
    fun links() {
        // A notification's link to an item scrolls the front to its teaser, the earliest one.
        var main = launch(Intent().putExtra("link", "ch.brivetro.fuw://item?id=1001"))
        // Masking with both flags and comparing to both checks that each one is set, not just
        // either.
        val newCleanTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newCleanTask, main.intent.flags and newCleanTask)
        assertTrue(waitUntil { "SMI opens higher as banks recover" in texts(main.window.decorView) })

        main = launch(Intent(Intent.ACTION_VIEW, Uri.parse("ch.brivetro.fuw://split-article?id=s-2001&type=OFFICE")))
        assertTrue(waitUntil { "Economists expect 1.2 percent. Today's market opening" in texts(main.window.decorView) })
        // The split-article link lands on its own destination, not the front.
        assertEquals(R.id.splitArticleFragment, main.navController.currentDestination?.id)

        // %2B is the encoded plus sign of the timestamp's +01:00 offset.
        main = launch(Intent(Intent.ACTION_VIEW, Uri.parse("ch.brivetro.fuw://article?id=a-1004&publishTimestamp=2026-12-16T11:40:00%2B01:00")))
        assertTrue(main.showsArticle("<h1>Why dividend stocks beat bonds again</h1>"))
        // Up leads to the front.
        main.shown<Toolbar>().first().views<ImageButton>().first().performClick()
        // Waiting for the front to load before checking the destination makes sure the Up click
        // has finished navigating.
        assertTrue(waitUntil { frontLoaded(main.window.decorView) })
        assertEquals(R.id.frontFragment, main.navController.currentDestination?.id)
    }
}
