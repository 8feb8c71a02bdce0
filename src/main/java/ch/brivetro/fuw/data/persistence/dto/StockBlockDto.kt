/*
 * Defines the stock_blocks table, where each row belongs to one teaser row through teaser_id.
 */
package ch.brivetro.fuw.data.persistence.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a teaser also deletes its blocks, and an insert needs a teaser_id that matches an
 * existing item_id; the index lets lookups and cascades by teaser_id avoid a full scan.
 */
@Entity(
    tableName = "stock_blocks",
    foreignKeys = [
        ForeignKey(
            entity         = TeaserDto::class,
            parentColumns  = ["item_id"],
            childColumns   = ["teaser_id"],
            onDelete       = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["teaser_id"])]
)
data class StockBlockDto(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "teaser_id")
    val teaserId: String,
    val title: String
)
