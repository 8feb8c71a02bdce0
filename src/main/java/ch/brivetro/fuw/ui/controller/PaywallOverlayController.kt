/*
 * Drives an article screen's paywall overlay from a paywall view model's combined info.
 * Construction starts an entitlement renewal in the fragment's lifecycle scope. Assigning
 * viewModel then observes the pair of premium flag and access type, with the fragment as lifecycle
 * owner. Each non-null pair sets the overlay's visibility and logged-in flag and reports either
 * onPaywallHit or onArticleShow to the overlay's callback.
 */
package ch.brivetro.fuw.ui.controller

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import ch.brivetro.fuw.communication.LoginHelper
import ch.brivetro.fuw.data.PremiumAccessType
import ch.brivetro.fuw.data.viewmodel.PaywallViewModel
import ch.brivetro.fuw.ui.widget.PaywallOverlay
import kotlinx.coroutines.launch
import timber.log.Timber

class PaywallOverlayController(
    private val fragment: Fragment,
    private val paywallOverlay: PaywallOverlay,
    loginHelper: LoginHelper
) {

    init {
        fragment.lifecycleScope.launch {
            loginHelper.renewEntitlements()
        }
    }

    var viewModel: PaywallViewModel? = null
        set(value) {
            field = value
            // Each non-null assignment adds another observer; assigning null clears the field but
            // leaves earlier observers registered.
            value?.let { observeCombinedPaywallInfo(it) }
        }

    private fun observeCombinedPaywallInfo(viewModel: PaywallViewModel) {
        viewModel.getCombinedPaywallInfo().observe(fragment, Observer {
            if (it == null) return@Observer
            val (articleIsPremium, premiumAccessType) = it
            updateOverlayState(articleIsPremium, premiumAccessType)
        })
    }

    private fun updateOverlayState(articleIsPremium: Boolean?, premiumAccessType: PremiumAccessType?) {
        Timber.d("premium content: $articleIsPremium, paywall status: $premiumAccessType")
        // A null premium flag counts as free content, the same as false, so the overlay hides
        // whatever the access type is.
        if (articleIsPremium != true) {
            paywallOverlay.visibility = View.GONE
            paywallOverlay.callback.onArticleShow()
            return
        }
        when (premiumAccessType) {
            PremiumAccessType.NO_ACCESS -> {
                paywallOverlay.loggedIn = false
                paywallOverlay.visibility = View.VISIBLE
                paywallOverlay.callback.onPaywallHit()
            }
            PremiumAccessType.NO_ACCESS_LOGGED_IN -> {
                paywallOverlay.loggedIn = true
                paywallOverlay.visibility = View.VISIBLE
                paywallOverlay.callback.onPaywallHit()
            }
            // With no access type yet, the article is reported as shown but the overlay keeps its
            // current visibility.
            null -> {
                paywallOverlay.callback.onArticleShow()
            }
            else -> {
                paywallOverlay.visibility = View.GONE
                paywallOverlay.callback.onArticleShow()
            }
        }
    }
}
