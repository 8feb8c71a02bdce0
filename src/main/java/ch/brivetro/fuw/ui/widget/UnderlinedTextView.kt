/*
 * Shows a string resource with a thin bar just below it, inside a constraint layout. The text is
 * pinned to the parent's left, right and top. The bar's width is constrained to the text's left
 * and right edges, and it sits 2dp below the text. Views get generated ids in `init` before the
 * constraint set is applied, because constraints refer to views by id.
 */
package ch.brivetro.fuw.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout._ConstraintLayout
import org.jetbrains.anko.constraint.layout.applyConstraintSet

@SuppressLint("ViewConstructor")
class UnderlinedTextView(@StringRes text: Int, lineStrengthInDp: Int, context: Context) : _ConstraintLayout(context) {

    /**
     * Exposed so callers can style the text directly.
     */
    val textView: TextView
    private val underline: View

    @ColorRes
    var underlineColor: Int = android.R.color.white
        set(value) {
            field = value
            underline.backgroundColorResource = value
        }

    init {
        layoutParams = ConstraintLayout.LayoutParams(wrapContent, wrapContent)
        textView = textView {
            id = generateViewId()
            setText(text)
        }
        underline = view {
            id = generateViewId()
            backgroundColor = Color.WHITE
        }.lparams(dip(0), dip(lineStrengthInDp))
        applyConstraintSet {
            // `invoke` is written out so the block targets this property and is not read as the
            // Anko `textView` builder of the same name.
            textView.invoke {
                connect(
                    LEFT to LEFT of ConstraintSet.PARENT_ID,
                    RIGHT to RIGHT of ConstraintSet.PARENT_ID,
                    TOP to TOP of ConstraintSet.PARENT_ID
                )
            }

            underline {
                connect(
                    LEFT to LEFT of textView,
                    RIGHT to RIGHT of textView,
                    TOP to BOTTOM of textView margin dip(2)
                )
            }
        }
    }
}
