package ch.brivetro.fuw.utility

import dagger.Reusable

import java.util.Locale

import javax.inject.Inject

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder

/**
 * Formats a date as day of week, day of month and month name in German.
 */
@Reusable
class FrontDateFormatter @Inject constructor() {
    /**
     * Built once per instance; Joda formatters are immutable and thread-safe. Example: "Montag, 3.
     * März", with the day of month unpadded.
     */
    private val dateFormatter: DateTimeFormatter = DateTimeFormatterBuilder()
            .appendDayOfWeekText()
            .appendLiteral(", ")
            .appendDayOfMonth(1)
            .appendLiteral(". ")
            .appendMonthOfYearText()
            .toFormatter()
            .withLocale(Locale.GERMAN)

    fun format(date: LocalDate): String {
        return dateFormatter.print(date)
    }
}
