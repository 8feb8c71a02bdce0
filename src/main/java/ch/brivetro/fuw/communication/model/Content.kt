/*
 * A piece of article text with its formatting attributes and an optional link.
 */
package ch.brivetro.fuw.communication.model

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("attributes") val attributes: List<ContentAttributes>,
    @SerializedName("content") val text: String,
    @SerializedName("link") val link: String?
) {
    val hasAttributes: Boolean get() = !(this.attributes.isEmpty())

    /**
     * Only a null link counts as no link.
     */
    fun isLink(): Boolean = (this.link != null)
}
