/*
 * Builds a fixed vertical stack for the case of no available pins, with a header, a bold lead
 * text, a bordered pin image and an explanation text, all centred horizontally. The texts are
 * white. The view has no state or callbacks, and everything is created once in init from string,
 * drawable and dimension resources.
 */
package ch.brivetro.fuw.ui.widget.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.HeaderView
import ch.brivetro.fuw.ui.widget.param.h4
import ch.brivetro.fuw.ui.widget.param.h4Bold
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.textColor

@SuppressLint("ViewConstructor")
class NoPinsAvailableContainer(context: Context) : _LinearLayout(context) {
    init {
        // Gives the view a default size of full parent width and content height.
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        orientation = LinearLayout.VERTICAL

        ankoView({ HeaderView(it) }, theme = 0) {
            textResource = R.string.pin_header
        }.lparams {
            topMargin = context.dimen(R.dimen.margin_triple)
            gravity = Gravity.CENTER_HORIZONTAL
        }

        // Both texts use the double margin on the left and on the right, so long lines wrap inside
        // the same inset.
        textView {
            h4Bold()
            textColor = Color.WHITE
            gravity = Gravity.CENTER_HORIZONTAL
            setText(R.string.pin_explanation_lead)
        }.lparams(width = matchParent, height = wrapContent) {
            // The 32.25 dp offset is converted to pixels for the screen density of the device.
            topMargin = context.dip(32.25f)
            leftMargin= context.dimen(R.dimen.margin_double)
            rightMargin = context.dimen(R.dimen.margin_double)

        }

        imageView {
            setImageResource(R.drawable.pin_bordered)
        }.lparams {
            topMargin = context.dimen(R.dimen.margin_triple)
            gravity = Gravity.CENTER_HORIZONTAL
        }

        textView {
            h4()
            textColor = Color.WHITE
            gravity = Gravity.CENTER_HORIZONTAL
            setText(R.string.pin_explanation)
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = context.dimen(R.dimen.margin_triple)
            leftMargin = context.dimen(R.dimen.margin_double)
            rightMargin = context.dimen(R.dimen.margin_double)
        }
    }
}
