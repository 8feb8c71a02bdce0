/*
 * Formatting and comparison helpers for Joda DateTime values: German-locale day and time strings
 * for teasers and articles, a guarded hour lookup, and calendar-day checks.
 */
package ch.brivetro.fuw.utility

import ch.brivetro.fuw.communication.model.Article
import ch.brivetro.fuw.communication.model.NextArticleTeaserModel
import ch.brivetro.fuw.communication.model.Teaser

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Prints the day without padding and the month with two digits, each followed by a dot; 5 March
 * prints as "5.03.".
 */
val Teaser.dateFormattedPublishedTimestamp
    get() :String {
    return DateTimeFormat.forPattern("d.MM.")
            .withLocale(Locale.GERMAN)
            .print(publishedTimestamp)
}

/**
 * Uses a zero-padded 24-hour clock, so 9:05 in the evening prints as "21:05".
 */
val DateTime.formattedPublishedTimestamp
    get() :String {
        return DateTimeFormat.forPattern("HH:mm")
                .withLocale(Locale.GERMAN)
                .print(this)
    }

val Teaser.formattedPublishedTimestamp
    get() = publishedTimestamp.formattedPublishedTimestamp

val NextArticleTeaserModel.formattedPublishedTimestamp
    get() = publishedTimestamp.formattedPublishedTimestamp

val Article.formattedPublishedTimestamp
    get() = publishTimestamp.formattedPublishedTimestamp

val DateTime.hourOfDayOrFallback: Int get() = try {
    hourOfDay
} catch (e: IllegalArgumentException) {
    // Joda may fail to compute the hour; use a fixed hour instead
    val FALLBACK_HOUR_OF_DAY = 9
    FALLBACK_HOUR_OF_DAY
}

/**
 * A null other never matches, because the left side's LocalDate is never equal to null.
 */
fun DateTime.isSameDay(other: DateTime?) = toLocalDate() == other?.toLocalDate()

fun DateTime.isToday() = toLocalDate() == DateTime.now().toLocalDate()
