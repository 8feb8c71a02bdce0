/*
 * Builds a vertical purchase screen in which a subscription item and a day-pass item act as one
 * choice, followed by a buy button, a restore-purchases area and legal text. The selection lives
 * only in the two PurchaseItem views: tapping either item selects it and clears the other, and
 * preselectedItem can set both at once. On a buy click the code reads the subscription item's
 * isSelected and sends SUBSCRIPTION or CONSUMABLE to the listener, while a tap in the restore area
 * calls restorePurchases.
 */
package ch.brivetro.fuw.ui.widget.container

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import ch.brivetro.fuw.BuildConfig
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.PRESELECT_ITEM_ABO
import ch.brivetro.fuw.ui.widget.PRESELECT_ITEM_CONSUMABLE
import ch.brivetro.fuw.ui.widget.PRESELECT_ITEM_LOGIN
import ch.brivetro.fuw.ui.widget.PurchaseItem
import ch.brivetro.fuw.ui.widget.UnderlinedTextView
import ch.brivetro.fuw.ui.widget.param.buttonBold
import ch.brivetro.fuw.ui.widget.param.label
import ch.brivetro.fuw.ui.widget.param.tiny
import org.jetbrains.anko.button
import org.jetbrains.anko.textView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout

/**
 * The constructor takes a callback besides the Context, so this view can only be created in code,
 * as the builder function does.
 */
@SuppressLint("ViewConstructor")
class InAppPurchaseContainer(listener: InAppPurchaseCallback, context: Context) : _LinearLayout(context) {
    private val subscriptionItem: PurchaseItem
    private val dayPassItem: PurchaseItem

    /**
     * Gets the product chosen at the moment of the buy click, and any tap in the restore area.
     */
    interface InAppPurchaseCallback {
        fun buyProduct(product: InAppPurchase)
        fun restorePurchases()
    }

    private val singleMargin = context.dimen(R.dimen.margin_single)
    private val doubleMargin = context.dimen(R.dimen.margin_double)
    private val tripleMargin = context.dimen(R.dimen.margin_triple)

    /**
     * This is declared before the init block, so its default is already set when init reads it,
     * which leaves the subscription selected at construction. PRESELECT_ITEM_CONSUMABLE selects
     * the day pass, and PRESELECT_ITEM_LOGIN or PRESELECT_ITEM_ABO selects the subscription. Any
     * other value is stored but leaves both items unchanged.
     */
    var preselectedItem: Int = PRESELECT_ITEM_ABO
        set(value) {
            field = value
            when (preselectedItem) {
                PRESELECT_ITEM_CONSUMABLE -> { subscriptionItem.setSelected = false; dayPassItem.setSelected = true }
                PRESELECT_ITEM_LOGIN, PRESELECT_ITEM_ABO -> { subscriptionItem.setSelected = true; dayPassItem.setSelected = false }
            }
        }

    init {
        orientation = LinearLayout.VERTICAL

        val subscriptionTitle = context.getString(R.string.account_monthly_abo_title)
        // The price is passed as a format argument into the contract string resource.
        val subscriptionContract = context.getString(R.string.account_monthly_abo_contract, "CHF 9.-")
        val subscriptionDescription = context.getString(R.string.account_monthly_abo_description)
        subscriptionItem = ankoView({ PurchaseItem(it, subscriptionTitle, subscriptionContract, subscriptionDescription) }, theme = 0) {
            setSelected = (preselectedItem == PRESELECT_ITEM_ABO)
        }

        val dayPassTitle = context.getString(R.string.account_daypass_title)
        val dayPassContract = context.getString(R.string.account_daypass_contract, "CHF 2.-")
        val dayPassDescription = context.getString(R.string.account_daypass_description)
        dayPassItem = ankoView({ PurchaseItem(it, dayPassTitle, dayPassContract, dayPassDescription) }, theme = 0) {
            setSelected = (preselectedItem == PRESELECT_ITEM_CONSUMABLE)
            // SHOW_DAY_PASS is a build flag, and when it is false the day-pass row takes no space
            // in the layout.
            visibility = if (BuildConfig.SHOW_DAY_PASS) View.VISIBLE else View.GONE
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = singleMargin
        }

        button {
            backgroundResource = R.drawable.button_background
            buttonBold()
            setOnClickListener { onBuyClick(listener, it) }
            setText(R.string.account_buy_button)
        }.lparams(width = matchParent, height = dip(49)) {
            topMargin = singleMargin
        }

        constraintLayout {
            // The listener sits on the whole constraint layout, so a tap on either text or on the
            // padding restores purchases.
            setOnClickListener { onRestoreClick(listener, it) }
            val differentDeviceText = textView {
                // The view needs an id because the constraint set below connects views by id.
                id = View.generateViewId()
                label(android.R.color.white)
                setText(R.string.account_different_device)
            }

            val restorePurchasesText = ankoView({ UnderlinedTextView(R.string.account_restore_purchases, 1, it) }, theme = 0) {
                id = View.generateViewId()
                textView.label(android.R.color.white)
            }

            // Place the restore link below the explanation text
            applyConstraintSet {
                restorePurchasesText {
                    connect(TOP to BOTTOM of differentDeviceText)
                }
            }
            bottomPadding = tripleMargin
        }.lparams(width = matchParent) {
            topMargin = doubleMargin
        }

        textView {
            tiny(android.R.color.white)
            bottomPadding = tripleMargin
            setText(R.string.account_legal_text)
        }

        // Listeners are attached only after both items exist, because each handler clears the
        // other item.
        subscriptionItem.setOnClickListener { onSubscriptionClick(it) }
        dayPassItem.setOnClickListener { onDayPassClick(it) }
    }

    private fun onSubscriptionClick(view: View) {
        (view as PurchaseItem).setSelected = true
        dayPassItem.setSelected = false
    }

    private fun onDayPassClick(view: View) {
        (view as PurchaseItem).setSelected = true
        subscriptionItem.setSelected = false
    }

    private fun onBuyClick(listener: InAppPurchaseCallback, view: View) {
        // Uses isSelected at click time: true buys SUBSCRIPTION, and false buys CONSUMABLE.
        when (subscriptionItem.isSelected) {
            true  -> listener.buyProduct(InAppPurchase.SUBSCRIPTION)
            false -> listener.buyProduct(InAppPurchase.CONSUMABLE)
        }
    }

    private fun onRestoreClick(listener: InAppPurchaseCallback, view: View) {
        listener.restorePurchases()
    }
}
