/*
 * Runs the profile and subscription screen, whose view ProfileUi builds and which calls back into
 * this fragment for login, purchases and links. onAttach injects the dependencies, so it must run
 * before onActivityCreated uses viewModelFactory. onActivityCreated reads the navigation arguments
 * and observes the activity-scoped PaywallViewModel, which keeps profileUi's premium access type
 * current, then applies the preselected item. User actions go to BillingRepository and
 * LoginHelper, and external pages open in a browser, with a missing browser reported to analytics.
 */
package ch.brivetro.fuw.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.LoginHelper
import ch.brivetro.fuw.data.PaywallDto
import ch.brivetro.fuw.data.PremiumAccessType
import ch.brivetro.fuw.data.repository.BillingRepository
import ch.brivetro.fuw.data.viewmodel.PaywallViewModel
import ch.brivetro.fuw.data.viewmodel.ViewModelFactory
import ch.brivetro.fuw.ui.LoginViewCallback
import ch.brivetro.fuw.ui.component.ProfileUi
import ch.brivetro.fuw.ui.widget.PRESELECT_ITEM_LOGIN
import ch.brivetro.fuw.ui.widget.container.InAppPurchase
import ch.brivetro.fuw.ui.widget.container.InAppPurchaseContainer
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper
import ch.brivetro.fuw.utility.mainActivityComponent

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert

import kotlinx.coroutines.launch

import timber.log.Timber

class ProfileFragment : Fragment(), LoginViewCallback, InAppPurchaseContainer.InAppPurchaseCallback,
        ProfileUi.NavigationCallback {

    @Inject lateinit var analytics: FirebaseAnalyticsWrapper

    @Inject lateinit var billingRepository: BillingRepository

    @Inject lateinit var loginHelper: LoginHelper

    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built when the fragment is constructed, before injection, so it holds only callback
     * references; its view is created later in onCreateView.
     */
    val profileUi: ProfileUi = ProfileUi(
            loginViewCallback = this,
            inAppPurchaseCallback = this,
            navigationCallback = this
    )

    /**
     * A null status, such as before the first load, is shown as NO_ACCESS.
     */
    private fun updatePremiumAccess(dto: PaywallDto?) {
        Timber.d("paywall: $dto")
        profileUi.premiumAccessType = dto?.type ?: PremiumAccessType.NO_ACCESS
    }

    /**
     * Reads the status once, at call time. Only the pair NO_ACCESS_LOGGED_IN with
     * PRESELECT_ITEM_LOGIN is skipped; a status not yet loaded gives null, which differs from
     * NO_ACCESS_LOGGED_IN, so the item is applied.
     */
    private fun applyPreselectedItem(paywallModel: PaywallViewModel, preselectedItem: Int) {
       val currentPremiumAccess = paywallModel.paywallStatus.value?.celeraOnePremiumAccessType

        // item 2 is not preselected for logged-in users without premium access
        if (currentPremiumAccess != PremiumAccessType.NO_ACCESS_LOGGED_IN || preselectedItem != PRESELECT_ITEM_LOGIN) {
            profileUi.preselectedItem = preselectedItem
        }
    }

    override fun buyProduct(product: InAppPurchase) {
        when (product) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            InAppPurchase.SUBSCRIPTION -> billingRepository.buySubscription(requireActivity())
            InAppPurchase.CONSUMABLE -> billingRepository.buyDayPass(requireActivity())
            else -> Unit
        }
    }

    override fun login() {
        // Runs in the fragment's lifecycleScope, so the login coroutine is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch { loginHelper.login(requireContext()) }
    }

    override fun logout() {
        loginHelper.logout(requireActivity())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args: ProfileFragmentArgs? = arguments?.let { ProfileFragmentArgs.fromBundle(it) }

        // Without an argument bundle there is no item to preselect, so the screen leaves the back
        // stack.
        if (args == null) {
            Timber.e("ProfileFragment: No arguments given.")
            findNavController().popBackStack()
            return
        }

        val preselectedItem = args.preselectedItem
        // Scoped to the activity, so every fragment of that activity shares this view model and
        // its paywall status.
        val paywallModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
                PaywallViewModel::class.java)

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // set up again on the next onActivityCreated.
        paywallModel.paywallStatus.observe(viewLifecycleOwner) { updatePremiumAccess(it) }

        applyPreselectedItem(paywallModel, preselectedItem)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills all @Inject fields; onAttach comes before onCreateView and onActivityCreated,
        // which rely on them.
        mainActivityComponent.newProfileFragmentComponent().build().inject(this)
    }

    override fun onBrowserNotFound() {
        // Labelled "password forgotten" so this failure is kept apart from the agb, faq and
        // datenschutz browser errors.
        analytics.logBrowserError("password forgotten")
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return profileUi.createView(AnkoContext.create(requireContext()))
    }

    override fun onResume() {
        super.onResume()
        // Netmetrix tracking is turned off here because onStart calls callNetMetrix on its own.
        analytics.logScreen("abo", trackNetmetrix = false)
    }

    override fun onStart() {
        super.onStart()
        analytics.callNetMetrix()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun openAgb() {
        analytics.logScreen("agb", trackNetmetrix = false)
        // startActivity throws ActivityNotFoundException when no app handles ACTION_VIEW; the
        // catch reports it instead of crashing.
        try {
            val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://subscriptions.example/store/terms-conditions/register")
            )
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            analytics.logBrowserError("agb")
        }
    }

    override fun openFaq() {
        // Same browser handling as openAgb, but no screen view is logged.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://faq.example/"))
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            analytics.logBrowserError("faq")
        }
    }

    override fun openPrivacyPolicy() {
        analytics.logScreen("datenschutz", trackNetmetrix = false)
        try {
            val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://subscriptions.example/store/privacy-policy/register")
            )
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            analytics.logBrowserError("datenschutz")
        }
    }

    override fun restorePurchases() {
        // The indicator is shown before the asynchronous restore starts; the first callback covers
        // success and the second failure, and both hide it before showing their alert.
        profileUi.showLoadingIndicator = true

        billingRepository.restoreBillingState({
            profileUi.showLoadingIndicator = false
            requireActivity().alert(R.string.account_purchase_restored, R.string.account_purchase_restored_title) {
                positiveButton(android.R.string.ok) { }
            }.show()
        }, {
            profileUi.showLoadingIndicator = false
            requireActivity().alert(R.string.account_purchase_restore_failed, R.string.account_purchase_restored_title) {
                positiveButton(android.R.string.ok) { }
            }.show()
        })
    }
}
