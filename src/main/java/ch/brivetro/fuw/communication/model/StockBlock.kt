/*
 * A titled group of Stock quotes, deserialized by Gson from JSON.
 */
package ch.brivetro.fuw.communication.model

import com.google.gson.annotations.SerializedName

data class StockBlock(
        @SerializedName("title") val title: String,
        @SerializedName("stocks") val stocks: List<Stock>
)
