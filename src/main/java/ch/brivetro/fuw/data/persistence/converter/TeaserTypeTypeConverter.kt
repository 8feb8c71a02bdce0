/*
 * Stores TeaserType by constant name for Room; renaming a constant makes valueOf throw on existing
 * rows.
 */
package ch.brivetro.fuw.data.persistence.converter

import androidx.room.TypeConverter
import ch.brivetro.fuw.communication.model.TeaserType

class TeaserTypeTypeConverter constructor() {

  @TypeConverter
  fun stringToTeaserType(teaserTypeAsString: String): TeaserType = TeaserType.valueOf(teaserTypeAsString)

  @TypeConverter
  fun teaserTypeToString(teaserType: TeaserType): String = teaserType.name

}
