/*
 * Runs the main activity under Robolectric against a locally started server, checking two flows.
 * The first is bottom navigation switching screens and hiding while an article is open. The second
 * is the rating dialog, which appears on the fifth day of use. Joda-Time's clock is fixed for each
 * simulated day and set back to the system clock after every test. The Room handle opens the app's
 * database by its file name with main-thread queries allowed, so the test can read the rating
 * record directly.
 */
package ch.brivetro.fuw.ui

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import ch.brivetro.fuw.R
import ch.brivetro.fuw.data.persistence.FuwDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.host.frontLoaded
import stubs.host.launch
import stubs.host.startServer
import stubs.host.texts
import stubs.host.waitUntil

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun serve() {
            startServer()
        }
    }

    private val db by lazy {
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), FuwDatabase::class.java, "fuw-database").allowMainThreadQueries().build()
    }

    @After
    fun systemClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun bottomNavigationSwitchesScreensAndHidesOnTheArticle() {
        val main = launch()
        val root = main.window.decorView
        // The front must have loaded before the bar is used, because its teaser is tapped later in
        // this test.
        assertTrue(waitUntil { frontLoaded(root) })
        val bar = root.views<BottomNavigationView>().single()
        fun tap(item: Int, text: String) {
            bar.findViewById<View>(item).performClick()
            // Checks both the destination and a text expected on that screen, so the screen is
            // shown, not just the destination changed.
            assertTrue(waitUntil { main.navController.currentDestination?.id == item && text in texts(root) })
            assertEquals(item, bar.selectedItemId)
        }
        tap(R.id.pinFragment, main.getString(R.string.pin_explanation_lead))
        tap(R.id.profileFragment, main.getString(R.string.login_section_title))
        // Back on the front tab, whose list holds the teaser that opens the article below.
        tap(R.id.frontFragment, "Franc firms as markets close")

        root.views<RecyclerView>().single().item { "Franc firms as markets close" in texts(it) }.performClick()
        assertTrue(waitUntil { main.navController.currentDestination?.id == R.id.articleFragment })
        // The bar is hidden while the article shows and must be shown again after going back.
        assertFalse(bar.isShown)
        main.onBackPressed()
        assertTrue(waitUntil { main.navController.currentDestination?.id == R.id.frontFragment && bar.isShown })
    }

    @Test
    fun asksForARatingOnTheFifthDayOfUse() {
        val firstDay = DateTime.now()
        // Moves the fixed clock to the given number of days after the first day, leaves and
        // returns, and waits until the rating record's lastUpdated is that day; useOn(4) sets the
        // clock four days on.
        fun useOn(day: Int) {
            DateTimeUtils.setCurrentMillisFixed(firstDay.plusDays(day).millis)
            leaveAndReturn()
            assertTrue(waitUntil { db.appRatingDao().getAppRatingDto()?.lastUpdated == LocalDate.now() })
        }
        DateTimeUtils.setCurrentMillisFixed(firstDay.millis)
        val main = launch()
        // Days 0 to 3 are four days of use, and no dialog may appear yet.
        listOf(0, 1, 2, 3).forEach(::useOn)
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        // Day 4 is the fifth day of use, when the dialog is expected.
        useOn(4)
        assertTrue(waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(main.getString(R.string.app_rating_title), shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        // The positive button must start an activity for the store's details page of the app's
        // package.
        assertEquals("market://details?id=ch.brivetro.fuw", shadowOf(main).nextStartedActivity.dataString)
    }
}
