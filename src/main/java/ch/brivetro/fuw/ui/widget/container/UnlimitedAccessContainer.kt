/*
 * Shows a highlighted row with a check icon and bold unlimited-access text above a centered white
 * thank-you message. The children are built once in init, and afterwards only assigning
 * premiumAccessType changes the view, setting its visibility from the type's premiumAccess flag.
 * The initial NO_ACCESS value bypasses the setter, so the container stays visible until a type is
 * assigned.
 */
package ch.brivetro.fuw.ui.widget.container

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import ch.brivetro.fuw.R
import ch.brivetro.fuw.data.PremiumAccessType
import ch.brivetro.fuw.ui.widget.param.detail
import ch.brivetro.fuw.ui.widget.param.metaBold
import ch.brivetro.fuw.utility.visibleIfTrue
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * Only a Context constructor exists, which lint warns about; the view can be created in code but
 * not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class UnlimitedAccessContainer(context: Context) : _LinearLayout(context) {

    var premiumAccessType: PremiumAccessType = PremiumAccessType.NO_ACCESS
        set(value) {
            field = value
            visibility = value.premiumAccess.visibleIfTrue
        }

    init {
        orientation = VERTICAL

        linearLayout {
            orientation = HORIZONTAL
            backgroundResource = R.drawable.purchase_item_background
            // The selected state is set here and never cleared, so the row's background always
            // draws in that state.
            isSelected = true
            imageView(R.drawable.ic_check).lparams(dip(18), dip(15)) {
                leftMargin = dimen(R.dimen.margin_double)
                topMargin = dip(24)
            }
            textView {
                metaBold(android.R.color.white)
                setText(R.string.account_unlimited_access_indicator)
            }.lparams(wrapContent, wrapContent) {
                margin = dimen(R.dimen.margin_double)
            }
        }.lparams(matchParent, wrapContent)

        textView {
            detail(android.R.color.white)
            gravity = Gravity.CENTER_HORIZONTAL
            bottomPadding = dip(60)
            setText(R.string.account_thank_you)
        }.lparams(wrapContent, wrapContent) {
            margin = dimen(R.dimen.margin_triple)
        }
    }
}
