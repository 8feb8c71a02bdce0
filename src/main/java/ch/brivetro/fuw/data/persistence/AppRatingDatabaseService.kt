/*
 * Counts the days on which updateAppRating is called and triggers a rating dialog once the count
 * reaches 5. The read and write run inside executeAsyncQueryWithResult from BaseDatabaseService.
 * The Boolean returned by the first lambda reaches the second one, which calls the caller's
 * callback.
 */
package ch.brivetro.fuw.data.persistence

import ch.brivetro.fuw.data.persistence.dto.AppRatingDto
import ch.brivetro.fuw.testing.OpenForTesting
import ch.brivetro.fuw.utility.AsyncExecutor

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.LocalDate

@OpenForTesting
@Singleton
class AppRatingDatabaseService @Inject constructor(
    db: FuwDatabase,
    asyncExecutor: AsyncExecutor
) : BaseDatabaseService(db, asyncExecutor) {

    fun updateAppRating(showAppRatingDialog: () -> Unit) {
        executeAsyncQueryWithResult(
            {
                var appRatingDto = appRatingDao.getAppRatingDto()
                var showDialog = false

                //Create default entry
                if (appRatingDto == null) {
                    // A first run starts at count 1 with today's date, so today counts as day one
                    // and is not counted again later today.
                    appRatingDto = AppRatingDto(count = 1, lastUpdated = LocalDate.now())
                }

                //Update rating date if needed
                if (appRatingDto.lastUpdated < LocalDate.now()) {
                    //Update date and count
                    appRatingDto.count++
                    appRatingDto.lastUpdated = LocalDate.now()
                }

                // Example: days one to four store counts 1 to 4. On day five the count becomes 5,
                // the dialog shows and 6 is stored. Later days only raise the count further, so it
                // never matches again.
                if (appRatingDto.count == 5) {
                    //Show Dialog!
                    showDialog = true
                    appRatingDto.count++
                    appRatingDao.insert(appRatingDto)
                } else {
                    appRatingDao.insert(appRatingDto)
                }
                // Return showDialog
                showDialog
            },
            {
                // Casts the query result back to the Boolean produced above; the callback runs
                // only when it is true.
                if (it as Boolean) {
                    showAppRatingDialog()
                }
            }
        )
    }
}
