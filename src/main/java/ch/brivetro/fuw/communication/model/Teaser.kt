/*
 * Holds one teaser item of a front as a data class extending FrontItem, whose fields Gson fills
 * from JSON using the serialized names. Fields without a serialized name, such as frontId and
 * seenOnce, match JSON keys by their own names. The transient contentUrl and shareLink are skipped
 * by Gson's default exclusion, so they keep their defaults unless set in code.
 */
package ch.brivetro.fuw.communication.model

import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Room leaves pinned out of persistence because of its Ignore annotation.
 */
data class Teaser(
    @SerializedName("item_id")
    var itemId: String,
    @SerializedName("article_id")
    val articleId: String,
    var frontId: LocalDate,
    @SerializedName("publish_timestamp")
    val publishedTimestamp: DateTime,
    @SerializedName("published")
    val published: Boolean,
    @SerializedName("updated_timestamp")
    val updatedTimestamp: String,
    @SerializedName("type")
    val type: TeaserType?,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String?,
    @SerializedName("lead")
    val lead: String?,
    @SerializedName("category")
    val category: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("premium")
    val premium: Boolean,
    @SerializedName("image")
    val image: String?,
    @SerializedName("timeline_section")
    val timelineSection: TimelineSection,
    @Transient
    val contentUrl: String? = null,
    @Transient
    val shareLink: String? = null,
    @Ignore
    var pinned: Boolean = false,
    val seenOnce: Boolean = false,
    @SerializedName("blocks")
    val blocks: List<StockBlock>? = emptyList()
) : FrontItem()
