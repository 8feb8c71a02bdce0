/*
 * A Room query result that pairs one teaser row with its stock blocks.
 */
package ch.brivetro.fuw.data.persistence.dto

import androidx.room.Embedded
import androidx.room.Relation

class TeaserWithBlocksDto {
    @Embedded
    lateinit var teaser: TeaserDto

    /**
     * Fills blocks from the block rows whose teaser_id equals this teaser's item_id.
     */
    @Relation(parentColumn = "item_id", entityColumn = "teaser_id", entity = StockBlockDto::class)
    var blocks: List<StockBlockWithStocksDto>? = null
}
