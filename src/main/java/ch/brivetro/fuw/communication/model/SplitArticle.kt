/*
 * An article read from JSON: Gson fills id, title, premium flag and Sections, and the
 * publish_timestamp becomes a Joda DateTime.
 */
package ch.brivetro.fuw.communication.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class SplitArticle(
        @SerializedName("article_id") val id: String,
        @SerializedName("publish_timestamp") val publishTimestamp: DateTime,
        @SerializedName("title") val title: String,
        @SerializedName("premium") val premium: Boolean,
        @SerializedName("sections") val sections: List<Section>
)
