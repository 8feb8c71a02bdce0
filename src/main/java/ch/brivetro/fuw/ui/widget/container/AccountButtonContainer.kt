/*
 * Vertical stack of four full-width rows: logout, FAQ, terms and privacy policy. Each row forwards
 * its click to the matching AccountButtonCallback method. The callback is handed to each click
 * handler rather than stored in a field. After construction only the logout row changes: assigning
 * premiumAccessType sets that row's visibility from the type's loggedIn flag.
 */
package ch.brivetro.fuw.ui.widget.container

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import ch.brivetro.fuw.R
import ch.brivetro.fuw.data.PremiumAccessType
import ch.brivetro.fuw.ui.widget.AccountButtonView
import ch.brivetro.fuw.utility.visibleIfTrue
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

/**
 * The lint warning is suppressed because the required callback parameter rules out the standard
 * view constructors.
 */
@SuppressLint("ViewConstructor")
class AccountButtonContainer(callback: AccountButtonCallback, context: Context) : _LinearLayout(context) {

    private val logoutButton: AccountButtonView

    /**
     * A Kotlin property initializer bypasses the custom setter, so the logout row keeps its
     * default visibility until the first assignment.
     */
    var premiumAccessType: PremiumAccessType = PremiumAccessType.NO_ACCESS
        set(value) {
            field = value
            logoutButton.visibility = value.loggedIn.visibleIfTrue
        }

    init {
        orientation = LinearLayout.VERTICAL

        // Unlike the other rows, this one is kept in a field so the setter can toggle it. The
        // boolean argument is false for logout and FAQ and true for terms and privacy.
        logoutButton = ankoView({ AccountButtonView(R.string.account_logout_button, false, it) }, 0) {
            setOnClickListener { logoutClicked(callback, it) }
        }.lparams(width = matchParent, height = wrapContent)

        ankoView({ AccountButtonView(R.string.account_faq_button, false, it) }, 0) {
            setOnClickListener { faqClicked(callback, it) }
        }.lparams(width = matchParent, height = wrapContent)

        ankoView({ AccountButtonView(R.string.account_terms_and_conditions_button, true, it) }, 0) {
            setOnClickListener { termsClicked(callback, it) }
        }.lparams(width = matchParent, height = wrapContent)

        ankoView({ AccountButtonView(R.string.account_privacy_policy_button, true, it) }, 0) {
            setOnClickListener { privacyPolicyClicked(callback, it) }
        }.lparams(width = matchParent, height = wrapContent)
    }

    /**
     * Each handler ignores the clicked view and only delegates to the callback.
     */
    private fun logoutClicked(callback: AccountButtonCallback, view: View) {
        callback.logout()
    }

    private fun faqClicked(callback: AccountButtonCallback, view: View) {
        callback.openFaq()
    }

    private fun termsClicked(callback: AccountButtonCallback, view: View) {
        callback.openAGB()
    }

    private fun privacyPolicyClicked(callback: AccountButtonCallback, view: View) {
        callback.openPrivacyPolicy()
    }

    interface AccountButtonCallback {
        fun openFaq()
        fun openAGB()
        fun openPrivacyPolicy()
        fun logout()
    }
}
