/*
 * Robolectric test of the Room migrations. It writes a version 1 schema by hand into the database
 * file the app opens, fills one row per table and sets the version to 1, then opens it through
 * AppModule so Room migrates it to version 4 and validates it. The checks read each row back
 * through the DAOs, including columns the migrations add, which must hold their defaults.
 */
package ch.brivetro.fuw.data.persistence.migrations

import android.app.Application
import android.content.Context
import ch.brivetro.fuw.data.persistence.offMain
import ch.brivetro.fuw.di.AppModule
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The schema of version 1: version 4's tables without what the migrations add. */
private val versionOne = listOf(
    "CREATE TABLE `front` (`front_id` TEXT NOT NULL, `e_tag` TEXT, PRIMARY KEY(`front_id`))",
    "CREATE TABLE `teaser` (`item_id` TEXT NOT NULL, `article_id` TEXT NOT NULL, `front_id` TEXT NOT NULL, `publish_timestamp` TEXT NOT NULL, " +
        "`published` INTEGER NOT NULL, `updated_timestamp` TEXT NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `content` TEXT, `lead` TEXT, " +
        "`category` TEXT NOT NULL, `label` TEXT NOT NULL, `premium` INTEGER NOT NULL, `image` TEXT, `timeline_section` TEXT NOT NULL, PRIMARY KEY(`item_id`))",
    "CREATE INDEX `index_teaser_front_id` ON `teaser` (`front_id`)",
    "CREATE TABLE `article` (`article_id` TEXT NOT NULL, `published_timestamp` TEXT NOT NULL, `e_tag` TEXT, `data` TEXT NOT NULL, PRIMARY KEY(`article_id`))",
    "CREATE TABLE `pin` (`article_id` TEXT NOT NULL, `pinned_timestamp` TEXT NOT NULL, PRIMARY KEY(`article_id`))",
    "CREATE TABLE `app_rating` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `lastUpdated` TEXT NOT NULL, PRIMARY KEY(`id`))"
)

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's start would create this database at the same time
class MigrationsTest {

    @Test
    fun aVersionOneDatabaseMigratesToFourAndKeepsItsRows() {
        val app = RuntimeEnvironment.getApplication()
        // The raw SQLite API bypasses Room, so no schema or version is imposed on the file.
        app.openOrCreateDatabase("fuw-database", Context.MODE_PRIVATE, null).use { v1 ->
            versionOne.forEach(v1::execSQL)
            v1.execSQL("INSERT INTO front VALUES (?, ?)", arrayOf("2021-03-05", "etag-front"))
            // Fifteen values, matching version 1's teaser table, which has no column for seenOnce,
            // contentUrl or shareLink.
            v1.execSQL("INSERT INTO teaser VALUES (?, ?, ?, ?, 1, '', 'ARTICLE', ?, NULL, NULL, '', '', 0, NULL, 'EVENING')",
                arrayOf("t1", "a1", "2021-03-05", "2021-03-05T18:00:00+0100", "Title"))
            v1.execSQL("INSERT INTO article VALUES (?, ?, ?, ?)", arrayOf("a1", "2021-03-05T18:00:00+0100", "etag-article", "<p>"))
            v1.execSQL("INSERT INTO pin VALUES (?, ?)", arrayOf("a1", "2021-03-06T08:00:00+0100"))
            v1.execSQL("INSERT INTO app_rating VALUES (0, 3, ?)", arrayOf("2021-03-06"))
            // At version 0 the open helper would treat the file as new and create tables instead
            // of migrating.
            v1.version = 1
        }

        // Room opens the file as version 4, migrating and validating it
        val db = AppModule.provideFuwDatabase(app)
        // Teasers are looked up by the front's date id, as stored in the version 1 row.
        val teaser = offMain { db.teaserDao().getTeasersWithFrontId(LocalDate(2021, 3, 5))!!.single() }
        // seenOnce reads false and contentUrl and shareLink null, the values old rows gain when
        // the migrations add those columns.
        assertEquals(listOf("t1", "Title", "false", "null", "null"), teaser.run { listOf(itemId, title, "$seenOnce", "$contentUrl", "$shareLink") })
        assertEquals("etag-front", offMain { db.frontDao().getEtagById(LocalDate(2021, 3, 5)) })
        assertEquals("etag-article", offMain { db.articleDao().getEtagById("a1") })
        assertEquals(listOf("a1"), offMain { db.pinDao().getAllPinnedArticleIdsForPinCount() })
        // The rating count of 3 survives, so app_rating keeps its data too.
        assertEquals(3, offMain { db.appRatingDao().getAppRatingDto()!!.count })
    }
}
