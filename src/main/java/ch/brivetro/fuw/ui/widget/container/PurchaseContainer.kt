/*
 * Builds a vertical, gradient-backed purchase screen from a fixed stack of child views and
 * switches them by access level. Construction adds a title, a header, a logged-in container, an
 * in-app purchase container and an unlimited-access container, and places each of the first four
 * in the visibility groups it belongs to. Assigning premiumAccessType hides every grouped view,
 * reveals one group, and forwards the value to the unlimited-access container, which sits outside
 * the groups and is never hidden here. preselectedItem is only passed through to the in-app
 * purchase container.
 */
package ch.brivetro.fuw.ui.widget.container

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import ch.brivetro.fuw.R
import ch.brivetro.fuw.data.PremiumAccessType
import ch.brivetro.fuw.data.PremiumAccessType.NO_ACCESS
import ch.brivetro.fuw.data.PremiumAccessType.NO_ACCESS_LOGGED_IN
import ch.brivetro.fuw.ui.widget.HeaderView
import ch.brivetro.fuw.ui.widget.PRESELECT_ITEM_NONE
import ch.brivetro.fuw.ui.widget.param.metaBold
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * Lint expects custom views to offer the framework's inflation constructors, but this one also
 * needs a callback, so it can only be created from code, as purchaseContainer does.
 */
@SuppressLint("ViewConstructor")
class PurchaseContainer(callback: InAppPurchaseContainer.InAppPurchaseCallback, context: Context) :  _LinearLayout(context) {

    /**
     * Holds every view the access setter may hide. Until premiumAccessType is first assigned, all
     * of them keep their default visible state, even though the field starts at NO_ACCESS.
     */
    private val allViews = mutableListOf<View>()
    private val noAccessViews = mutableListOf<View>()
    private val loggedInViews = mutableListOf<View>()
    private val premiumViews = mutableListOf<View>()

    var premiumAccessType: PremiumAccessType = NO_ACCESS
        set(value) {
            field = value

            // Hiding everything first is needed because views sit in several groups. For example,
            // switching from NO_ACCESS to NO_ACCESS_LOGGED_IN hides the title, then shows the
            // header, the logged-in container and the in-app purchase container.
            allViews.forEach { it.visibility = View.GONE }

            // Any type other than the two no-access values shows only the header, since
            // premiumViews holds nothing else.
            when(value) {
                NO_ACCESS -> noAccessViews.forEach { it.visibility = View.VISIBLE }
                NO_ACCESS_LOGGED_IN -> loggedInViews.forEach { it.visibility = View.VISIBLE }
                else -> premiumViews.forEach { it.visibility = View.VISIBLE }
            }

            // The unlimited-access container receives the value instead of being hidden. The safe
            // call skips it while it is still null.
            unlimitedAccessContainer?.premiumAccessType = value
        }

    var preselectedItem: Int = PRESELECT_ITEM_NONE
        set(value) {
            field = value

            inAppPurchaseContainer.preselectedItem = value
        }

    private val inAppPurchaseContainer: InAppPurchaseContainer

    private var unlimitedAccessContainer: UnlimitedAccessContainer? = null

    init {

        val marginAccountSide = dimen(R.dimen.margin_account_side)
        val marginDouble = dimen(R.dimen.margin_double)
        val marginTriple = dimen(R.dimen.margin_triple)

        backgroundResource = R.drawable.vertical_gradient

        orientation = LinearLayout.VERTICAL
        leftPadding = marginAccountSide
        rightPadding = marginAccountSide

        textView {

            metaBold(android.R.color.white)
            bottomPadding = marginDouble

            textResource = R.string.account_selection_title
        }.lparams(width = matchParent) {
            topMargin = marginTriple
        }.also {
            allViews.add(it)
            noAccessViews.add(it)
        }

        ankoView({ HeaderView(it) }, 0) {
            textResource = R.string.app_name
        }.lparams {
            topMargin = marginTriple
            gravity = Gravity.CENTER
        }.also {
            allViews.add(it)
            loggedInViews.add(it)
            premiumViews.add(it)
        }

        ankoView({ CeleraoneLoggedInNoAboContainer(it) }, 0) {}
            .lparams(width = matchParent) {
                topMargin = marginTriple
            }.also {
                allViews.add(it)
                loggedInViews.add(it)
            }

        inAppPurchaseContainer = ankoView({ InAppPurchaseContainer(callback, it) }, 0) {}
                .lparams(width = matchParent, height = wrapContent)
                .also {
                    allViews.add(it)
                    noAccessViews.add(it)
                    loggedInViews.add(it)
                }

        // The lambda's receiver is the new container, so this copies this view's current access
        // type, NO_ACCESS at construction, into it.
        unlimitedAccessContainer = ankoView({ UnlimitedAccessContainer(it) }, 0) {
                premiumAccessType = this@PurchaseContainer.premiumAccessType
            }
            .lparams(width = matchParent, height = wrapContent) {
                topMargin = marginTriple
            }
    }
}
