/*
 * Robolectric tests that drive MainActivity through the premium-article paywall, the profile's
 * login and logout, billing and external links, against one server started before the class. Each
 * test calls start() or openProfile() first, since main and root are set only there. start() turns
 * on activity checks, so an intent that no app answers starts nothing. addBrowser() registers an
 * app for http and https links. The tests read the outcome from the intents the activity started
 * (startedUrls) and from the pagetype of each no_browser analytics event. Navigation and loading
 * are asynchronous, so each tap that changes the screen is followed by waitUntil.
 */
package ch.brivetro.fuw.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.widget.ScrollView
import androidx.test.platform.app.InstrumentationRegistry
import ch.brivetro.fuw.ApplicationBase
import ch.brivetro.fuw.R
import ch.brivetro.fuw.data.repository.TestBillingClient
import ch.brivetro.fuw.data.repository.TestBillingClient.Companion.DAY_PASS
import ch.brivetro.fuw.data.repository.TestBillingClient.Companion.SUBSCRIPTION
import ch.brivetro.fuw.data.repository.TestBillingClient.Companion.purchase
import ch.brivetro.fuw.di.AppModule
import ch.brivetro.fuw.ui.MainActivity
import ch.brivetro.fuw.ui.widget.PaywallOverlay
import ch.brivetro.fuw.ui.widget.PurchaseItem
import ch.brivetro.fuw.utility.AuthStore
import com.android.billingclient.api.BillingClient.SkuType
import com.google.firebase.analytics.FirebaseAnalytics
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.host.launch
import stubs.host.startServer
import ch.brivetro.fuw.ui.tap
import stubs.host.texts
import ch.brivetro.fuw.ui.views
import ch.brivetro.fuw.ui.webRequest
import stubs.host.waitUntil

