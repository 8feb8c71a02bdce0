/*
 * Turns app interactions into Firebase Analytics events and user properties, and for screen views
 * and image zoom also fires a request through netMetrixApi. Each method builds a Bundle with
 * bundleOf and hands it to the injected FirebaseAnalytics instance; no state is kept between
 * calls, so methods may be called in any order. Content events share one attribute set: pagetype,
 * an edition string from toAnalyticsString, categories passed through formatCategories, the story
 * title, and premium encoded as 1 or 0. The NetMetrix request is enqueued and its outcome
 * discarded.
 */
package ch.brivetro.fuw.utility

import androidx.core.os.bundleOf

import ch.brivetro.fuw.communication.NetMetrixApi
import ch.brivetro.fuw.data.repository.BillingRepository
import ch.brivetro.fuw.ui.widget.PRESELECT_ITEM_ABO
import ch.brivetro.fuw.ui.widget.PRESELECT_ITEM_CONSUMABLE
import ch.brivetro.fuw.ui.widget.PRESELECT_ITEM_LOGIN

import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import org.joda.time.LocalDate

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * By design all operations of FirebaseAnalyticsWrapper are fire-and-forget;
 * there is no return value from any method.
 */
class FirebaseAnalyticsWrapper @Inject constructor(
        private val analytics: FirebaseAnalytics,
        private val netMetrixApi: NetMetrixApi
) {

    /**
     * Sends a login event with custom attribute celeraone_user_id.
     */
    fun logLoginEvent(userId: String?) {
        analytics.logEvent("login", bundleOf(
            "event_category" to "Log",
            "event_action" to "login",
            "celeraone_user_id" to userId
        ))
    }

    /**
     * Shared by the day-pass and subscription loggers, which differ only in the product id sent as
     * event_label.
     */
    private fun logInAppPurchase(purchaseItemId: String) {
        analytics.logEvent("in_app_purchase_custom", bundleOf(
            "event_category" to "generic events",
            "event_action" to "in_app_purchase_custom",
            "event_label" to purchaseItemId
        ))
    }

    /**
     * Only reaches netMetrixApi; no Firebase event is logged for a zoom.
     */
    fun logImageZoom() {
        callNetMetrix()
    }

    fun logDayPassBought() {
        logInAppPurchase("ch.brivetro.fuwjetzt.tagespass.android")
    }

    fun logSubscriptionBought() {
        logInAppPurchase("ch.brivetro.fuwjetzt.monatsabo.android")
    }

    /**
     * The story id is formatted once and reused both inside the screen name and as story_id, so
     * the two fields stay consistent.
     */
    fun logArticleScreen(screenName: String, storyId: String, edition: LocalDate, category: String, storyTitle: String, premium: Boolean) {
        val storyIdForFirebase = formatStoryId(storyId)
        val analyticsName = createAnalyticsScreenName(screenName, storyIdForFirebase)
        val categories = formatCategories(category)
        analytics.logEvent("screen_event", bundleOf(
                "screen_name" to analyticsName,
                "story_id" to storyIdForFirebase,
                "pagetype" to screenName,
                "edition" to edition.toAnalyticsString(),
                "category" to categories,
                "storytitle" to storyTitle,
                "premium" to if (premium) 1 else 0
        ))
        // Every article screen view is counted through NetMetrix, unlike logScreen, where that can
        // be turned off.
        callNetMetrix()
    }

    /**
     * Without a category, the screen name doubles as category: logScreen("home") sends category
     * "home" unformatted.
     */
    fun logScreen(screenName: String, category: String? = null, trackNetmetrix: Boolean = true) {
        val categories: String? = if (category != null) formatCategories(category) else null
        analytics.logEvent("screen_event", bundleOf(
                "screen_name" to screenName,
                "pagetype" to screenName,
                "category" to (categories ?: screenName)
        ))
        // Callers pass false to record only the Firebase event without a NetMetrix hit.
        if (trackNetmetrix) {
            callNetMetrix()
        }
    }

    fun callNetMetrix() {
        // Both callbacks are empty, so failures and responses are dropped without retry or
        // logging; enqueue returns at once instead of waiting for the request.
        netMetrixApi.trackUserInteraction().enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
            }
        })
    }

    /**
     * pinned selects the event_action, "pin" or "unpin"; the story title is sent both as
     * event_label and as storytitle.
     */
    fun logPinEvent(pinned: Boolean, pagetype: String, edition: LocalDate, category: String, storyTitle: String, premium: Boolean) {
        val categories = formatCategories(category)
        analytics.logEvent("bookmark", bundleOf(
            "event_category" to "Pin",
            "event_action" to if (pinned) "pin" else "unpin",
            "event_label" to storyTitle,
            "pagetype" to pagetype,
            "edition" to edition.toAnalyticsString(),
            "category" to categories,
            "storytitle" to storyTitle,
            "premium" to if (premium) 1 else 0
        ))
    }

    /**
     * @param enabled logged as "select" or "deselect"
     */
    fun logNotificationToggleEvent(enabled: Boolean, toggleName: String) {
        analytics.logEvent("notification_selection", bundleOf(
                "event_action" to if (enabled) "select" else "deselect",
                "event_label" to toggleName
        ))
    }

    /**
     * Tap on the new content button
     */
    fun logNewContentButtonTapEvent() {
        analytics.logEvent("new_content_button", bundleOf(
                "event_category" to "New Content Button",
                "event_action" to "tap"
        ))
    }

    /**
     * Same content attributes as logPinEvent plus the shared url; no NetMetrix call is made.
     */
    fun logShareEvent(pagetype: String, edition: LocalDate, category: String, storyTitle: String, premium: Boolean, shareUrl: String) {
        val categories = formatCategories(category)
        analytics.logEvent("share", bundleOf(
            "event_action" to "share",
            "pagetype" to pagetype,
            "edition" to edition.toAnalyticsString(),
            "category" to categories,
            "storytitle" to storyTitle,
            "premium" to if (premium) 1 else 0,
            "url" to shareUrl
        ))
    }

    /**
     * Sends a fixed explanatory label, with the screen name as pagetype.
     */
    fun logBrowserError(screenName: String) {
        analytics.logEvent("no_browser", bundleOf(
                "event_label" to "No Browser installed to handle URL.",
                "pagetype" to screenName
        ))
    }

    fun setUserIdUserProperty(userId: String?) {
        // A null id returns early, leaving any earlier user_id property untouched rather than
        // clearing it.
        userId ?: return
        analytics.setUserProperty("user_id", userId)
    }

    fun setClientIdUserProperty(clientId: String) {
        analytics.setUserProperty("client_id", clientId)
    }

    fun setSubscriptionTypeUserProperty(subscriptionType: BillingRepository.PurchaseType?) {
        // Maps purchase types to readable labels; NONE and null both fall to else and send "none",
        // the lowercased enum name.
        val value: String = when (subscriptionType) {
            BillingRepository.PurchaseType.SUBSCRIPTION -> "FuW Monthly"
            BillingRepository.PurchaseType.CONSUMABLE -> "Day Pass"
            else -> BillingRepository.PurchaseType.NONE.name.lowercase() // includes null case
        }
        analytics.setUserProperty("subscription_type", value)
    }

    /**
     * User properties are strings, so counts are sent in decimal form, e.g. 3 becomes "3".
     */
    fun setNotificationCount(notificationCount: Int) {
        analytics.setUserProperty("notification_count", notificationCount.toString())
    }

    fun setPinCountUserProperty(pinCount: Int) {
        analytics.setUserProperty("pin_count", pinCount.toString())
    }

    fun logPaywallInteractionEvent(preselectedItem: Int, pagetype: String, edition: LocalDate, category: String, storyTitle: String, premium: Boolean) {
        val categories = formatCategories(category)
        // Both purchase preselections report "test", login reports "login", and any other value
        // reports "hit".
        val eventAction = when (preselectedItem) {
            PRESELECT_ITEM_ABO, PRESELECT_ITEM_CONSUMABLE -> "test"
            PRESELECT_ITEM_LOGIN -> "login"
            else -> "hit"
        }
        analytics.logEvent("paywall", bundleOf(
            "event_category" to "Paywall",
            "event_action" to eventAction,
            "event_label" to "premium paywall",
            "pagetype" to pagetype,
            "edition" to edition.toAnalyticsString(),
            "category" to categories,
            "storytitle" to storyTitle,
            "premium" to if (premium) 1 else 0
        ))
    }
}
