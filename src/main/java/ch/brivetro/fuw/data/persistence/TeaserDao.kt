/*
 * Room queries on the teaser table. They cover lookups by front or article, seen-flag upkeep used
 * around front saves, picking the next article to read, and cleanup of teasers by id or by lack of
 * a pin.
 */
package ch.brivetro.fuw.data.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ch.brivetro.fuw.data.persistence.dto.NextArticleTeaserDto
import ch.brivetro.fuw.data.persistence.dto.TeaserDto

import org.joda.time.DateTime
import org.joda.time.LocalDate

@Dao
interface TeaserDao {

    /**
     * The nullable list type is only how the result is declared.
     */
    @Query("SELECT * FROM teaser WHERE front_id=:frontId")
    fun getTeasersWithFrontId(frontId: LocalDate): List<TeaserDto>?

    @Query("SELECT * FROM teaser WHERE article_id = :articleId LIMIT 1;")
    fun byArticleId(articleId: String): LiveData<TeaserDto>

    /**
     * saveFrontWithTeasers reads these ids before replacing teasers.
     */
    @Query("SELECT item_id FROM teaser WHERE seen_once = 1")
    fun getSeenTeaserIds(): List<String>

    /**
     * The query picks the newest published article teaser not newer than the current one and not
     * older than maxAgeTimestamp. For example, with current at 10:00 and max age 08:00, a 09:30
     * teaser wins over 08:15. If the current article has no teaser row, the subquery yields NULL
     * and nothing matches.
     */
    @Query("SELECT article_id,title,premium,category,publish_timestamp FROM teaser WHERE type = \"ARTICLE\" AND article_id != :currentArticleId AND published = 1 AND publish_timestamp >= :maxAgeTimestamp AND publish_timestamp <= ( SELECT publish_timestamp FROM teaser WHERE teaser.article_id = :currentArticleId ) ORDER BY publish_timestamp DESC LIMIT 1;")
    fun teaserForNextArticle(currentArticleId: String, maxAgeTimestamp: DateTime): LiveData<NextArticleTeaserDto>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(teaserList: List<TeaserDto>)

    /**
     * An empty list matches no rows.
     */
    @Query("UPDATE teaser SET seen_once = 1 WHERE item_id IN (:teaserIds)")
    fun setTeasersSeen(teaserIds: List<String>)

    @Query("UPDATE teaser SET seen_once = 1 WHERE article_id = :articleId")
    fun setSeenOnceForTeaserWithArticleId(articleId: String)

    @Query("DELETE FROM teaser WHERE item_id IN (:teaserIds)")
    fun deleteWithIds(teaserIds: List<String>)

    /**
     * Removes every teaser whose article_id has no pin row, including teasers of the current
     * front.
     */
    @Query("DELETE FROM teaser WHERE (SELECT article_id FROM pin WHERE article_id = teaser.article_id) IS NULL")
    fun deleteNonePined()

}
