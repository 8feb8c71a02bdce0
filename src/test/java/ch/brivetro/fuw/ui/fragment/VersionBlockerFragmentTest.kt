/*
 * Checks that a server demanding a newer app version sends the app to the version blocker, and
 * that its one update button opens the store. The button opens the store app when a market:
 * handler exists, and otherwise the store's web page. The device starts with activity checks on
 * and only a browser, so the intent that starts shows the button's choice. A store handler is then
 * added mid-test and the same button is clicked again.
 */
package ch.brivetro.fuw.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.views
import ch.brivetro.fuw.ui.widget.UpdateAppButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.host.launch
import stubs.host.startServer
import stubs.host.texts
import stubs.host.waitUntil
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class VersionBlockerFragmentTest {

    companion object {
        /**
         * Kept so the test can read which content paths the app requested.
         */
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startServer(minimumVersion = "9.0")
        }
    }

    /**
     * A filter for VIEW intents of one scheme, as the browser and store activities declare.
     */
    private fun viewFilter(scheme: String) =
        IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) }

    @Test
    fun blockedVersionShowsTheBlockerWhoseButtonOpensTheStore() {
        val app = RuntimeEnvironment.getApplication()
        // A device with a browser but no store app.
        shadowOf(app).checkActivities(true)
        val browser = ComponentName("com.example.browser", "Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, viewFilter("https"))

        val main = launch()
        // waitUntil returns whether the condition came true, so a blocker that is never reached
        // fails here.
        assertTrue(waitUntil { main.navController.currentDestination?.id == R.id.versionBlockerFragment })
        waitUntil { true }
        // Both APIs answered 426; no bottom navigation.
        assertEquals(listOf("/api/v1/front", "/api/app-news/front"), server.contentRequests.map { it.first }.distinct())
        assertEquals(listOf(app.getString(R.string.version_blocker_text), app.getString(R.string.version_blocker_update)), texts(main.window.decorView))

        // No store app: the store's web page; with one: the store app.
        val update = main.window.decorView.views<UpdateAppButton>().single()
        update.performClick()
        // With no market: handler yet, the click falls back to the https store page, which the
        // browser answers.
        assertEquals("https://play.google.com/store/apps/details?id=ch.brivetro.fuw", shadowOf(app).nextStartedActivity.dataString)
        val store = ComponentName("com.example.store", "Store")
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(store, viewFilter("market"))
        // The button decides at each click, so once the store filter is added the same button
        // starts the market: URI.
        update.performClick()
        assertEquals("market://details?id=ch.brivetro.fuw", shadowOf(app).nextStartedActivity.dataString)
    }
}
