/*
 * Room relation result: a front plus every teaser whose front_id matches, each loaded with its
 * blocks.
 */
package ch.brivetro.fuw.data.persistence.dto

import androidx.room.Embedded
import androidx.room.Relation
import org.joda.time.LocalDate

/**
 * Defaults give Room a no-argument constructor; the placeholder front is dated today.
 */
data class FrontWithTeaserDto(
    @Embedded
    var front: FrontDto = FrontDto(LocalDate.now(), ""),

    @Relation(entity = TeaserDto::class, entityColumn = "front_id", parentColumn = "front_id")
    var teasers: List<TeaserWithBlocksDto> = emptyList()

)
