/*
 * Stores a front and its teasers in one transaction and reads all stored fronts back as
 * front-with-teasers rows.
 */
package ch.brivetro.fuw.data.persistence

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import ch.brivetro.fuw.communication.model.Front
import ch.brivetro.fuw.data.persistence.converter.TeaserTypeConverter
import ch.brivetro.fuw.data.persistence.dto.FrontDto
import ch.brivetro.fuw.data.persistence.dto.FrontWithTeaserDto

@Dao
interface FrontWithTeaserDao {

    /**
     * The highest front_id comes first.
     */
    @Query("SELECT * FROM front ORDER BY front_id DESC")
    @Transaction
    fun getFrontDtoWithTeasers(): List<FrontWithTeaserDto>

    /**
     * The four steps share one transaction, so a failure rolls back the front and teaser writes
     * together.
     */
    @Transaction
    fun saveFrontWithTeasers(
        front: Front,
        frontEtag: String?,
        frontDao: FrontDao,
        teaserDao: TeaserDao,
        teaserTypeConverter: TeaserTypeConverter
    ) {
        frontDao.insert(FrontDto(front.frontId, frontEtag))
        // Replacing the teasers resets their seen flag, so restore it afterwards
        val seenTeaserIds = teaserDao.getSeenTeaserIds()
        teaserDao.insertList(teaserTypeConverter.teasersToTeaserDtos(front.teasers))
        // The seen ids must be read before insertList. Ids missing from the new list match no row
        // and are skipped.
        teaserDao.setTeasersSeen(seenTeaserIds)
    }
}
