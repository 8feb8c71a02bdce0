/*
 * Declares the Room database: its seven entity tables, the converters for dates, times and
 * enum-like columns, and one accessor per DAO. Services get DAOs from here, and FrontWithTeaserDao
 * takes the other DAOs as arguments, so all of them run against this same database.
 */
package ch.brivetro.fuw.data.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ch.brivetro.fuw.data.persistence.converter.DateTimeTypeConverter
import ch.brivetro.fuw.data.persistence.converter.LocalDateTypeConverter
import ch.brivetro.fuw.data.persistence.converter.TeaserTypeTypeConverter
import ch.brivetro.fuw.data.persistence.converter.TimelineSectionTypeConverter
import ch.brivetro.fuw.data.persistence.dto.AppRatingDto
import ch.brivetro.fuw.data.persistence.dto.ArticleDto
import ch.brivetro.fuw.data.persistence.dto.FrontDto
import ch.brivetro.fuw.data.persistence.dto.PinDto
import ch.brivetro.fuw.data.persistence.dto.StockBlockDto
import ch.brivetro.fuw.data.persistence.dto.StockDto
import ch.brivetro.fuw.data.persistence.dto.TeaserDto

/**
 * Room checks stored tables against schema version 4, so a change to any listed entity's columns
 * without a version change makes opening the database fail.
 */
@Database(
    entities = [FrontDto::class, TeaserDto::class, ArticleDto::class, PinDto::class, AppRatingDto::class, StockBlockDto::class, StockDto::class], version =
        4
)
/**
 * These converters apply to every DAO and entity here, which is how queries can bind DateTime or
 * LocalDate parameters.
 */
@TypeConverters(
    value = [
        LocalDateTypeConverter::class,
        DateTimeTypeConverter::class,
        TeaserTypeTypeConverter::class,
        TimelineSectionTypeConverter::class
    ]
)
/**
 * Room generates the implementation, and each abstract accessor returns that DAO's generated
 * instance.
 */
abstract class FuwDatabase : RoomDatabase() {
    abstract fun frontWithTeaserDao(): FrontWithTeaserDao
    abstract fun frontDao(): FrontDao
    abstract fun teaserDao(): TeaserDao
    abstract fun articleDao(): ArticleDao
    abstract fun deletionDao(): DeletionDao
    abstract fun pinDao(): PinDao
    abstract fun pinnedTeaserDao(): PinnedTeaserDao
    abstract fun appRatingDao(): AppRatingDao
    abstract fun stockBlockDao(): StockBlockDao
    abstract fun stockDao(): StockDao
}
