/*
 * Launches the app with analytics events cleared and waits for the front and its first counter
 * hit. It then switches to the pin tab and checks the screen events and the counter's cookie.
 */
package ch.brivetro.fuw.utility

import android.view.View
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.views
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.host.frontLoaded
import stubs.host.launch
import stubs.host.startServer
import stubs.host.waitUntil
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class FirebaseAnalyticsWrapperTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun serve() {
            server = startServer()
        }
    }

    @Test
    fun screensAreLoggedAndCountedByNetMetrixWithItsCookie() {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // The event list belongs to the application's analytics instance, so earlier events are
        // cleared first.
        analytics.events.clear()
        val main = launch()
        // Waiting for both the loaded front and one hit ensures the next hit comes from the tab
        // switch.
        assertTrue(waitUntil { frontLoaded(main.window.decorView) && server.netMetrixHits.size == 1 })
        main.window.decorView.views<BottomNavigationView>().single().findViewById<View>(R.id.pinFragment).performClick()
        assertTrue(waitUntil { server.netMetrixHits.size == 2 })
        // Each screen_event's parameters become a string map; for both screens, front then pin,
        // all three keys carry the screen's name.
        assertEquals(listOf("front", "pin").map { mapOf("screen_name" to it, "pagetype" to it, "category" to it) },
            analytics.events.filter { it.first == "screen_event" }.map { (_, b) -> b!!.keySet().associateWith { b.getString(it) } })
        // The counter's cookie, given with the first hit, goes with the next.
        assertEquals(null, server.netMetrixHits[0].cookie)
        assertTrue(server.netMetrixHits[1].cookie!!.startsWith("netmetrix_id="))
    }
}
