/*
 * Holds one row of a Room query result; it has no @Entity, so no table exists for it and each
 * query must return columns named as annotated.
 */
package ch.brivetro.fuw.data.persistence.dto

import androidx.room.ColumnInfo
import org.joda.time.DateTime

data class NextArticleTeaserDto(
    @ColumnInfo(name = "article_id") val articleId: String,
    @ColumnInfo(name = "title")      val title: String,
    @ColumnInfo(name = "premium")    val premium: Boolean,
    @ColumnInfo(name = "category")   val category: String,
    @ColumnInfo(name = "publish_timestamp") val publishedTimestamp: DateTime
)
