/*
 * Tells whether a navigation destination is one of the screens that hide the bottom navigation
 * bar.
 */
package ch.brivetro.fuw.utility

import androidx.navigation.NavDestination
import ch.brivetro.fuw.R

private val hideBottomNavDestinationIds = listOf(
    R.id.articleFragment,
    R.id.splitArticleFragment,
    R.id.versionBlockerFragment
)

val NavDestination.shouldHideBottomNavigation: Boolean
    get() = hideBottomNavDestinationIds.contains(id)
