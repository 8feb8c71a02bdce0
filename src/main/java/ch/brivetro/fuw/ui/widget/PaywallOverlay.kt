/*
 * A full-screen overlay that swallows every touch so the content beneath it cannot be used, and
 * shows a paywall on top. It has a fading gradient at the top, a purchase block of trial text, a
 * purchase button and a price line over a second gradient, and a blue login area at the bottom.
 * The constraint set stacks these from the bottom up, so each region's height follows the content
 * below it. Button presses go to the callback with a preselect constant. The loggedIn setter swaps
 * the hint text and shows or hides the login button.
 */
package ch.brivetro.fuw.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.param.detail
import ch.brivetro.fuw.ui.widget.param.metaBold
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout._ConstraintLayout
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.matchConstraint

@SuppressLint("ViewConstructor")
class PaywallOverlay(val callback: PaywallOverlayCallback, context: Context) : _ConstraintLayout(context) {

    /**
     * The false initializer does not run the setter, so at construction the views keep their init
     * state: the login hint text is set and the login button is visible.
     */
    var loggedIn: Boolean = false
        set(loggedIn) {
            field = loggedIn

            if (loggedIn) {
                loginHint.setText(R.string.paywall_logged_in_missing_access)
                // The hint's bottom is tied to the login button's top, so this padding keeps the
                // text off the blue area's bottom edge once the button is gone.
                loginHint.bottomPadding = context.dimen(R.dimen.margin_double)
                loginButton.visibility = View.GONE
            } else {
                loginHint.setText(R.string.paywall_login_hint)
                loginHint.bottomPadding = 0
                loginButton.visibility = View.VISIBLE
            }
        }

    private val loginHint: TextView
    private val loginButton: UnderlinedTextView

