/*
 * Room queries on the pin table: add, delete by article or by age, count, and look up pinned
 * article ids.
 */
package ch.brivetro.fuw.data.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ch.brivetro.fuw.data.persistence.dto.PinDto

import org.joda.time.DateTime

@Dao
interface PinDao {
    /**
     * On a key conflict, REPLACE deletes the old row and inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pin: PinDto)

    @Query("DELETE FROM pin WHERE article_id = :articleId")
    fun deletePinByArticleId(articleId: String)

    /**
     * The comparison is strict, so a pin stamped exactly at the deadline stays.
     */
    @Query("DELETE FROM pin WHERE pinned_timestamp < :deadline")
    fun deleteOldPins(deadline: DateTime)

    @Query("SELECT article_id FROM pin")
    fun getAllPinnedArticleIdsForPinCount(): List<String>

    /**
     * Same query as the synchronous variant above, but observable, so it re-emits after pin table
     * changes.
     */
    @Query("SELECT article_id FROM pin")
    fun getAllPinnedArticleIds(): LiveData<List<String>>


    /**
     * COUNT(article_id) skips rows whose article_id is null.
     */
    @Query("SELECT COUNT(article_id) FROM pin")
    fun getPinnedArticleCount(): Int

    @Query("SELECT * FROM pin WHERE article_id = :articleId LIMIT 1")
    fun getPinByArticleId(articleId: String): LiveData<PinDto>
}
