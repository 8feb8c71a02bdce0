/*
 * Formatting flags that Gson maps from the JSON strings bold and emphasized.
 */
package ch.brivetro.fuw.communication.model

import com.google.gson.annotations.SerializedName

enum class ContentAttributes {
    @SerializedName("bold") BOLD,
    @SerializedName("emphasized") EMPHASIZED,
}
