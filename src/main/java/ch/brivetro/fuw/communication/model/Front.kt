/*
 * Holds one front, keyed by its date (JSON key front_id), with its teasers.
 */
package ch.brivetro.fuw.communication.model

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

data class Front(
    @SerializedName("front_id")
    var frontId: LocalDate,
    @SerializedName("teasers")
    var teasers: List<Teaser> = emptyList()
)
