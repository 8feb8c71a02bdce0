/*
 * One quote row, where value and absolute change are Floats but the relative change comes as a
 * String.
 */
package ch.brivetro.fuw.communication.model

import com.google.gson.annotations.SerializedName

data class Stock(
        @SerializedName("title") val title: String,
        @SerializedName("value") val value: Float,
        @SerializedName("changeAbsolute") val changeAbsolute: Float,
        @SerializedName("changeRelative") val changeRelative: String
)
