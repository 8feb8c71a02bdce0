/*
 * Checks which paywall access type PaywallViewModel reports when a purchase on the device and the
 * auth store's login entitlements are combined, with the device purchase expected to decide when
 * present. Each table row sets the test billing client's purchases, has billing re-check its
 * state, and then sets the entitlements. It then waits and reads the observed status type. The
 * local server is started once for the whole class, before any test runs.
 */
package ch.brivetro.fuw.data.viewmodel

import ch.brivetro.fuw.ApplicationBase
import ch.brivetro.fuw.communication.model.Entitlements
import ch.brivetro.fuw.communication.model.EntitlementsBundle
import ch.brivetro.fuw.data.PremiumAccessType.*
import ch.brivetro.fuw.data.repository.TestBillingClient
import ch.brivetro.fuw.data.repository.TestBillingClient.Companion.DAY_PASS
import ch.brivetro.fuw.data.repository.TestBillingClient.Companion.SUBSCRIPTION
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
class PaywallViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Runs once per class through @BeforeClass, so every test in the class shares this one
            // server.
            startServer()
        }
    }

    @Test
    fun purchaseOnThisDeviceWinsOverTheLoginState() {
        val app = RuntimeEnvironment.getApplication() as ApplicationBase
        val client = TestBillingClient.into(app.billing)
        // observeForever keeps the LiveData active without a lifecycle owner, so its value is kept
        // up to date while the loop reads it.
        val status = PaywallViewModel(app.billing, app.authStore).paywallStatus.also { it.observeForever { } }
        // A premium flag plus a second value; the last row shows that "other" there instead of
        // "fuw" gives NO_ACCESS even with premium true.
        fun login(premium: Boolean) = EntitlementsBundle(Entitlements(premium), "fuw", 0)
        // purchase on this device, login's entitlements -> access
        for ((bought, entitlements, access) in listOf(
            Triple(null, null, NO_ACCESS),
            Triple(null, login(false), NO_ACCESS_LOGGED_IN),
            Triple(null, login(true), ACCESS_LOGGED_IN),
            Triple(DAY_PASS, login(false), ACCESS_CONSUMABLE),
            Triple(SUBSCRIPTION, null, ACCESS_SUBSCRIPTION),
            Triple(null, EntitlementsBundle(Entitlements(true), "other", 0), NO_ACCESS)
        )) {
            // Rows without a purchase get an empty list, so a purchase set by an earlier row does
            // not carry over into the next one.
            client.purchases = listOfNotNull(bought?.let { purchase(it, 1) })
            app.billing.updateBillingState()
            // Set after the purchase check, which stores the entitlements of the purchase's token.
            app.authStore.entitlements = entitlements
            // A condition that is already true, as elsewhere in these tests, to let pending work
            // run before the status is read.
            waitUntil { true }
            // The message names the row's purchase and entitlements, so a failing assertion shows
            // which row broke.
            assertEquals("$bought, $entitlements", access, status.value!!.type)
        }
    }
}
