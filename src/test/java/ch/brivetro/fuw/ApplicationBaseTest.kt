/*
 * Robolectric test of the application's start and resume. With the test server running, it seeds
 * the Room database and default preferences, launches the main activity, then polls for the
 * start-up effects: the old pin removed, a client_id user property set and entitlements loaded.
 * Setting entitlements to null and then leaving and returning shows that a resume loads them
 * again.
 */
package ch.brivetro.fuw

import android.content.Intent
import android.preference.PreferenceManager
import androidx.room.Room
import ch.brivetro.fuw.data.persistence.FuwDatabase
import ch.brivetro.fuw.data.persistence.dto.PinDto
import ch.brivetro.fuw.ui.leaveAndReturn
import com.google.firebase.analytics.FirebaseAnalytics
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
class ApplicationBaseTest {

    companion object {
        @BeforeClass @JvmStatic
        fun serve() {
            startServer()
        }
    }

    @Test
    fun startForwardsTheLaunchCleansUpAndRenewsEntitlementsOnEachResume() {
        val app = RuntimeEnvironment.getApplication() as ApplicationBase
        // Same file name the app opens, so its start-up clean-up sees these rows.
        val pins = Room.databaseBuilder(app, FuwDatabase::class.java, "fuw-database").allowMainThreadQueries().build().pinDao()
        // Past the six-month pin limit; a-1001 must survive.
        pins.insert(PinDto("a-0001", DateTime.now().minusMonths(7)))
        pins.insert(PinDto("a-1001", DateTime.now()))
        // An earlier purchase left its entitlement token.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ANONYMOUS_ENTITLEMENT_TOKEN_SHARED_PREFERENCES_KEY", "receipt").commit()

        // Cleared first, so a client_id found later comes from this launch.
        val userProperties = FirebaseAnalytics.getInstance(app).userProperties.apply { clear() }
        val main = launch(Intent().putExtra("campaign", "winter"))
        assertEquals("winter", main.intent.getStringExtra("campaign"))
        assertTrue(waitUntil { frontLoaded(main.window.decorView) })
        // The process start removed the pin older than six months and gave analytics the installation id.
        assertTrue(waitUntil { pins.getAllPinnedArticleIdsForPinCount() == listOf("a-1001") })
        assertTrue(waitUntil { userProperties["client_id"] != null })
        assertTrue(waitUntil { app.authStore.entitlements != null })
        assertFalse(app.authStore.entitlements!!.entitlements.premium)

        // Only a fresh load after the resume can make this non-null again.
        app.authStore.entitlements = null
        leaveAndReturn()
        assertTrue(waitUntil { app.authStore.entitlements != null })
    }
}
