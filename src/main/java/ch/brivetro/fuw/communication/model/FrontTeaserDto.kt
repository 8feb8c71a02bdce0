/*
 * Gson maps one teaser of a front onto this class. Each annotated property reads the named JSON
 * key, while title and contentURL are read under their own property names. The publish time is
 * read as a Joda DateTime, but the update time stays a raw String.
 */
package ch.brivetro.fuw.communication.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Only image, type and shareLink are nullable, and shareLink reads the plural shareLinks key.
 */
data class FrontTeaserDto(@SerializedName("item_id")
                          val id: Long,
                          @SerializedName("publish_timestamp")
                          val publishedTimestamp: DateTime,
                          @SerializedName("updated_timestamp")
                          val updatedTimestamp: String,
                          val title: String,
                          @SerializedName("timeline_section")
                          val timelineSection: TimelineSection,
                          @SerializedName("article_id")
                          val articleId: String,
                          @SerializedName("category")
                          val category: String,
                          @SerializedName("premium")
                          val premium: Boolean,
                          @SerializedName("image")
                          val image: String?,
                          @SerializedName("type")
                          val type: TeaserType?,
                          @SerializedName("published")
                          val published: Boolean,
                          val contentURL: String,
                          @SerializedName("shareLinks")
                          val shareLink: String?)
