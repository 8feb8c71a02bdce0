/*
 * Room access to the single app rating row.
 */
package ch.brivetro.fuw.data.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ch.brivetro.fuw.data.persistence.dto.AppRatingDto

@Dao
interface AppRatingDao {

    /**
     * REPLACE overwrites a row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appRatingDto: AppRatingDto)

    /**
     * Reads only the row with id 0, or null before anything was stored.
     */
    @Query("SELECT * FROM app_rating WHERE id = 0 LIMIT 1")
    fun getAppRatingDto(): AppRatingDto?
}
