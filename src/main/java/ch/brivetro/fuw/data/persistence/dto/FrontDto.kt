/*
 * Room entity for a front, keyed by its date, with an optional e-tag.
 */
package ch.brivetro.fuw.data.persistence.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.LocalDate

@Entity(
    tableName = "front")
/**
 * The LocalDate key is stored as yyyy-MM-dd text, so there is at most one front per day.
 */
data class FrontDto(
    @PrimaryKey
    @ColumnInfo(name = "front_id")
    var frontId: LocalDate,

    @ColumnInfo(name = "e_tag")
    var eTag: String?
)
