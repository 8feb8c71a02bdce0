/*
 * Writes a list of stock rows in one call, replacing rows that conflict on a key.
 */
package ch.brivetro.fuw.data.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import ch.brivetro.fuw.data.persistence.dto.StockDto

@Dao
interface StockDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(stocks: List<StockDto>)
}
