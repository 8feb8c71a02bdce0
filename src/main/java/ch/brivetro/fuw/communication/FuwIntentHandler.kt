/*
 * Routes incoming Android intents to either the login flow or in-app navigation. An auth callback
 * URI goes to LoginHelper; otherwise a "link" extra or the data URI is passed as a string to
 * UrlHandler, with this object as its callback. UrlHandler then calls one of the navigation
 * callbacks, each of which builds a global nav-graph action. The NavController is taken from its
 * provider only inside those callbacks, so navigation needs one to be available at that moment.
 */
package ch.brivetro.fuw.communication

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import ch.brivetro.fuw.FuwNavGraphDirections
import ch.brivetro.fuw.di.qualifier.ApplicationContext
import ch.brivetro.fuw.ui.viewutility.ColorHandler
import ch.brivetro.fuw.utility.hourOfDayOrFallback
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Deep link handler companion
 */
class FuwIntentHandler @Inject constructor(
    private val urlHandler: UrlHandler,
    //The NavController is only fetched when a navigation is performed
    private val navControllerProvider: Provider<NavController>,
    private val colorHandler: ColorHandler,
    private val loginHelper: LoginHelper,
    @ApplicationContext private val context: Context
) : UrlHandler.UrlHandlerCallback {

    fun handleIntent(intent: Intent?) {
        if(intent == null) return
        val uri = intent.data

        // Both the scheme and the authority must match; any other URI falls through to the link
        // branch.
        if(
            uri != null &&
            uri.scheme == "ch.brivetro.fuw.auth" &&
            uri.authority == "callback"
        ) {
            loginHelper.onCallback(uri)
        }
        else if(intent.hasExtra("link") || uri != null) {
            // A string "link" extra takes precedence over the data URI; if neither yields a
            // string, the intent is ignored.
            val notificationArgument = intent.extras?.getString("link") ?: uri?.toString()
            if(notificationArgument != null) {
                if(Timber.treeCount > 0) {
                    Timber.d("notification argument link: $notificationArgument")
                }
                urlHandler.handleUrl(notificationArgument, this)
            }
        }
    }

    override fun zoomImage(imageUrl: String) {
    }

    override fun internalUrlNavigateToArticle(id: String, publishTimestamp: String) {
        // Joda parses the string as ISO 8601, so a malformed timestamp throws here before any
        // navigation happens.
        val publishTime = DateTime(publishTimestamp)
        val hourOfDay = publishTime.hourOfDayOrFallback
        val colorRes = colorHandler.getColorByHourOfDay(hourOfDay)
        // The hour-based color resource is resolved against the app theme and passed for both
        // color arguments below.
        val color = context.resources.getColor(colorRes, context.theme)
        val action = FuwNavGraphDirections.actionGlobalArticleFragment(id, hourOfDay, color, color, null)
        action.setHomeAsUpShouldGoToFront(true)
        navControllerProvider.get().navigate(action)
    }

    override fun internalUrlNavigateToFrontTeaser(id: String) {
        if(Timber.treeCount > 0) {
            Timber.d("navigate to teaser with item id $id")
        }
        navControllerProvider.get().navigate(FuwNavGraphDirections.actionGlobalFrontFragment().setScrollToItemId(id))
    }

    override fun internalUrlNavigateToSplitArticle(id: String, type: String) {
        val action = FuwNavGraphDirections.actionGlobalSplitArticleFragment(id, type)
        action.setHomeAsUpShouldGoToFront(true)
        navControllerProvider.get().navigate(action)
    }
}
