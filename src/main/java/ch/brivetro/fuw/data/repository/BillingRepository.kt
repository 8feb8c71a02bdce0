/*
 * Tracks whether the user has premium access through Play Billing and publishes it as a
 * PurchaseType LiveData. initBillingClient must run first; when the client's setup finishes, it
 * triggers updateBillingState. That check reads the cached purchases, subscriptions first and then
 * day passes, and then sets the LiveData, the anonymous entitlement token in loginHelper and the
 * analytics user property. restoreBillingState instead asks the remote purchase history, again
 * subscriptions before in-app, and ends in the caller's success or failure. The async billing
 * callbacks are routed to companion functions that are given the repository explicitly.
 */
package ch.brivetro.fuw.data.repository

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.brivetro.fuw.communication.LoginHelper
import ch.brivetro.fuw.di.qualifier.ApplicationContext
import ch.brivetro.fuw.testing.OpenForTesting
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so every injector sees the same billing client, connection state and
 * purchase LiveData.
 */
@OpenForTesting
@Singleton
class BillingRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val billingClientFactory: BillingClientFactory,
    private val analytics: FirebaseAnalyticsWrapper,
    private val loginHelper: LoginHelper
) {

    /**
     * Starts at NONE, so observers see no premium access until a check completes; writes go
     * through value, which LiveData only allows on the main thread.
     */
    private val purchaseTypeLiveData = MutableLiveData<PurchaseType>().apply {
        value = PurchaseType.NONE
    }

    /**
     * Read-only view for observers; only this class and its companion write the mutable backing
     * field.
     */
    val purchaseType: LiveData<PurchaseType> = purchaseTypeLiveData

    /**
     * Holds the raw response code of the last setup, or BILLING_MANAGER_NOT_INITIALIZED after a
     * disconnect; ensureConnected reads it to decide whether to reconnect.
     */
    private var connectionState: Int = BILLING_MANAGER_NOT_INITIALIZED
    /**
     * lateinit, so buying, restoring or updating before initBillingClient throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    fun initBillingClient() {

        // The purchase-update listener given to the factory forwards to the companion's
        // onPurchasesUpdated with this repository.
        billingClient = billingClientFactory.buildClient { billingResult, purchases ->
            onPurchasesUpdated(this, billingResult, purchases)
        }

        Timber.d("\uD83D\uDCB2 billing initialized...")

        // startConnection returns at once, and the listener below fires later on setup or
        // disconnect.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Timber.d("\uD83D\uDCB2 billing setup finished")
                // The code is stored whatever it is, and updateBillingState runs even when setup
                // failed; the purchase query inside then reports the error and leaves the state
                // unchanged.
                connectionState = billingResult.responseCode
                updateBillingState()
            }

            override fun onBillingServiceDisconnected() {
                // Reset so that the next ensureConnected call opens a new connection.
                connectionState = BILLING_MANAGER_NOT_INITIALIZED
            }
        })
    }

    /**
     * Analytics is logged when the billing screen launches with OK, not when the purchase
     * completes; the purchase outcome only reaches onPurchasesUpdated.
     */
    fun buyDayPass(activity: Activity) {
        launchPurchaseFlow(activity, BillingClient.SkuType.INAPP) { result ->
            if (result) analytics.logDayPassBought()
        }
    }

    fun buySubscription(activity: Activity) {
        launchPurchaseFlow(activity, BillingClient.SkuType.SUBS) { result ->
            if (result) analytics.logSubscriptionBought()
        }
    }

    /**
     * Every path ends in exactly one call of success or failure, once the history callbacks
     * arrive; unlike updateBillingState, this does not go through ensureConnected.
     */
    fun restoreBillingState(success: () -> Unit, failure: () -> Unit) {
        querySubscriptionHistory(success, failure)
    }

    /**
     * Called both by the app and after billing setup finishes.
     */
    fun updateBillingState() {
        checkCachedPurchases()
    }

    @VisibleForTesting
    fun logResponse(billingResult: BillingResult?) {
        // A null result is ignored, so callers can pass results without checking them.
        billingResult ?: return
        val response = describeResponseCode(billingResult.responseCode)
        Timber.i(response)
    }

    /**
     * Turns codes into readable log text; any code not listed, such as BILLING_UNAVAILABLE, is
     * logged as UNKNOWN.
     */
    private fun describeResponseCode(responseCode: Int): String = when (responseCode) {
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
        BillingClient.BillingResponseCode.OK -> "OK"
        BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
        BillingClient.BillingResponseCode.ERROR -> "ERROR"
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
        else -> "UNKNOWN"
    }

    private fun launchPurchaseFlow(activity: Activity, skuType: String, callback: (Boolean) -> Unit) {

        // One product per type: INAPP maps to FUW_TAGESPASS, and any other type, here SUBS, maps
        // to FUW_MONATSABO.
        val skus = listOf(if (skuType == BillingClient.SkuType.INAPP) FUW_TAGESPASS else FUW_MONATSABO)
        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build()
        billingClient.querySkuDetailsAsync(params){ billingResult: BillingResult,  skuDetailsList: List<SkuDetails>? ->
            if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList.first()).build()
                // launchBillingFlow only reports whether the purchase screen started; the purchase
                // result arrives later through the update listener.
                val flowResponse = billingClient.launchBillingFlow(activity, flowParams)
                logResponse(flowResponse)
                if (flowResponse.responseCode == BillingClient.BillingResponseCode.OK) callback(true)
            } else {
                callback(false)
            }

        }
    }

    // Reconnects the billing client when needed, then runs the callback.
    private fun ensureConnected(callback: () -> Unit) {
        if (connectionState == BILLING_MANAGER_NOT_INITIALIZED) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    connectionState = billingResult.responseCode
                    callback()
                }

                override fun onBillingServiceDisconnected() {
                    connectionState = BILLING_MANAGER_NOT_INITIALIZED
                    callback()
                }
            })
        } else {
            callback()
        }

    }

    private fun checkCachedPurchases() {
        // The checks run once ensureConnected calls back; each return@ensureConnected leaves the
        // lambda early with the LiveData as last set.
        ensureConnected {

            // queryPurchases is synchronous and answers from Play's local purchase cache.
            val subscriptionResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)

            // On an error result the current purchase type stays as it was instead of falling back
            // to NONE.
            if (isErrorResult(subscriptionResult)) return@ensureConnected

            // takeIf yields null when no Timber tree is planted, and ?. then skips building the
            // message string.
            Timber.takeIf { Timber.treeCount > 0 }
                ?.d("purchasedSubscriptions (cache): ${subscriptionResult.purchasesList?.size ?: 0}")

            val subscriptions = subscriptionResult.purchasesList

            if (subscriptions != null) {

                // A purchased subscription takes precedence over any day pass; purchases in a
                // state other than PURCHASED, such as pending ones, are not counted.
                val purchase = subscriptions.firstOrNull {
                    it.skus.contains(FUW_MONATSABO) && it.purchaseState == Purchase.PurchaseState.PURCHASED
                }

                if (purchase != null) {

                    Timber.takeIf { Timber.treeCount > 0 }?.d("found valid subscription (cache)")
                    purchaseTypeLiveData.value = PurchaseType.SUBSCRIPTION
                    analytics.setSubscriptionTypeUserProperty(purchaseTypeLiveData.value)
                    // runBlocking holds the calling thread until the suspend store of the token
                    // has finished.
                    runBlocking { loginHelper.storeAnonymousEntitlementToken(purchase.purchaseToken) }
                    return@ensureConnected
                }
            }

            // Reached only when the subscription list was null or had no purchased subscription.
            val consumablesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)

            if (isErrorResult(consumablesResult)) return@ensureConnected

            Timber.takeIf { Timber.treeCount > 0 }
                ?.d("purchasedConsumables (cache): ${consumablesResult.purchasesList?.size ?: 0}")

            val consumables = consumablesResult.purchasesList

            if (consumables != null) {

                val purchase = consumables.firstOrNull {
                    it.skus.contains(FUW_TAGESPASS) && it.purchaseState == Purchase.PurchaseState.PURCHASED
                }

                if (purchase != null) {

                    // Worked example: a pass bought 23 hours ago grants CONSUMABLE, while one
                    // bought 25 hours ago is consumed below.
                    if (hasNotExpired(purchase)) {
                        Timber.takeIf { Timber.treeCount > 0 }
                            ?.d("found valid consumable (cache)")
                        purchaseTypeLiveData.value = PurchaseType.CONSUMABLE
                        runBlocking { loginHelper.storeAnonymousEntitlementToken(purchase.purchaseToken) }
                        analytics.setSubscriptionTypeUserProperty(purchaseTypeLiveData.value)
                        return@ensureConnected
                    } else {
                        Timber.takeIf { Timber.treeCount > 0 }
                            ?.d("consuming expired consumable (cache)")
                        // Consumption is async and not awaited; control falls through to reset the
                        // state to NONE right away.
                        consumePurchase(purchase)
                    }
                } else {
                    Timber.takeIf { Timber.treeCount > 0 }?.d("no valid consumable found (cache)")
                }
            }
            // Reached when there is no subscription and no valid pass, or when the in-app list is
            // null; access is cleared and the stored token removed.
            purchaseTypeLiveData.value = PurchaseType.NONE
            loginHelper.removeAnonymousEntitlementToken()
            analytics.setSubscriptionTypeUserProperty(purchaseTypeLiveData.value)
        }
    }

    private fun queryInAppHistory(success: () -> Unit, failure: () -> Unit) {

        billingClient.queryPurchaseHistoryAsync(
            BillingClient.SkuType.INAPP
        ) { billingResult, purchaseHistoryRecordList ->
            onInAppHistoryResponse(this, success, failure, billingResult, purchaseHistoryRecordList)
        }
    }

    private fun querySubscriptionHistory(success: () -> Unit, failure: () -> Unit) {

        billingClient.queryPurchaseHistoryAsync(
            BillingClient.SkuType.SUBS
        ) { billingResult, purchaseHistoryRecordList ->
            onSubscriptionHistoryResponse(this, success, failure, billingResult, purchaseHistoryRecordList)
        }
    }

    private fun consumePurchase(purchase: Purchase) {
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        billingClient.consumeAsync(
            consumeParams
        ) { billingResult, purchaseToken ->
            onConsumeResponse(this, billingResult, purchaseToken)
        }
    }

    // A purchase counts as valid for one day after it was made.
    private fun hasNotExpired(purchase: Purchase): Boolean {
        // The comparison is strict, so a purchase exactly 24 hours old by the device clock already
        // counts as expired.
        return purchase.purchaseTime > DateTime.now().minusDays(1).millis
    }

    private fun isErrorResult(
        purchasesResult: Purchase.PurchasesResult
    ): Boolean {
        // Any code other than BILLING_MANAGER_OK, for example SERVICE_DISCONNECTED, counts as an
        // error.
        return purchasesResult.responseCode != BILLING_MANAGER_OK
    }

    /**
     * premiumAccess is true for both paid types and false only for NONE.
     */
    enum class PurchaseType(val premiumAccess: Boolean) {
        NONE(false),
        CONSUMABLE(true),
        SUBSCRIPTION(true)
    }

    /**
     * Companion functions have no instance of their own, so each receives the repository whose
     * state it updates.
     */
    companion object {

        private const val BILLING_MANAGER_NOT_INITIALIZED = 0
        private const val BILLING_MANAGER_OK = 0
        private const val FUW_MONATSABO = "ch.brivetro.fuwjetzt.monatsabo.android"
        private const val FUW_TAGESPASS = "ch.brivetro.fuwjetzt.tagespass.android"

        /**
         * History records carry no purchase state, so any record with the FUW_MONATSABO sku is
         * treated as a subscription, whatever its age.
         */
        private fun onSubscriptionHistoryResponse(
            repository: BillingRepository,
            success: () -> Unit,
            failure: () -> Unit,
            billingResult: BillingResult,
            purchaseHistoryRecordList: MutableList<PurchaseHistoryRecord>?
        ) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                Timber.takeIf { Timber.treeCount > 0 }
                    ?.d("subscriptions (remote): ${purchaseHistoryRecordList?.size}")

                if (purchaseHistoryRecordList != null && purchaseHistoryRecordList.isNotEmpty()) {

                    val purchase =
                        purchaseHistoryRecordList.firstOrNull { it.skus.contains(FUW_MONATSABO) }

                    if (purchase != null) {
                        Timber.takeIf { Timber.treeCount > 0 }
                            ?.d("valid subscription found (remote)")
                        repository.purchaseTypeLiveData.value = PurchaseType.SUBSCRIPTION
                        repository.analytics.setSubscriptionTypeUserProperty(repository.purchaseTypeLiveData.value)
                        success()
                    } else {
                        Timber.takeIf { Timber.treeCount > 0 }
                            ?.d("no valid subscription found (remote)")
                        // No matching subscription, so the in-app history decides, with the same
                        // success and failure passed on.
                        repository.queryInAppHistory(success, failure)
                    }
                } else {
                    Timber.takeIf { Timber.treeCount > 0 }
                        ?.d("no valid subscription found (remote)")
                    // A null or empty history is handled like a history with no subscription
                    // record.
                    repository.queryInAppHistory(success, failure)
                }
            } else {
                // A failed subscription query ends the restore here without querying the in-app
                // history.
                repository.logResponse(billingResult)
                failure()
            }

        }

        private fun onInAppHistoryResponse(
            repository: BillingRepository,
            success: () -> Unit,
            failure: () -> Unit,
            billingResult: BillingResult,
            purchaseHistoryRecordList: MutableList<PurchaseHistoryRecord>?
        ) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                Timber.takeIf { Timber.treeCount > 0 }
                    ?.d("consumables (remote): ${purchaseHistoryRecordList?.size}")

                if (purchaseHistoryRecordList != null && purchaseHistoryRecordList.isNotEmpty()) {

                    // Applies the same 24-hour window as hasNotExpired, here to history records;
                    // for example, a record 30 hours old does not match.
                    val purchase = purchaseHistoryRecordList.firstOrNull {
                        it.skus.contains(FUW_TAGESPASS) &&
                            it.purchaseTime > DateTime.now().minusDays(1).millis
                    }

                    if (purchase != null) {
                        Timber.takeIf { Timber.treeCount > 0 }
                            ?.d("found valid consumable (cache)")
                        repository.purchaseTypeLiveData.value = PurchaseType.CONSUMABLE
                        repository.analytics.setSubscriptionTypeUserProperty(repository.purchaseTypeLiveData.value)
                    } else {
                        Timber.takeIf { Timber.treeCount > 0 }
                            ?.d("no valid consumable found (remote)")
                        repository.purchaseTypeLiveData.value = PurchaseType.NONE
                        repository.analytics.setSubscriptionTypeUserProperty(repository.purchaseTypeLiveData.value)
                    }
                } else {
                    Timber.takeIf { Timber.treeCount > 0 }
                        ?.d("no valid consumable found (remote)")
                    repository.purchaseTypeLiveData.value = PurchaseType.NONE
                    repository.analytics.setSubscriptionTypeUserProperty(repository.purchaseTypeLiveData.value)
                }
                // success means the remote query completed, and it is called even when the result
                // is NONE.
                success()
            } else {
                repository.logResponse(billingResult)
                failure()
            }
        }

        private fun onPurchasesUpdated(
            repository: BillingRepository,
            billingResult: BillingResult,
            data: List<Purchase>?
        ) {
            // Only the response code is logged; the purchase type is not refreshed here.
            repository.logResponse(billingResult)
        }

        private fun onConsumeResponse(
            repository: BillingRepository,
            billingResult: BillingResult,
            purchaseToken: String?
        ) {
            // The consume result is only logged; checkCachedPurchases does not wait for it.
            repository.logResponse(billingResult)
        }

    }
}
