/*
 * Formats a Joda LocalDate as a year-month-day string for analytics.
 */
package ch.brivetro.fuw.utility

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

fun LocalDate.toAnalyticsString(): String {
    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
    return formatter.print(this)
}
