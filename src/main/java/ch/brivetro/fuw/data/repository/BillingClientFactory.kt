/*
 * Builds Play Billing clients from the application context, with pending purchases enabled and the
 * given listener receiving purchase updates; each call returns a new client whose connection the
 * caller must start.
 */
package ch.brivetro.fuw.data.repository

import android.content.Context
import ch.brivetro.fuw.di.qualifier.ApplicationContext
import ch.brivetro.fuw.testing.OpenForTesting
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import dagger.Reusable
import javax.inject.Inject

@OpenForTesting
@Reusable
class BillingClientFactory @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun buildClient(listener: PurchasesUpdatedListener): BillingClient {
        return BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(listener)
            .build()
    }
}
