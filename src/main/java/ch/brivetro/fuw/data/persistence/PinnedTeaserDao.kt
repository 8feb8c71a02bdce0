/*
 * Reads teasers whose article currently has a pin, as an observable list.
 */
package ch.brivetro.fuw.data.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import ch.brivetro.fuw.data.persistence.dto.TeaserWithBlocksDto

@Dao
interface PinnedTeaserDao {
    /**
     * GROUP BY keeps one teaser row per article even if several teasers share it. The most
     * recently pinned come first.
     */
    @Transaction
    @Query("SELECT DISTINCT teaser.* from teaser INNER JOIN pin ON teaser.article_id=pin.article_id GROUP BY teaser.article_id ORDER BY pin.pinned_timestamp DESC")
    fun getPinnedTeasers(): LiveData<List<TeaserWithBlocksDto>>
}
