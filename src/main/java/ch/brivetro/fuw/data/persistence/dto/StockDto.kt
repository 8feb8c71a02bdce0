/*
 * Defines the stocks table, where each row belongs to one stock block and is read back under that
 * block through StockBlockWithStocksDto.
 */
package ch.brivetro.fuw.data.persistence.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a block removes its stocks, and deleting a teaser removes its blocks, so that cascade
 * also reaches the stocks; the stock_block_id index serves both the cascade and the relation
 * lookup.
 */
@Entity(
    tableName = "stocks",
    foreignKeys = [
        ForeignKey(
            entity         = StockBlockDto::class,
            parentColumns  = ["id"],
            childColumns   = ["stock_block_id"],
            onDelete       = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["stock_block_id"])]
)
data class StockDto(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "stock_block_id") val stockBlockId: String,
    val title: String,
    val value: Float,
    @ColumnInfo(name = "change_absolute") val changeAbsolute: Float,
    @ColumnInfo(name = "change_relative") val changeRelative: String
)
