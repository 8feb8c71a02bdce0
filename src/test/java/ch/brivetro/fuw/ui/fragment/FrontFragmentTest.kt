/*
 * Tests the front list: sections, badges and ad, the new-content button, an unchanged front kept
 * by ETag, the lasting switch to the special API, and the cached front when offline. The server
 * serves a temporary copy of the data. Before each test, front.json is rewritten with today's
 * front id and the request log is cleared, so each test starts from the same front and counts only
 * its own requests. Item views are read through helpers that scroll the list to each item and lay
 * it out.
 */
package ch.brivetro.fuw.ui.fragment

import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.model.AdItem
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.data.DataLoadingStatus
import ch.brivetro.fuw.data.persistence.FuwDatabase
import ch.brivetro.fuw.data.persistence.dto.PinDto
import ch.brivetro.fuw.data.viewmodel.FrontViewModel
import ch.brivetro.fuw.ui.MainActivity
import ch.brivetro.fuw.ui.adapter.list.FuwAdapter
import ch.brivetro.fuw.ui.eachItem
import ch.brivetro.fuw.ui.item
import ch.brivetro.fuw.ui.leaveAndReturn
import ch.brivetro.fuw.ui.views
import ch.brivetro.fuw.ui.widget.LabelBoxView
import ch.brivetro.fuw.ui.widget.UpdateButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.net.URI
import java.nio.file.Files
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.host.frontLoaded
import stubs.host.launch
import stubs.host.mainController
import stubs.host.startServer
import stubs.host.texts
import stubs.host.waitUntil
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class FrontFragmentTest {

    companion object {
        /**
         * Shared by all tests; servedFront restores front.json before each one.
         */
        private val data = Files.createTempDirectory("front").toFile()
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            File("stubs/server/data").copyRecursively(data)
            // Kept so tests can read its request log, stop it and start it again.
            server = startServer(data = data)
        }
    }

    private val front = File(data, "front.json")
    private lateinit var main: MainActivity
    private val list get() = main.window.decorView.views<RecyclerView>().single()
    private val db by lazy {
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), FuwDatabase::class.java, "fuw-database").allowMainThreadQueries().build()
    }
    /**
     * Only front requests to the content API; each entry's second value is the ETag the app sent,
     * null when none.
     */
    private val frontRequests get() = server.contentRequests.filter { it.first == "/api/v1/front" }.map { it.second }

    @Before
    fun servedFront() {
        // Today's front, whose ETag the app sends.
        front.writeText(File("stubs/server/data/front.json").readText().replace("\"front_id\": \"2026-12-16\"", "\"front_id\": \"${LocalDate.now()}\""))
        // Cleared so request counts start at zero in every test.
        server.contentRequests.clear()
    }

    private fun open() {
        main = launch()
        assertTrue(waitUntil { frontLoaded(main.window.decorView) })
    }

    // The list is on the screen and filled.
    private fun shown() = (main.window.decorView.views<RecyclerView>().singleOrNull()?.adapter?.itemCount ?: 0) > 1

    /**
     * Texts of every item, read by scrolling through the whole list.
     */
    private fun titles() = list.eachItem { texts(it) }.flatten()

    /**
     * One item as seen on screen: its texts, left and right icons of shown badges, the count of
     * shown images with a drawable, and its first child's gradient colours, null without one.
     */
    private class Item(val texts: List<String>, val badges: List<Pair<Int, Int>>, val images: Int, val gradient: List<Int>?)

    @Test
    fun showsTheFrontBySectionWithItsBadgesAndAd() {
        // Pinned before the app opens, so the last of the titles below carries the pin badge.
        db.pinDao().insert(PinDto("a-1001", DateTime.now()))
        open()
        // Read item by item while scrolling, since views exist only for items laid out on screen.
        val items = list.eachItem { item ->
            Item(texts(item), item.views<LabelBoxView>().filter { it.isShown }.map { it.iconLeft to it.iconRight },
                item.views<ImageView>().count { it.isShown && it.drawable != null },
                ((item as? ViewGroup)?.getChildAt(0)?.background as? GradientDrawable)?.colors?.toList())
        }
        fun item(title: String) = items.single { title in it.texts }
        val titles = listOf("Franc firms as markets close", "The evening briefing follows at 6 pm", "Why dividend stocks beat bonds again",
            "Outlook 2027", "Pre-market", "SMI opens higher as banks recover")
        // Evening before office before morning, the newest first in each.
        assertEquals(titles, items.flatMap { it.texts }.filter { it in titles })
        assertTrue(item("Pre-market").texts.containsAll(listOf("SMI", "12034.50", "+0.40%", "EUR/CHF")))
        // Coloured by the hour: the evening's line is not the morning's.
        assertNotEquals(item(titles[0]).gradient, item(titles[5]).gradient)
        // The header shows the logo; the ad fails, so its fallback image shows.
        assertEquals(1, items.first().images)
        // Exactly one ad item is in the adapter's list.
        assertEquals(1, (list.adapter as FuwAdapter).currentList.count { it is AdItem })
        val ad = list.item((list.adapter as FuwAdapter).currentList.indexOfFirst { it is AdItem })
        // The ad's single image gets a drawable once the fallback is set.
        assertTrue(waitUntil { ad.views<ImageView>().single().drawable != null })
        // Premium without access: locked; pinned: the pin badge.
        assertTrue(item(titles[2]).badges.contains(R.drawable.ic_abo_lock_locked to 0))
        assertTrue(item(titles[5]).badges.any { it.second == R.drawable.ic_pin_app_bar_filled })

        // A teaser of the coming edition opens nothing; an article teaser opens its article, which then counts as read.
        list.item { "The evening briefing follows at 6 pm" in texts(it) }.performClick()
        waitUntil { true }
        // Still on the front: the coming edition's teaser did not navigate.
        assertEquals(R.id.frontFragment, main.navController.currentDestination?.id)
        list.item { "Franc firms as markets close" in texts(it) }.performClick()
        assertTrue(waitUntil { main.navController.currentDestination?.id == R.id.articleFragment })
        // The read teaser's item id is stored in the database.
        assertTrue(waitUntil { "1006" in db.teaserDao().getSeenTeaserIds() })
        main.onBackPressed()
        // The reloaded list marks the teaser seenOnce, which the item shows as the full read
        // check.
        assertTrue(waitUntil { shown() && (list.adapter as FuwAdapter).currentList.any { it is Teaser && it.itemId == "1006" && it.seenOnce } })
        val read = list.item { "Franc firms as markets close" in texts(it) }
        assertTrue(read.views<LabelBoxView>().any { it.iconRight == R.drawable.ic_read_check_full })
    }

    @Test
    fun newContentButtonShowsForAGrownFrontAndScrollsToTheEnd() {
        open()
        fun button() = main.window.decorView.views<UpdateButton>().single()
        fun adapter() = list.adapter as FuwAdapter
        // The unchanged front, reloaded on the return from an article and on the return to the app: no button.
        list.item { "Franc firms as markets close" in texts(it) }.performClick()
        assertTrue(waitUntil { main.navController.currentDestination?.id == R.id.articleFragment })
        assertTrue(waitUntil { "1006" in db.teaserDao().getSeenTeaserIds() })
        main.onBackPressed()
        assertTrue(waitUntil { shown() && adapter().currentList.any { it is Teaser && it.seenOnce } })
        assertFalse(button().isShown)
        // Kept by identity, so a reload is detected even when it delivers an equal list.
        val shownList = adapter().currentList
        leaveAndReturn()
        // The !== check proves a new list was submitted, yet the button stays hidden because
        // nothing was added.
        assertTrue(waitUntil { frontRequests.size == 3 && adapter().currentList !== shownList })
        assertFalse(button().isShown)

        // One more teaser: the button shows.
        front.writeText(front.readText().replace("\"teasers\": [", """"teasers": [
            {"item_id": "1007", "article_id": "a-1007", "publish_timestamp": "2026-12-16T18:40:00+0100", "published": true, "updated_timestamp": "2026-12-16T18:40:00+0100",
             "type": "article", "title": "Franc slips late", "lead": "", "category": "Markets", "label": "", "premium": false, "timeline_section": "EVENING"},"""))
        // The added teaser goes first in the teasers array; leaving and returning loads the grown
        // front.
        leaveAndReturn()
        val button = button()
        assertTrue(waitUntil { button.isShown })
        assertTrue("Franc slips late" in titles())
        // Scrolls to the top first, so the button has a way to go to reach the end.
        list.item(0)
        button.performClick()
        // Waits until the last item is fully visible, that is, the list is at its end.
        assertTrue(waitUntil { (list.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == list.adapter!!.itemCount - 1 })
        // The button hides once pressed.
        assertFalse(button.isShown)
        // The last teaser ends above the bottom navigation laid over the list.
        val (last, bar) = listOf(list.getChildAt(list.childCount - 1), main.window.decorView.views<BottomNavigationView>().single())
            .map { IntArray(2).apply { it.getLocationInWindow(this) }[1] to it.height }
        // The last child's top plus its height must not pass the bar's top, both in window
        // coordinates.
        assertTrue(last.first + last.second <= bar.first)
        // The tap is logged as an analytics event with this name.
        assertEquals("new_content_button", FirebaseAnalytics.getInstance(main).events.last().first)
    }

    @Test
    fun unchangedFrontIsKeptAndChangedFrontReplaced() {
        open()
        leaveAndReturn()
        // Two front requests: the first load and the reload on return.
        assertTrue(waitUntil { frontRequests.size == 2 && shown() })
        val eTag = frontRequests[1]
        assertNotNull(eTag)
        // The first request sent no ETag, and the one on return sent the ETag it got.
        assertEquals(listOf(null, eTag), frontRequests)
        assertTrue("Franc firms as markets close" in titles())

        // The front served for that ETag now has different content, which the app must show.
        front.writeText(front.readText().replace("Franc firms as markets close", "Franc slips late"))
        leaveAndReturn()
        assertTrue(waitUntil { "Franc slips late" in titles() })
        // The third request sends the same ETag again.
        assertEquals(listOf(null, eTag, eTag), frontRequests)
        assertFalse("Franc firms as markets close" in titles())
    }

    @Test
    fun failingApiSwitchesToTheSpecialApiForGood() {
        // Invalid JSON makes the content API's front unusable.
        front.writeText("{")
        open()
        // These titles come from the special API's front.
        assertTrue(titles().containsAll(listOf("Markets open mixed", "Midday: gold steady", "Yesterday's close")))
        assertEquals(listOf("3001", "3002", "3003"), (list.adapter as FuwAdapter).currentList.filterIsInstance<Teaser>().map { it.itemId }.sorted())

        // Restores a valid front on the content API; the app must still not go back to it.
        servedFront()
        leaveAndReturn()
        assertTrue(waitUntil { server.contentRequests.count { it.first == "/api/app-news/front" } == 1 && shown() })
        // No request reached the content API's front after the switch.
        assertEquals(0, frontRequests.size)
        assertTrue("Markets open mixed" in titles())
    }

    @Test
    fun offlineShowsTheCacheAndKeepsTheApi() {
        open()
        // Kept to restart the server on the same port.
        val port = URI(server.baseUrl).port
        server.stop()
        // The network is also reported inactive, so the app sees itself offline.
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        try {
            // Destroying the activity makes the next open a fresh start, which must read the
            // cached front.
            mainController.pause().stop().destroy()
            open()
            assertTrue(titles().containsAll(listOf("Franc firms as markets close", "SMI opens higher as banks recover")))
            // The failed download is reported, not left loading.
            val fragment = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.first() as FrontFragment
            // Gets the fragment's own view model through the fragment as owner and its factory.
            val status = ViewModelProvider(fragment, fragment.viewModelFactory)[FrontViewModel::class.java].status
            assertTrue(waitUntil { status.value?.hasWebDataLoading == DataLoadingStatus.DATA_UNAVAILABLE })
        } finally {
            // Restarted in finally, so later tests have a server even if the checks fail.
            server = StandInServer.start(data, port)
        }
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(true)
        leaveAndReturn()
        // The restarted server's log starts empty, so one request means the app asked the content
        // API for the front again once back online.
        assertTrue(waitUntil { frontRequests.size == 1 })
    }
}
