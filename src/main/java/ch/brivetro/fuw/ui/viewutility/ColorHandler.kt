/*
 * Computes color resources for front page items so that consecutive items form one continuous
 * gradient keyed to the hour each teaser was published. setFrontItemColors is the entry point: it
 * walks the non-ad items in order, and for each item it sets the previous item's end color and
 * copies it into the current item's start color. Ads are then colored in a second pass from
 * whatever precedes them, so their colors depend on the first pass having finished. Hours 5 to 22
 * are looked up in a table, earlier hours use a start color and later hours use an end color.
 */
package ch.brivetro.fuw.ui.viewutility

import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.model.AdItem
import ch.brivetro.fuw.communication.model.FrontHeader
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.testing.OpenForTesting

import dagger.Reusable

import javax.inject.Inject

@OpenForTesting
@Reusable
class ColorHandler @Inject constructor() {

    /**
     * Maps an hour of day to a timeline color resource and covers only hours 5 through 22.
     */
    private val timelineColors = listOf(
        Pair(5, R.color.timeline_0500),
        Pair(6, R.color.timeline_0600),
        Pair(7, R.color.timeline_0700),
        Pair(8, R.color.timeline_0800),
        Pair(9, R.color.timeline_0900),
        Pair(10, R.color.timeline_1000),
        Pair(11, R.color.timeline_1100),
        Pair(12, R.color.timeline_1200),
        Pair(13, R.color.timeline_1300),
        Pair(14, R.color.timeline_1400),
        Pair(15, R.color.timeline_1500),
        Pair(16, R.color.timeline_1600),
        Pair(17, R.color.timeline_1700),
        Pair(18, R.color.timeline_1800),
        Pair(19, R.color.timeline_1900),
        Pair(20, R.color.timeline_2000),
        Pair(21, R.color.timeline_2100),
        Pair(22, R.color.timeline_2200)
    )

    /**
     * Covers the same hour range as timelineColors, but for the article gradient.
     */
    private val articleGradientColors = listOf(
        Pair(5, R.color.article_gradient_0500),
        Pair(6, R.color.article_gradient_0600),
        Pair(7, R.color.article_gradient_0700),
        Pair(8, R.color.article_gradient_0800),
        Pair(9, R.color.article_gradient_0900),
        Pair(10, R.color.article_gradient_1000),
        Pair(11, R.color.article_gradient_1100),
        Pair(12, R.color.article_gradient_1200),
        Pair(13, R.color.article_gradient_1300),
        Pair(14, R.color.article_gradient_1400),
        Pair(15, R.color.article_gradient_1500),
        Pair(16, R.color.article_gradient_1600),
        Pair(17, R.color.article_gradient_1700),
        Pair(18, R.color.article_gradient_1800),
        Pair(19, R.color.article_gradient_1900),
        Pair(20, R.color.article_gradient_2000),
        Pair(21, R.color.article_gradient_2100),
        Pair(22, R.color.article_gradient_2200)
    )

    /**
     * The first item has no predecessor and is left untouched. setEndColor has to run before
     * setStartFromLast, or the current item would inherit the previous item's old end color. A
     * header is then given a flat color equal to its new end color.
     */
    private fun applyColorTransition(lastItem: FrontItem?, currentItem: FrontItem, nextItem: FrontItem?) {
        lastItem ?: return

        setEndColor(lastItem, currentItem, nextItem)
        setStartFromLast(lastItem, currentItem)

        if (lastItem is FrontHeader) {
            useEndColorAsStart(lastItem)
        }
    }

    private fun withoutAds(listOfFrontItems: List<FrontItem>): MutableList<FrontItem> {
        val listWithoutAds = mutableListOf<FrontItem>()

        listOfFrontItems.forEach {
            if (it is AdItem) {
                // Leave ad out
            } else {
                listWithoutAds.add(it)
            }
        }

        return listWithoutAds
    }

    /**
     * Runs after all non-ad items are colored, so each previous end color is already final. Ads
     * are visited in list order, so a second ad in a row takes the end color of the first. An ad
     * at index 0 has no predecessor and falls back to timeline_start for both colors.
     */
    private fun assignAdColors(listOfFrontItems: List<FrontItem>) {
        val adItems = mutableListOf<AdItem>()

        // Ads take the end color of the preceding item
        listOfFrontItems.forEach {
            if (it is AdItem) {
                adItems.add(it)
            }
        }

        adItems.forEach {
            val indexOf = listOfFrontItems.indexOf(it)
            val previousItem = listOfFrontItems.getOrNull(indexOf- 1)
            it.startColorRes = previousItem?.endColorRes ?: R.color.timeline_start
            it.endColorRes = listOfFrontItems.getOrNull(indexOf - 1)?.endColorRes ?: R.color.timeline_start
        }

    }

    private fun useStartColorAsEnd(lastItem: FrontItem) {
        lastItem.endColorRes = lastItem.startColorRes
    }

    /**
     * Precedence is: current teaser's hour, then the next teaser's hour, then the last teaser's
     * hour plus one, otherwise a flat color. For example, a last teaser from hour 22 with no
     * teaser after it gives hour 23, which is not in the table and so maps to timeline_end.
     */
    private fun setEndColor(lastItem: FrontItem, currentItem: FrontItem, nextItem: FrontItem?) {
        lastItem.endColorRes = when {
            currentItem is Teaser -> getColorByHourOfDay(currentItem.publishedTimestamp.hourOfDay)
            (nextItem is Teaser) -> getColorByHourOfDay(nextItem.publishedTimestamp.hourOfDay)
            (lastItem is Teaser) -> getColorByHourOfDay(lastItem.publishedTimestamp.hourOfDay + 1)
            else -> lastItem.startColorRes
        }
    }

    private fun setStartFromLast(lastItem: FrontItem, currentItem: FrontItem) {
        currentItem.startColorRes = lastItem.endColorRes
    }

    private fun useEndColorAsStart(frontHeader: FrontItem) {
        frontHeader.startColorRes = frontHeader.endColorRes
    }

    fun getArticleColorByHourOfDay(hourOfDay: Int): Int {
        val firstOrNull = articleGradientColors.firstOrNull { (hour) -> hour == hourOfDay }
        // For example, hour 3 gives article_gradient_start, hour 9 gives its table entry, and hour
        // 23 gives article_gradient_end.
        return firstOrNull?.second ?: if (hourOfDay < 5) R.color.article_gradient_start else R.color.article_gradient_end
    }

    fun getColorByHourOfDay(hourOfDay: Int): Int {
        val firstOrNull = timelineColors.firstOrNull { (hour) -> hour == hourOfDay }
        return firstOrNull?.second ?: if (hourOfDay < 5) R.color.timeline_start else R.color.timeline_end
    }

    fun setFrontItemColors(listOfFrontItems: List<FrontItem>) {
        val listWithoutAds = withoutAds(listOfFrontItems)
        // Colors are changed in place on the items, and the index refers to the list without ads,
        // so neighbours skip over ads.
        listWithoutAds.forEachIndexed { index, it ->

            val lastItem = if (index != 0) listWithoutAds[index - 1] else null
            val nextItem = if (index != listWithoutAds.size - 1) listWithoutAds[index + 1] else null

            applyColorTransition(lastItem, it, nextItem)

            // In the next iteration this item becomes lastItem, and setEndColor replaces its end
            // color again, so this copy lasts only for the final non-ad item.
            if (it.hasDefaultEndColor()) {
                useStartColorAsEnd(it)
            }
        }

        assignAdColors(listOfFrontItems)
    }
}
