package ch.brivetro.fuw.data.persistence

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import org.joda.time.DateTime

/**
 * Queries for deleting entries in the tables.
 */
@Dao
interface DeletionDao {

    /**
     * The three deletes commit or roll back together.
     */
    @Transaction
    fun deleteFrontTeaserAndArticles(
        deadline: DateTime,
        frontDao: FrontDao,
        teaserDao: TeaserDao,
        articleDao: ArticleDao
    ) {
        // Teasers and articles with a row in pin are kept regardless of age.
        deleteUnpinnedTeaserBeforeDeadline(deadline)
        // Fronts are deleted with the default deadline of FrontDao, not with the deadline passed
        // here.
        frontDao.deleteBeforeDeadline()
        deleteUnpinnedArticlesBeforeDeadline(deadline)
    }

    /**
     * Delete all Articles with an timestamp older the deadline that are not pinned.
     */
    @Query("DELETE FROM article WHERE article.published_timestamp < :deadline AND article.article_id NOT IN (SELECT pin.article_id FROM pin)")
    fun deleteUnpinnedArticlesBeforeDeadline(deadline: DateTime)

    /**
     * Delete all Teasers with publish-timestamp older the deadline that are not pinned.
     */
    @Query("DELETE FROM teaser WHERE teaser.publish_timestamp < :deadline AND teaser.article_id NOT IN (SELECT pin.article_id FROM pin)")
    fun deleteUnpinnedTeaserBeforeDeadline(deadline: DateTime)
}
