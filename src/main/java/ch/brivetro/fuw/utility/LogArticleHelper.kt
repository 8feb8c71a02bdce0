/*
 * Builds analytics strings from screen names, story ids and category text.
 */
package ch.brivetro.fuw.utility

import java.util.Locale
import kotlin.text.Regex
import kotlin.text.RegexOption

fun createAnalyticsScreenName(screenName: String, storyId: String): String {
    return "$screenName/$storyId"
}

/**
 * Example: "Börse & Märkte" becomes "boerse  maerkte"; umlauts match in either case and the
 * ampersand is dropped.
 */
fun formatCategories(category: String): String {
    return category
        .replace("ä", "ae", true)
        .replace("ö", "oe", true)
        .replace("ü", "ue", true)
        .replace(Regex("""[^a-zäüö,\s]""", RegexOption.IGNORE_CASE), "")
        .lowercase(Locale.getDefault())
}

/**
 * Keeps the text before the first lowercase v, so "123v4" gives "123".
 */
fun formatStoryId(storyId: String): String {
    return storyId.split("v")[0]
}
