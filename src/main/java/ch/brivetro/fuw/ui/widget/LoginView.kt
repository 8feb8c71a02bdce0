/*
 * Builds a login prompt section in code: a bold white title with a full-width login button below
 * it, both inset from the parent's sides by a constraint set. Tapping the button calls login() on
 * the callback passed to the constructor. Assigning premiumAccessType sets visibility, so the
 * section shows only for NO_ACCESS.
 */
package ch.brivetro.fuw.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import ch.brivetro.fuw.R
import ch.brivetro.fuw.data.PremiumAccessType
import ch.brivetro.fuw.ui.LoginViewCallback
import ch.brivetro.fuw.ui.widget.param.buttonBold
import ch.brivetro.fuw.ui.widget.param.metaBold
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.button
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.*
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout._ConstraintLayout

/**
 * The lint check is suppressed because the only constructor takes a callback, so the view is built
 * in code and cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class LoginView(private val loginViewCallback: LoginViewCallback, context: Context) : _ConstraintLayout(context) {
    /**
     * The initializer writes the backing field without running the setter, so visibility keeps its
     * default until the first assignment.
     */
    var premiumAccessType: PremiumAccessType = PremiumAccessType.NO_ACCESS
        set(value) {
            field = value

            // Only shown to users without premium access
            visibility = when (value) {
                // Any other access type gives GONE, which also frees the section's layout space.
                PremiumAccessType.NO_ACCESS -> View.VISIBLE
                else -> View.GONE
            }
        }

    init {
        val marginAccountSide = dimen(R.dimen.margin_account_side)
        val marginDouble = dimen(R.dimen.margin_double)

        // view
        layoutParams = ConstraintLayout.LayoutParams(matchParent, wrapContent)
        backgroundColor = context.getColor(R.color.loginBackgroundColor)

        val titleView = textView {
            // Generated ids are needed because the constraint set connects views by id.
            id = View.generateViewId()
            metaBold(android.R.color.white)
            setText(R.string.login_section_title)
        }.lparams(matchParent, wrapContent)

        val logInButton = button {
            id = View.generateViewId()
            setBackgroundResource(R.drawable.button_background)
            buttonBold()
            setOnClickListener { loginViewCallback.login() }
            setText(R.string.paywall_login_button)
        }.lparams(matchParent, dip(49))

        // This runs after both children are added, since the constraints refer to their ids. The
        // button's top is pinned to the title's bottom, so it stacks below with a marginDouble
        // gap.
        applyConstraintSet {
            titleView {
                connect(
                    LEFT to LEFT of PARENT_ID margin marginAccountSide,
                    RIGHT to RIGHT of PARENT_ID margin marginAccountSide,
                    TOP to TOP of PARENT_ID margin marginDouble
                )
            }
            logInButton {
                connect(
                    LEFT to LEFT of PARENT_ID margin marginAccountSide,
                    RIGHT to RIGHT of PARENT_ID margin marginAccountSide,
                    TOP to BOTTOM of titleView margin marginDouble
                )
            }
        }
    }
}
