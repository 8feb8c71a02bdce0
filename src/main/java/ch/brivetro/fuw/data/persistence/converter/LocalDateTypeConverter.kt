/*
 * Lets Room store Joda LocalDate columns, such as front keys and rating dates, as year-month-day
 * text and parse them back.
 */
package ch.brivetro.fuw.data.persistence.converter

import androidx.room.TypeConverter
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class LocalDateTypeConverter constructor() {

  /**
   * Zero-padded fields in year-month-day order make stored strings sort in date order.
   */
  private val localDateFormatter:DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

  @TypeConverter
  fun localDateToString(localDate: LocalDate): String = localDateFormatter.print(localDate)

  @TypeConverter
  fun stringToLocalDate(localDateAsString: String): LocalDate = localDateFormatter.parseLocalDate(localDateAsString)

}
