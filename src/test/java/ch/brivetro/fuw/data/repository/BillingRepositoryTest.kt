/*
 * Robolectric test that a day pass grants access for about one day. It swaps the repository's
 * billing client for TestBillingClient, then, for both the resume check and restoring from
 * history, supplies a pass bought 23 or 25 hours ago and reads the resulting purchaseType.
 */
package ch.brivetro.fuw.data.repository

import ch.brivetro.fuw.ApplicationBase
import ch.brivetro.fuw.data.repository.BillingRepository.PurchaseType
import ch.brivetro.fuw.data.repository.TestBillingClient.Companion.DAY_PASS
import ch.brivetro.fuw.data.repository.TestBillingClient.Companion.purchase
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.host.startServer
import stubs.host.waitUntil

@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            startServer()
        }
    }

    @Test
    fun dayPassGivesAccessForOneDay() {
        val billing = (RuntimeEnvironment.getApplication() as ApplicationBase).billing
        val client = TestBillingClient.into(billing)
        // The check on each resume reads the purchases on the device; restoring reads the purchase history.
        val checks = listOf<Pair<String, () -> Unit>>("on the device" to billing::updateBillingState, "restored" to { billing.restoreBillingState({}, {}) })
        // 23 hours still gives access as CONSUMABLE, 25 hours gives NONE.
        for ((way, check) in checks) for ((hoursAgo, access) in listOf(23 to PurchaseType.CONSUMABLE, 25 to PurchaseType.NONE)) {
            client.purchases = listOf(purchase(DAY_PASS, hoursAgo))
            check()
            waitUntil { true }
            assertEquals("bought $hoursAgo h ago, $way", access, billing.purchaseType.value)
        }
        // Only the expired pass on the device is used up.
        assertEquals(listOf("$DAY_PASS-25"), client.consumed)
    }
}
