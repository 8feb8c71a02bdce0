package ch.brivetro.fuw.communication.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ch.brivetro.fuw.R

/**
 * The names are the JSON values of "timeline_section", and what Room and the navigation arguments store.
 */
enum class TimelineSection(
    @StringRes val labelRes: Int,
    @ColorRes val toolbarColorRes: Int,
    val splitArticleTeaserGradientOverlayColorRes: Triple<Int, Int, Int>,
    val splitArticleTeaserLabelGradient: Pair<Int, Int>,
    @DrawableRes val splitArticleTeaserBackgroundImageRes: Int
) {
    MORNING(
        R.string.timeline_section_morning, R.color.timeline_section_morning,
        Triple(R.color.split_article_overlay_start, R.color.split_article_overlay_middle, R.color.timeline_section_morning),
        Pair(R.color.timeline_section_morning, R.color.black),
        R.drawable.split_article_morning
    ),
    OFFICE(
        R.string.timeline_section_office, R.color.timeline_section_office,
        Triple(R.color.split_article_overlay_start, R.color.split_article_overlay_middle, R.color.timeline_section_office),
        Pair(R.color.timeline_section_office, R.color.black),
        R.drawable.split_article_office
    ),
    EVENING(
        R.string.timeline_section_evening, R.color.timeline_section_evening,
        Triple(R.color.split_article_overlay_start, R.color.split_article_overlay_middle, R.color.timeline_section_evening),
        Pair(R.color.timeline_section_evening, R.color.black),
        R.drawable.split_article_evening
    ),
    WEEKEND(
        R.string.timeline_section_weekend, R.color.timeline_section_weekend,
        Triple(R.color.split_article_overlay_start, R.color.split_article_overlay_middle, R.color.timeline_section_weekend),
        Pair(R.color.timeline_section_weekend, R.color.black),
        R.drawable.split_article_weekend
    ),
    HOLIDAY(
        R.string.timeline_section_holiday, R.color.timeline_section_holiday,
        Triple(R.color.split_article_overlay_start, R.color.split_article_overlay_middle, R.color.timeline_section_holiday),
        Pair(R.color.timeline_section_holiday, R.color.black),
        R.drawable.split_article_holiday
    );

    companion object {
        /**
         * An unknown name falls back to MORNING, the section UrlHandler assumes without a type.
         */
        fun fromString(name: String): TimelineSection = values().firstOrNull { it.name == name } ?: MORNING
    }
}
