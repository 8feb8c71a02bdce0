/*
 * Draws a centered horizontal row of 8dp dots from one drawable, with the active page's dot
 * enlarged to 14dp and marked selected. The constructor fills indicators, and the first dot starts
 * large and selected. Each later activePage assignment first resets every dot to small, unselected
 * and re-margined, then enlarges the dot at that index.
 */
package ch.brivetro.fuw.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import ch.brivetro.fuw.R
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

@SuppressLint("ViewConstructor")
class PageIndicatorView(pageCount: Int, ctx: Context) : _LinearLayout(ctx) {
    /**
     * Order matters: the reset replaces every dot's layout params, so the active-dot params must
     * come after it or they would be overwritten.
     */
    var activePage: Int = 0
        set(value) {
            field = value

            resetIndicators(value)
            setLayoutParamsForActiveIndicator(value)
        }

    private val indicators = mutableListOf<ImageView>()

    private fun resetIndicators(value: Int) {
        indicators.forEachIndexed { index, imageView ->
            imageView.isSelected = false
            applyIndicatorMargins(imageView, index, value)
        }
    }

    /**
     * Builds fresh 8dp params on each call. Example with 5 dots and active page 2: dot 0 gets left
     * 3; dots 1, 2 and 4 get left 8; dot 3 gets none, because the active dot before it carries a
     * 5dp right margin; dot 4 also gets right 3. Dot 2's params are replaced afterwards.
     */
    private fun applyIndicatorMargins(
        imageView: ImageView,
        index: Int,
        value: Int
    ) {
        val indicatorSize = dip(8)
        val layoutParams = LinearLayout.LayoutParams(indicatorSize, indicatorSize)

        if (index != 0 && index != value + 1) {
            layoutParams.leftMargin = dip(8)
        }

        if (index == 0) {
            layoutParams.leftMargin = dip(3)
        }

        if (index == indicators.size - 1) {
            layoutParams.rightMargin = dip(3)
        }
        imageView.layoutParams = layoutParams
    }

    private fun setLayoutParamsForActiveIndicator(value: Int) {
        // An index outside the list matches no dot, so every dot stays small and unselected.
        indicators.getOrNull(value)?.apply {
            isSelected = true

            val indicatorSize = dip(14)
            val layoutParams = LinearLayout.LayoutParams(indicatorSize, indicatorSize)

            if (value != 0) {
                layoutParams.leftMargin = dip(5)
            }
            if (value != indicators.size - 1) {
                layoutParams.rightMargin = dip(5)
            }
            this.layoutParams = layoutParams
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            .apply {
                gravity = Gravity.CENTER
            }

        // The range is inclusive, so it creates pageCount + 1 dots. Each has an 8dp left margin
        // until activePage is first set.
        for (index in 0..pageCount) {
            imageView {
                if (index == 0) isSelected = true
                adjustViewBounds = true
                setImageResource(R.drawable.page_indicator)
            }.apply {
                val param = LinearLayout.LayoutParams(
                    if (index == 0) dip(14) else dip(8),
                    if (index == 0) dip(14) else dip(8)
                )
                param.leftMargin = dip(8)
                layoutParams = param

                indicators.add(this)
            }
        }
    }
}
