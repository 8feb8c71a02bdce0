/*
 * Defines the Room table "teaser", with one row per teaser keyed by item_id. Each row holds the
 * front date, timestamps, display text and flags such as premium and seen_once. Properties without
 * @ColumnInfo keep their own names as column names.
 */
package ch.brivetro.fuw.data.persistence.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import ch.brivetro.fuw.communication.model.TeaserType
import ch.brivetro.fuw.communication.model.TimelineSection

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * The index on front_id speeds up queries that select one front's teasers. Room can store the Joda
 * DateTime and LocalDate columns only if it has type converters for them.
 */
@Entity(tableName = "teaser", indices = [Index(value = ["front_id"])])
data class TeaserDto(
    @PrimaryKey @ColumnInfo(name = "item_id") var itemId: String,
    @ColumnInfo(name = "article_id") val articleId: String,
    @ColumnInfo(name = "front_id") var frontId: LocalDate,
    @ColumnInfo(name = "publish_timestamp") val publishedTimestamp: DateTime,
    val published: Boolean,
    @ColumnInfo(name = "updated_timestamp") val updatedTimestamp: String,

    val type: TeaserType?,
    val title: String,
    val content: String?,
    val lead: String?,
    val category: String,
    val label: String,
    val premium: Boolean,
    val image: String?,
    @ColumnInfo(name = "timeline_section") val timelineSection: TimelineSection,
    @ColumnInfo(name = "seen_once") val seenOnce: Boolean,
    val contentUrl: String? = null,
    val shareLink: String? = null
)
