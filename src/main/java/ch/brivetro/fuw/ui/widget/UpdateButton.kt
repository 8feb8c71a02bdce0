/*
 * Builds a vertical, tappable panel with the large button background. The panel holds one bold,
 * black, 12sp label that shows the front_tap_to_update string, with a down-arrow icon beside the
 * text.
 */
package ch.brivetro.fuw.ui.widget

import android.content.Context
import android.widget.LinearLayout
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.param.buttonBold
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.textView

class UpdateButton(context: Context) : _LinearLayout(context) {

    init {
        orientation = LinearLayout.VERTICAL
        backgroundResource = R.drawable.button_background_large

        textView {
            buttonBold(android.R.color.black)
            textSize = 12f
            // The arrow fills only the left drawable slot and keeps its intrinsic size, with an
            // 8dp gap before the text.
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down, 0, 0, 0)
            compoundDrawablePadding = context.dip(8)
            setText(R.string.front_tap_to_update)
        }.lparams {
            setMarginStart(context.dip(16))
            setMarginEnd(context.dip(16))
            topMargin = context.dip(8)
            bottomMargin = context.dip(8)
        }
    }
}
