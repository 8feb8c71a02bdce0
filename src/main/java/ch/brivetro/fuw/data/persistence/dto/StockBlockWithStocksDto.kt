/*
 * Pairs one stock block with its stocks so that a single Room query returns both.
 */
package ch.brivetro.fuw.data.persistence.dto

import androidx.room.Embedded
import androidx.room.Relation

class StockBlockWithStocksDto {

    @Embedded
    lateinit var stockBlock: StockBlockDto

    /**
     * Room loads every stock whose stock_block_id equals the embedded block's id; the list stays
     * empty if there are none.
     */
    @Relation(
        parentColumn = "id",
        entityColumn = "stock_block_id"
    )
    var stocks: List<StockDto> = emptyList()
}
