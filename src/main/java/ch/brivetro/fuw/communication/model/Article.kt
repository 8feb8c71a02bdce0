/*
 * Gson builds an article from JSON, mapping each property from the key named in its
 * SerializedName.
 */
package ch.brivetro.fuw.communication.model

import ch.brivetro.fuw.testing.OpenForTesting

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

/**
 * Only publishTimestamp becomes a DateTime; the other two timestamps stay raw strings, and
 * shareLink alone may be null.
 */
@OpenForTesting
data class Article(
    @SerializedName("article_id") val articleId: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("publish_timestamp") val publishTimestamp: DateTime,
    @SerializedName("updated_timestamp") val updatedTimestamp: String,
    @SerializedName("title") val title: String,
    @SerializedName("categories") val categories: List<String>,
    @SerializedName("premium") val premium: Boolean,
    @SerializedName("contentHTML") val content: String,
    @SerializedName("share_link") val shareLink: String?
)
