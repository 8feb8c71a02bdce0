/*
 * Room entity for app rating state; id defaults to 0 without autoGenerate, so default-built
 * instances share one row.
 */
package ch.brivetro.fuw.data.persistence.dto

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.LocalDate

@Entity(tableName = "app_rating")
data class AppRatingDto(

  @PrimaryKey
  val id: Long = 0,

  var count: Int,

  var lastUpdated: LocalDate

)