@RunWith(RobolectricTestRunner::class)
class PaywallProfileTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Runs once for the class, so every test talks to the same server.
            startServer()
        }

        /**
         * Two tests share this deep link to a premium article. The plus sign of the time offset is
         * percent-encoded because a bare + in a query can be decoded as a space.
         */
        private val premiumArticle = Intent(Intent.ACTION_VIEW, Uri.parse("ch.brivetro.fuw://article?id=a-1004&publishTimestamp=2026-12-16T11:40:00%2B01:00"))
    }

    private lateinit var main: MainActivity
    private lateinit var root: View
    /**
     * JUnit builds a new instance for each test, so this clears the application-wide list of
     * logged events before every test.
     */
    private val events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.apply { clear() }
    /**
     * The pagetype of each no_browser event, in logged order; the !! fails the test if such an
     * event has no parameters.
     */
    private val browserEvents get() = events.filter { it.first == "no_browser" }.map { it.second!!.getString("pagetype") }

    /**
     * Registers one activity that answers VIEW intents for http and https, the browser that links
     * need; tests that never call this run with no browser at all.
     */
    private fun addBrowser() = ComponentName("browser.example", "Browser").let {
        shadowOf(main.packageManager).addActivityIfNotPresent(it)
        shadowOf(main.packageManager).addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /**
     * The default empty intent launches the app without a deep link.
     */
    private fun start(intent: Intent = Intent()) {
        // As on a device, starting an activity that no app provides fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        main = launch(intent)
        root = main.window.decorView
    }

    private fun openProfile() {
        start()
        tap(root, "Profile")
        waitUntil { main.navController.currentDestination?.id == R.id.profileFragment }
    }

    private fun startedUrls() = generateSequence { shadowOf(main).nextStartedActivity }.map { it.action + " " + it.dataString }.toList().reversed()

    @Test
    fun paywallOnAPremiumArticleOpensTheProfile() {
        start(premiumArticle)
        // Looked up anew on each call, so checks made after navigating back see the overlay shown
        // then, not one found before.
        val overlay = { root.views<PaywallOverlay>().first() }
        waitUntil { "More information" in texts(overlay()) }
        assertEquals(listOf("Read free for 30 days.", "More information", "Then CHF 9.- per month.", "Already a subscriber?", "Log in"), texts(overlay()))
        val scroll = { root.views<ScrollView>().first() }
        // The first text of each purchase item that is currently selected.
        val selected = { root.views<PurchaseItem>().filter { it.isSelected }.map { texts(it).first() } }

        tap(root, "More information")
        // Opening the profile is asynchronous; the scroll and selection checks below need it to be
        // shown first.
        waitUntil { main.navController.currentDestination?.id == R.id.profileFragment }
        // scrolled to the purchases, the subscription selected
        assertTrue(scroll().scrollY > 0)
        assertEquals(listOf("Monthly subscription"), selected())

        // Back returns to the article, whose overlay must show again before Log in can be tapped.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { "Already a subscriber?" in texts(overlay()) }
        tap(root, "Log in")
        waitUntil { main.navController.currentDestination?.id == R.id.profileFragment }
        // at the login
        assertEquals(0, scroll().scrollY)
        assertEquals(listOf("Account", "Log in"), texts(root).take(2))
    }

    @Test
    fun loginThroughTheBrowserAndLogout() {
        openProfile()
        tap(root, "Log in")
        // Without a browser, Log in starts nothing and instead logs a no_browser event with
        // pagetype login.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(listOf("login"), browserEvents)

        addBrowser()
        tap(root, "Log in")
        // The login page URL comes from the intent the tap started, the page the browser would
        // open.
        val loginPage = shadowOf(main).nextStartedActivity.dataString
        // The user signs in on the identity service's page; the browser follows its redirect to the app,
        // which MainActivity (single task) gets as a new intent.
        val callback = (URL("$loginPage&email=chlo%C3%A9@example.com").openConnection() as HttpURLConnection)
            .apply { instanceFollowRedirects = false }.getHeaderField("Location")
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnNewIntent(main, Intent(Intent.ACTION_VIEW, Uri.parse(callback)))
        waitUntil { "Log out" in texts(root) }
        assertTrue(texts(root).containsAll(listOf("No subscription", "Your account has no active subscription.")))
        assertTrue("Log in" !in texts(root))
        // The next start reads the e-mail from the stored token.
        assertEquals("chloé@example.com", AuthStore(PreferenceManager.getDefaultSharedPreferences(main), AppModule.provideGson()).userName)
        // The account has no premium access: a premium article stays behind the paywall.
        instrumentation.callActivityOnNewIntent(main, premiumArticle)
        // The premium article now shows the no-access text, offering More information but no Log
        // in, since the user is logged in.
        waitUntil { "Your account has no access to this article." in texts(root) }
        assertTrue("More information" in texts(root) && "Log in" !in texts(root))

        // Back leaves the article for the profile, where the login still holds.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { "Log out" in texts(root) }
        tap(root, "Log out")
        waitUntil { "Log in" in texts(root) }
        assertTrue("Log out" !in texts(root))
    }

    @Test
    fun buyAndRestoreAreAnsweredUnpaid() {
        openProfile()
        // Billing belongs to the application, so the client set here serves the profile's Buy and
        // Restore taps.
        val billing = (main.application as ApplicationBase).billing
        val client = TestBillingClient.into(billing)
        tap(root, "Day pass")
        tap(root, "Buy")
        tap(root, "Monthly subscription")
        tap(root, "Buy")
        // Tapping an item only selects it. Each Buy then sends one product query with the selected
        // item's id and kind, in tap order: the day pass as an in-app product, the subscription as
        // a subscription.
        assertEquals(listOf(listOf(DAY_PASS) to SkuType.INAPP, listOf(SUBSCRIPTION) to SkuType.SUBS), client.productQueries)
        tap(root, "Restore purchases")
        // With no purchases, Restore answers with a dialog whose title, message and button are
        // read from its window.
        assertEquals(listOf("Purchases", "No purchases could be restored.", "OK"), texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView))
        assertTrue("Unlimited access" !in texts(root))

        // The test gives billing a subscription: the check on the next resume finds it.
        client.purchases = listOf(purchase(SUBSCRIPTION, 1))
        // Called directly here, with no pause and resume of the activity.
        billing.updateBillingState()
        waitUntil { "Unlimited access" in texts(root) }
        assertTrue("Buy" !in texts(root))
    }

    @Test
    fun linksOpenInTheBrowser() {
        openProfile()
        addBrowser()
        for (link in listOf("FAQ", "Terms and conditions", "Privacy policy")) tap(root, link)
        followArticleLink()
        // The started intents in tap order, each a VIEW of an https URL: three from the profile,
        // then the article's chart link.
        assertEquals(listOf("faq.example/", "subscriptions.example/store/terms-conditions/register",
            "subscriptions.example/store/privacy-policy/register", "markets.example/chart").map { "${Intent.ACTION_VIEW} https://$it" }, startedUrls())
        // With a browser at hand, no link logs a no_browser event.
        assertEquals(emptyList<String>(), browserEvents)
    }

    @Test
    fun withoutBrowserLinksOpenNothing() {
        openProfile()
        for (link in listOf("FAQ", "Terms and conditions", "Privacy policy")) tap(root, link)
        followArticleLink()
        assertEquals(emptyList<String>(), startedUrls())
        // Each link logs its own pagetype instead, in tap order, ending with the article link.
        assertEquals(listOf("faq", "agb", "datenschutz", "article"), browserEvents)
    }

    /**
     * Opens an article from the front and makes its web view follow a link, leaving the test on
     * the article screen.
     */
    private fun followArticleLink() {
        tap(root, "Front")
        waitUntil { "Franc firms as markets close" in texts(root) }
        tap(root, "Franc firms as markets close")
        // The article's body is a web view, which appears only once the article has loaded.
        waitUntil { root.views<WebView>().isNotEmpty() }
        val web = root.views<WebView>().first()
        // The web view asks its client before it follows a tapped link.
        web.webViewClient.shouldOverrideUrlLoading(web, webRequest("https://markets.example/chart", true))
    }
}