    init {
        // Both margins are resolved once here and reused by the views and the constraint set
        // below.
        val defaultMargin = dimen(R.dimen.margin_double)
        val accountSideMargin = dimen(R.dimen.margin_account_side)

        // default layout params
        layoutParams = ConstraintLayout.LayoutParams(matchParent, matchParent)

        // consume all touch events
        setOnTouchListener { _, _ -> true }

        // background gradient
        val gradient = view {
            id = View.generateViewId()
            setBackgroundResource(R.drawable.paywall_overlay_fade_gradient)
        }
        // matchConstraint makes the size come entirely from the connections in applyConstraintSet.
        gradient.layoutParams = ConstraintLayout.LayoutParams(matchConstraint, matchConstraint)

        // vertical gradient
        val verticalGradient = view {
            id = View.generateViewId()
            setBackgroundResource(R.drawable.vertical_gradient)
        }
        verticalGradient.layoutParams = ConstraintLayout.LayoutParams(matchConstraint, matchConstraint)

        // clickable area
        val clickableArea = view {
            id = View.generateViewId()
            setBackgroundColor(context.getColor(R.color.blue))

            // When logged in, a tap on the blue area does nothing, but the area still takes the
            // click.
            setOnClickListener {
                if (!loggedIn) {
                    callback.paywallOverlayButtonPressed(PRESELECT_ITEM_LOGIN)
                }
            }
        }
        clickableArea.layoutParams = ConstraintLayout.LayoutParams(matchConstraint, matchConstraint)

        // trial text
        val trialText = textView {
            id = View.generateViewId()
            metaBold(android.R.color.white)
            gravity = Gravity.CENTER
            topPadding = defaultMargin
            setText(R.string.paywall_trial_period)
        }
        // A width of 0 acts as match-constraint, so the text spans between its left and right
        // connections.
        trialText.layoutParams = ConstraintLayout.LayoutParams(0, wrapContent)

        // purchase button
        val purchaseButton = ankoView({ InAppPurchaseButton(true, context.getString(R.string.paywall_more_info_button), it) }, theme = 0) {
            id = View.generateViewId()

            setOnClickListener {
                // The purchase button reports a different preselect constant than the login area,
                // so the callback can tell the two entry points apart.
                callback.paywallOverlayButtonPressed(PRESELECT_ITEM_ABO)
            }
        }
        purchaseButton.layoutParams = ConstraintLayout.LayoutParams(matchConstraint, wrapContent)

        // after trial text
        val afterTrialText = textView {
            id = View.generateViewId()
            detail(android.R.color.white)
            gravity = Gravity.CENTER
            topPadding = defaultMargin
            // The price is passed as a fixed format argument into the string resource, not read
            // from a store.
            text = context.getString(R.string.paywall_after_trial_period, "CHF 9.-")
        }
        afterTrialText.layoutParams = ConstraintLayout.LayoutParams(matchConstraint, wrapContent)

        // login hint
        loginHint = textView {
            id = View.generateViewId()
            detail(android.R.color.white)
            gravity = Gravity.CENTER
            topPadding = defaultMargin
            setText(R.string.paywall_login_hint)
        }
        loginHint.layoutParams = ConstraintLayout.LayoutParams(matchParent, wrapContent)

        // login button
        loginButton = ankoView({ UnderlinedTextView(R.string.login_button, 2, it) }, theme = 0) {
            id = View.generateViewId()

            // Only the wrapped text view gets the bold white style.
            textView.metaBold(android.R.color.white)
        }

        // None of the content views has a top constraint, so each hangs from the one below it. The
        // login button sits defaultMargin above the parent bottom. The hint sits on the button,
        // and the trial text, purchase button and price line stack above the vertical gradient's
        // bottom.
        applyConstraintSet {
            // The top gradient fills everything above the purchase block. Its height is whatever
            // the purchase block and login area leave over.
            gradient { connect(
                    TOP to TOP of PARENT_ID,
                    LEFT to LEFT of PARENT_ID,
                    RIGHT to RIGHT of PARENT_ID,
                    BOTTOM to TOP of verticalGradient
            ) }

            // The gradient runs from the trial text's top down to the blue area's top, so it grows
            // with the purchase block's content.
            verticalGradient { connect(
                    TOP to TOP of trialText,
                    LEFT to LEFT of PARENT_ID,
                    RIGHT to RIGHT of PARENT_ID,
                    BOTTOM to TOP of clickableArea
            ) }

            // The blue area starts at the hint's top edge, so it grows when the hint gets longer
            // or gains padding.
            clickableArea { connect(
                    TOP to TOP of loginHint,
                    LEFT to LEFT of PARENT_ID,
                    RIGHT to RIGHT of PARENT_ID,
                    BOTTOM to BOTTOM of PARENT_ID
            ) }

            trialText { connect(
                    LEFT to LEFT of verticalGradient margin accountSideMargin,
                    RIGHT to RIGHT of verticalGradient margin accountSideMargin,
                    BOTTOM to TOP of purchaseButton margin defaultMargin
            ) }

            purchaseButton { connect(
                    LEFT to LEFT of verticalGradient margin accountSideMargin,
                    RIGHT to RIGHT of verticalGradient margin accountSideMargin,
                    BOTTOM to TOP of afterTrialText margin dimen(R.dimen.margin_single)
            ) }

            // The price line's bottom connection, margin_triple above the gradient's bottom,
            // anchors the whole purchase stack.
            afterTrialText { connect(
                    LEFT to LEFT of verticalGradient margin accountSideMargin,
                    RIGHT to RIGHT of verticalGradient margin accountSideMargin,
                    BOTTOM to BOTTOM of verticalGradient margin dimen(R.dimen.margin_triple)
            ) }

            loginHint { connect(
                    LEFT to LEFT of clickableArea margin accountSideMargin,
                    RIGHT to RIGHT of clickableArea margin accountSideMargin,
                    BOTTOM to TOP of loginButton
            ) }

            // Without side margins the login button is centred across the full width of the blue
            // area.
            loginButton { connect(
                    LEFT to LEFT of clickableArea,
                    RIGHT to RIGHT of clickableArea,
                    BOTTOM to BOTTOM of clickableArea margin defaultMargin
            ) }
        }
    }

    /**
     * The overlay itself only calls paywallOverlayButtonPressed. The other two methods are part of
     * the contract for implementers.
     */
    interface PaywallOverlayCallback {
        fun onArticleShow()

        fun onPaywallHit()

        fun paywallOverlayButtonPressed(preselectedItem: Int)
    }
}
