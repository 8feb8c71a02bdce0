/*
 * Maps a teaser's JSON type strings to constants; Gson leaves the nullable type null for unknown
 * strings.
 */
package ch.brivetro.fuw.communication.model

import com.google.gson.annotations.SerializedName

enum class TeaserType {
    @SerializedName("article")
    ARTICLE,
    @SerializedName("split-article")
    SPLIT_ARTICLE,
    @SerializedName("intervention")
    INTERVENTION,
    @SerializedName("stocktable")
    STOCKTABLE
}
