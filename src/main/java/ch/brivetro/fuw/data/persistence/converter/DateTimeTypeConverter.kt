/*
 * Lets Room store Joda DateTime columns as text and read them back, using one fixed pattern in
 * both directions.
 */
package ch.brivetro.fuw.data.persistence.converter

import androidx.room.TypeConverter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DateTimeTypeConverter constructor() {

  /**
   * The pattern has no millisecond field, so values come back truncated to whole seconds.
   */
  private val dateTimeFormatter:DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

  @TypeConverter
  fun dateTimeToString(dateTime: DateTime): String = dateTimeFormatter.print(dateTime)

  @TypeConverter
  fun stringToDateTime(dateTimeAsString: String): DateTime = dateTimeFormatter.parseDateTime(dateTimeAsString)

}
