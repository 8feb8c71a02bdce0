/*
 * Defines Room's pin table, which holds one row per pinned article.
 */
package ch.brivetro.fuw.data.persistence.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

@Entity(tableName = "pin")
data class PinDto(
    @PrimaryKey
    @ColumnInfo(name = "article_id")
    val articleId: String,

    @ColumnInfo(name = "pinned_timestamp") val pinnedTimestamp: DateTime
)
