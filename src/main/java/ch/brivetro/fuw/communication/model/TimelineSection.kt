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
    @DrawableRes val splitArticleTeaserBackgroundImageRes: Int
) {
    MORNING(R.string.timeline_section_morning, R.color.timeline_section_morning, R.drawable.split_article_morning),
    OFFICE(R.string.timeline_section_office, R.color.timeline_section_office, R.drawable.split_article_office),
    EVENING(R.string.timeline_section_evening, R.color.timeline_section_evening, R.drawable.split_article_evening),
    WEEKEND(R.string.timeline_section_weekend, R.color.timeline_section_weekend, R.drawable.split_article_weekend),
    HOLIDAY(R.string.timeline_section_holiday, R.color.timeline_section_holiday, R.drawable.split_article_holiday);

    // The split-article teaser's overlay and label fade from the shared overlay colours into the section's colour.
    val splitArticleTeaserGradientOverlayColorRes
        get() = Triple(R.color.split_article_overlay_start, R.color.split_article_overlay_middle, toolbarColorRes)

    val splitArticleTeaserLabelGradient get() = Pair(toolbarColorRes, R.color.black)

    companion object {
        /**
         * An unknown name falls back to MORNING, the section UrlHandler assumes without a type.
         */
        fun fromString(name: String): TimelineSection = values().firstOrNull { it.name == name } ?: MORNING
    }
}
