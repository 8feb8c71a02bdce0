/*
 * Builds the profile screen with Anko: a frame holds a scroll view and a hidden progress bar, and
 * the scroll view holds a vertical column of login view, purchase container and account buttons.
 * ProfileUi stores the premium access type and the preselected purchase item, and passes each
 * change on to whichever child views already exist, so these properties can be set before or after
 * createView. Setting an ABO or consumable preselection also schedules a scroll to the purchase
 * container. Account button events are passed on: logout goes to the login callback, and the
 * document links go to the navigation callback.
 */
package ch.brivetro.fuw.ui.component

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.appcompat.app.AppCompatActivity

import ch.brivetro.fuw.R
import ch.brivetro.fuw.data.PremiumAccessType
import ch.brivetro.fuw.ui.LoginViewCallback
import ch.brivetro.fuw.ui.widget.LoginView
import ch.brivetro.fuw.ui.widget.PRESELECT_ITEM_ABO
import ch.brivetro.fuw.ui.widget.PRESELECT_ITEM_CONSUMABLE
import ch.brivetro.fuw.ui.widget.PRESELECT_ITEM_NONE
import ch.brivetro.fuw.ui.widget.container.AccountButtonContainer
import ch.brivetro.fuw.ui.widget.container.InAppPurchaseContainer
import ch.brivetro.fuw.ui.widget.container.PurchaseContainer
import ch.brivetro.fuw.utility.attrAsDimen
import ch.brivetro.fuw.utility.visibleIfTrue
import ch.brivetro.fuw.utility.hideSoftKeyboard

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.wrapContent

class ProfileUi(private val navigationCallback: NavigationCallback, private val inAppPurchaseCallback: InAppPurchaseContainer.InAppPurchaseCallback, private val loginViewCallback: LoginViewCallback) : AnkoComponent<Context>, AccountButtonContainer.AccountButtonCallback {

    /**
     * Child view references stay null until createView runs, and every use goes through a safe
     * call, so setting a property before inflation only stores the value.
     */
    private var progressBar: ProgressBar? = null
    private var loginView: LoginView? = null
    private var purchaseContainer: PurchaseContainer? = null
    private var accountButtonContainer: AccountButtonContainer? = null
    private var scrollView: ScrollView? = null

    /**
     * The stored value seeds each child when it is created, and later assignments are copied to
     * the three children that accept it.
     */
    var premiumAccessType: PremiumAccessType = PremiumAccessType.NO_ACCESS
        set(premiumAccessType) {
            field = premiumAccessType
            purchaseContainer?.premiumAccessType = premiumAccessType
            accountButtonContainer?.premiumAccessType = premiumAccessType
            loginView?.premiumAccessType = premiumAccessType
        }

    /**
     * Only the purchase container receives this value, and every assignment also asks for a scroll
     * update.
     */
    var preselectedItem: Int = PRESELECT_ITEM_NONE
        set(preselectedItem) {
            field = preselectedItem
            purchaseContainer?.preselectedItem = preselectedItem
            updateScrollPosition()
        }

    /**
     * Returning false leaves the touch unconsumed, so children of the column still receive it; the
     * cast succeeds only when the view's context is an AppCompatActivity.
     */
    private fun hideKeyboardOnTouch(view: _LinearLayout, touchedView: View, motionEvent: MotionEvent): Boolean {
        val activity = view.context as AppCompatActivity
        activity.hideSoftKeyboard()
        return false
    }

    private fun updateScrollPosition() {
        // Items 0 and 1 scroll the purchase options into view
        if (preselectedItem == PRESELECT_ITEM_ABO || preselectedItem == PRESELECT_ITEM_CONSUMABLE) {
            // The post defers the scroll until after layout, when purchaseContainer has its
            // laid-out top rather than 0.
            scrollView?.post { scrollToPurchases(this) }
        }
    }

    private fun scrollToPurchases(profileUi: ProfileUi) {
        // Falls back to scrolling to the very top when the purchase container has not been
        // created.
        profileUi.scrollView?.scrollTo(0, profileUi.purchaseContainer?.top ?: 0)
    }

    override fun createView(ui: AnkoContext<Context>) = with(ui) {
        frameLayout {
            this@ProfileUi.scrollView = scrollView {
                linearLayout {
                    orientation = LinearLayout.VERTICAL
                    setOnTouchListener self@ { view, event ->
                        return@self hideKeyboardOnTouch(this@linearLayout, view, event)
                    }

                    loginView = ankoView({ LoginView(loginViewCallback, it) }, theme = 0) {
                        this.premiumAccessType = this@ProfileUi.premiumAccessType
                        // Assigning the property to itself runs its setter again, which forwards
                        // the value to purchaseContainer and requests the scroll with whatever
                        // references are set at this moment.
                        this@ProfileUi.preselectedItem = this@ProfileUi.preselectedItem
                    }
                    purchaseContainer = ankoView({ PurchaseContainer(inAppPurchaseCallback, it) }, theme = 0) {
                        this.premiumAccessType = this@ProfileUi.premiumAccessType
                        // Here the receiver is the PurchaseContainer, so preselectedItem names the
                        // container's own property.
                        preselectedItem = this@ProfileUi.preselectedItem
                    }.lparams {
                        width = matchParent
                        // A height of 0 with weight 1 gives the purchase container whatever height
                        // the column has left after the login view and account buttons.
                        height = dip(0)
                        weight = 1f
                    }
                    accountButtonContainer = ankoView({ AccountButtonContainer(this@ProfileUi, it) }, theme = 0) {
                        premiumAccessType = this@ProfileUi.premiumAccessType
                    }
                }.lparams {
                    // Filling the viewport makes the column at least as tall as the screen, so the
                    // weighted container can grow; the bottom padding equal to the theme's action
                    // bar size keeps the last buttons clear of it.
                    isFillViewport = true
                    bottomPadding = context.attrAsDimen(android.R.attr.actionBarSize)
                    width = matchParent
                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                }
                updateScrollPosition()
            }
            // The frame draws the progress bar over the scroll content; it stays gone until
            // showLoadingIndicator is set.
            this@ProfileUi.progressBar = progressBar {
                id = R.id.profile_progressBar
                visibility = View.GONE
            }.lparams(wrapContent, wrapContent) {
                margin = context.dimen(R.dimen.margin_quadruple)
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    /**
     * Before createView the getter returns false and the setter has no effect, because progressBar
     * is still null.
     */
    var showLoadingIndicator: Boolean
        get() = progressBar?.visibility == View.VISIBLE
        set(show) {
            progressBar?.visibility = show.visibleIfTrue
        }

    override fun logout() {
        loginViewCallback.logout()
        // After logout the view scrolls smoothly back to the top, where the login view sits.
        scrollView?.smoothScrollTo(0, 0)
    }

    override fun openAGB() {
        navigationCallback.openAgb()
    }

    override fun openFaq() {
        navigationCallback.openFaq()
    }

    override fun openPrivacyPolicy() {
        navigationCallback.openPrivacyPolicy()
    }

    /**
     * Implemented by the host so that the account button actions can open the terms, privacy
     * policy and FAQ screens.
     */
    interface NavigationCallback {
        fun openAgb()
        fun openPrivacyPolicy()
        fun openFaq()
    }
}
