/*
 * Carries an article's id, title, premium flag, category and publish time, plus two colour
 * resources.
 */
package ch.brivetro.fuw.communication.model

import androidx.annotation.ColorRes
import ch.brivetro.fuw.R
import org.joda.time.DateTime

/**
 * The colour defaults equal FrontItem's, and both are var, so callers can change them later.
 */
data class NextArticleTeaserModel(
    val articleId: String,
    val title: String,
    val premium: Boolean,
    val category: String,
    val publishedTimestamp: DateTime,
    @ColorRes
    var startColorRes: Int = R.color.timeline_start,
    @ColorRes
    var endColorRes: Int = R.color.timeline_0500
)
