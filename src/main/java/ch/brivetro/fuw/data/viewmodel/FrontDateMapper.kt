/*
 * Picks the front date to load. A date that is not today is returned unchanged, and a null date
 * means now. Today before 03:00 local time steps back one day, so 02:30 today gives yesterday.
 */
package ch.brivetro.fuw.data.viewmodel

import ch.brivetro.fuw.utility.isToday
import dagger.Reusable
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.LocalTime
import timber.log.Timber

@Reusable
class FrontDateMapper @Inject constructor() {
    fun getDateToLoad(date: DateTime?, now: DateTime = DateTime.now()): DateTime {
        var target = date ?: now
        if (!target.isToday()) return target
        if (now.toLocalTime().isBefore(LocalTime(3, 0))) {
            target = target.minusDays(1)
            Timber.i("loading $target (instead of $date) because it's before 6:30am")
        }
        return target
    }
}
