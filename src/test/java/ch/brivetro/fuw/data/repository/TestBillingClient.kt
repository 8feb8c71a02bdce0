// Test double: the app's real Play Billing client, except that it answers the purchases a test gives it and records the products asked for and consumed.
package ch.brivetro.fuw.data.repository

import android.app.Activity
import com.android.billingclient.api.*

class TestBillingClient private constructor(private val real: BillingClient) : BillingClient() {

    /** Purchases as Play sends them (JSON); while null, the real client answers (billing unavailable). */
    var purchases: List<String>? = null
    // Each SKU details request as its product ids and type, recorded before the real client
    // handles it.
    val productQueries = mutableListOf<Pair<List<String>, String>>()
    // Purchase tokens in the order consume was asked for; the real client still receives each
    // request.
    val consumed = mutableListOf<String>()
    // One OK result reported with every purchase list a test supplies.
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    // Wraps each JSON string in a Purchase with an empty signature; the real client answers only
    // while purchases is null.
    override fun queryPurchases(type: String) =
        purchases?.let { Purchase.PurchasesResult(ok, it.map { json -> Purchase(json, "") }) } ?: real.queryPurchases(type)
    // When purchases are set, the listener is called at once on the calling thread, with history
    // records built from the same JSON.
    override fun queryPurchaseHistoryAsync(type: String, listener: PurchaseHistoryResponseListener) =
        purchases?.let { listener.onPurchaseHistoryResponse(ok, it.map { json -> PurchaseHistoryRecord(json, "") }) }
            ?: real.queryPurchaseHistoryAsync(type, listener)
    // Only records the request; details still come from the real client, so tests see its answer.
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        productQueries.add(params.skusList to params.skuType)
        real.querySkuDetailsAsync(params, listener)
    }
    // The token is recorded even if the real consume then fails.
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        consumed.add(params.purchaseToken)
        real.consumeAsync(params, listener)
    }
    // The remaining calls go straight to the wrapped client.
    override fun getConnectionState() = real.connectionState
    override fun isFeatureSupported(feature: String) = real.isFeatureSupported(feature)
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = real.launchBillingFlow(activity, params)
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) = real.acknowledgePurchase(params, listener)
    override fun endConnection() = real.endConnection()
    override fun launchPriceChangeConfirmationFlow(activity: Activity, params: PriceChangeFlowParams, listener: PriceChangeConfirmationListener) =
        real.launchPriceChangeConfirmationFlow(activity, params, listener)
    override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) = real.queryPurchasesAsync(type, listener)
    override fun startConnection(listener: BillingClientStateListener) = real.startConnection(listener)
    override fun isReady() = real.isReady

    companion object {
        const val SUBSCRIPTION = "ch.brivetro.fuwjetzt.monatsabo.android"
        const val DAY_PASS = "ch.brivetro.fuwjetzt.tagespass.android"

        /** Puts a test client, wrapping [repository]'s own, in its place. */
        fun into(repository: BillingRepository): TestBillingClient =
            BillingRepository::class.java.getDeclaredField("billingClient").run {
                // billingClient is a private field of BillingRepository, so reflection opens it
                // before reading and replacing it.
                isAccessible = true
                // The repository's current client becomes the wrapped one, and later calls through
                // the repository reach this double.
                TestBillingClient(get(repository) as BillingClient).also { set(repository, it) }
            }

        /** A purchase of [product] made [hoursAgo] hours ago. */
        fun purchase(product: String, hoursAgo: Int) =
            """{"productId":"$product","purchaseToken":"$product-$hoursAgo","purchaseTime":${System.currentTimeMillis() - hoursAgo * 3_600_000L}}"""
    }
}
