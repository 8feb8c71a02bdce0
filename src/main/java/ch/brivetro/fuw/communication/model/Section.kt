/*
 * One titled article section with paragraphs and an optional image and text, read by Gson.
 */
package ch.brivetro.fuw.communication.model

import com.google.gson.annotations.SerializedName

data class Section(
        @SerializedName("title") val title: String,
        @SerializedName("paragraphs") val paragraphs: List<Paragraph>,
        @SerializedName("image") val image: String?,
        @SerializedName("text") val text: String?
) {

    /**
     * An empty string counts as absent here, just like null.
     */
    val hasImage: Boolean get() = image != null && image.isNotEmpty()

    val hasText: Boolean get() = text != null && text.isNotEmpty()
}
