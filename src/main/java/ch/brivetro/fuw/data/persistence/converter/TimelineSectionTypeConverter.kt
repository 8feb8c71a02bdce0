/*
 * Stores TimelineSection by enum constant name for Room.
 */
package ch.brivetro.fuw.data.persistence.converter

import androidx.room.TypeConverter
import ch.brivetro.fuw.communication.model.TimelineSection

class TimelineSectionTypeConverter constructor() {

  /**
   * valueOf is case-sensitive and throws IllegalArgumentException on any name not among the
   * current constants.
   */
  @TypeConverter
  fun stringToTimelineSection(timelineSectionAsString: String): TimelineSection =
      TimelineSection.valueOf(timelineSectionAsString)

  @TypeConverter
  fun timelineSectionToString(timelineSection: TimelineSection): String = timelineSection.name

}
