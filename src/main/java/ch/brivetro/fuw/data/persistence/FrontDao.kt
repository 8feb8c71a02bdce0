/*
 * Room queries for the front table, keyed by a LocalDate front_id. They read a front as LiveData
 * or only its e_tag, insert with replace-on-conflict, and delete one row, all rows or old rows.
 */
package ch.brivetro.fuw.data.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ch.brivetro.fuw.data.persistence.dto.FrontDto

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Queries for the front table.
 */
@Dao
interface FrontDao {

    @Query("SELECT * FROM front WHERE front_id=:frontId LIMIT 1")
    fun getById(frontId: LocalDate): LiveData<FrontDto>

    /**
     * Returns null when no front has this id.
     */
    @Query("SELECT e_tag from front WHERE front_id=:frontId LIMIT 1")
    fun getEtagById(frontId: LocalDate): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(front: FrontDto)

    @Delete
    fun delete(front: FrontDto)

    @Query("DELETE FROM front")
    fun deleteAll()

    /**
     * The default deadline is evaluated at each call and lies seven days before now.
     */
    @Query("DELETE FROM front WHERE front_id < :deadline")
    fun deleteBeforeDeadline(deadline: DateTime = DateTime.now().minusDays(7))
}
