/*
 * Gson maps a paragraph's title and its "content" array onto contents.
 */
package ch.brivetro.fuw.communication.model

import com.google.gson.annotations.SerializedName

data class Paragraph(
        @SerializedName("title") val title: String,
        @SerializedName("content") val contents: List<Content>
)
