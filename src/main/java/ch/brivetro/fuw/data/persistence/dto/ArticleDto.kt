/*
 * Room entity holding one article per id, with its publish time, an optional e-tag, and its data
 * as one string.
 */
package ch.brivetro.fuw.data.persistence.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * The DateTime column needs a converter such as DateTimeTypeConverter.
 */
@Entity(tableName = "article")
data class ArticleDto(
  @PrimaryKey
  @ColumnInfo(name = "article_id")
  val articleId: String,

  @ColumnInfo(name = "published_timestamp")
  val publishTimestamp: DateTime,

  @ColumnInfo(name = "e_tag")
  val eTag: String?,

  val data: String
)
