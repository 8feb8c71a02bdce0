/*
 * Robolectric test of the app-rating prompt. With a fixed Joda clock it calls updateAppRating at 8
 * and 20 h on seven days of one month, waiting for each update to finish before moving the clock
 * on.
 */
package ch.brivetro.fuw.data.persistence

import android.app.Application
import ch.brivetro.fuw.di.AppModule
import ch.brivetro.fuw.utility.AsyncExecutor
import ch.brivetro.fuw.utility.AsyncExecutorImpl
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's start would create the database at the same time
class AppRatingDatabaseServiceTest {

    @After
    fun resetClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun promptsOnceOnTheFifthDistinctDayOfUse() {
        // the app's executor, telling when each update has finished
        val finished = Semaphore(0)
        val executor = object : AsyncExecutor {
            // Releases the semaphore only after onSuccess, so a failed update makes tryAcquire
            // time out after 10 seconds.
            override fun <T : Any> execute(executeInBackground: () -> T?, onSuccess: (T) -> Unit, onFailure: (Throwable) -> Unit) =
                AsyncExecutorImpl().execute(executeInBackground, { onSuccess(it); finished.release() }, onFailure)
        }
        val service = AppRatingDatabaseService(AppModule.provideFuwDatabase(RuntimeEnvironment.getApplication()), executor)
        val prompts = mutableListOf<String>()
        for (day in listOf(1, 2, 4, 8, 9, 10, 30)) for (hour in listOf(8, 20)) {
            DateTimeUtils.setCurrentMillisFixed(DateTime(2021, 3, day, hour, 0).millis)
            service.updateAppRating { prompts += "$day. $hour h" }
            assertTrue(finished.tryAcquire(10, TimeUnit.SECONDS))
        }
        // Days 1, 2, 4, 8 and 9 are the five distinct days, so the prompt fires on day 9 at 8 h;
        // the second call that day and all later days prompt no more.
        assertEquals(listOf("9. 8 h"), prompts)
    }
}
