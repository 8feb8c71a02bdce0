/*
 * Room helpers shared by the persistence tests, and a test of deleteOldElements. offMain runs a
 * block on a single background thread and blocks for its result; rows reads a column's values
 * sorted, for order-free comparison. The test seeds fronts, teasers, articles, stock blocks and
 * pins of known ages, runs the clean-up, polls until the expired pin is gone, then checks what
 * survived.
 */
package ch.brivetro.fuw.data.persistence

import android.app.Application
import ch.brivetro.fuw.communication.model.TeaserType
import ch.brivetro.fuw.communication.model.TimelineSection
import ch.brivetro.fuw.data.persistence.dto.ArticleDto
import ch.brivetro.fuw.data.persistence.dto.FrontDto
import ch.brivetro.fuw.data.persistence.dto.PinDto
import ch.brivetro.fuw.data.persistence.dto.StockBlockDto
import ch.brivetro.fuw.data.persistence.dto.TeaserDto
import ch.brivetro.fuw.di.AppModule
import ch.brivetro.fuw.utility.AsyncExecutorImpl
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.host.waitUntil

/**
 * A single thread runs offMain blocks one at a time, in submission order.
 */
private val background = Executors.newSingleThreadExecutor()

/** Runs [block] off the main thread, where Room allows queries. */
internal fun <T> offMain(block: () -> T): T = background.submit(Callable(block)).get()

/** The first column of [sql]'s rows, sorted. */
internal fun FuwDatabase.rows(sql: String): List<String> =
    offMain { query(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) }.sorted() } }

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's start would delete old rows at the same time
class BaseDatabaseServiceTest {

    @Test
    fun deletesUnpinnedContentAfterSevenDaysAndPinsAfterSixMonths() {
        val db = AppModule.provideFuwDatabase(RuntimeEnvironment.getApplication())
        val now = DateTime.now()
        // Days before now for each id's teaser and article; pinned and expiring are old enough to
        // go if unpinned, so only their pins can keep them.
        val ages = mapOf("old" to 8, "recent" to 6, "pinned" to 8, "expiring" to 8)
        offMain {
            db.frontDao().insert(FrontDto(now.minusDays(8).toLocalDate(), "old"))
            db.frontDao().insert(FrontDto(now.minusDays(6).toLocalDate(), "recent"))
            db.teaserDao().insertList(ages.map { (id, age) ->
                TeaserDto(id, id, now.toLocalDate(), now.minusDays(age), true, "", TeaserType.STOCKTABLE, id, null, null, "", "", false, null, TimelineSection.MORNING, false)
            })
            ages.forEach { (id, age) -> db.articleDao().insert(ArticleDto(id, now.minusDays(age), null, "")) }
            db.stockBlockDao().insert(StockBlockDto("old-stocks", "old", ""))
            db.stockBlockDao().insert(StockBlockDto("recent-stocks", "recent", ""))
            db.pinDao().insert(PinDto("pinned", now.minusMonths(5)))
            db.pinDao().insert(PinDto("expiring", now.minusMonths(7)))
        }

        // The deletion runs through the executor, so the first check polls until its effect is
        // visible.
        BaseDatabaseService(db, AsyncExecutorImpl()).deleteOldElements()

        assertTrue(waitUntil { db.rows("SELECT article_id FROM pin") == listOf("pinned") })
        // content whose pin expires in this run is kept until the next one
        assertEquals(listOf("expiring", "pinned", "recent"), db.rows("SELECT item_id FROM teaser"))
        assertEquals(listOf("expiring", "pinned", "recent"), db.rows("SELECT article_id FROM article"))
        // old-stocks is deleted along with the eight-day-old front and content.
        assertEquals(listOf("recent-stocks"), db.rows("SELECT id FROM stock_blocks"))
        // Fronts are compared by e_tag, since their ids are dates relative to now.
        assertEquals(listOf("recent"), db.rows("SELECT e_tag FROM front"))
    }
}
