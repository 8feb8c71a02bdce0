/*
 * Builds a pinned section header with Anko: a constraint layout holding a thin vertical gradient
 * strip near the left edge, a short coloured bar pinned to a horizontal guideline, and a bold
 * title beneath the bar. The gradient, title and guideline are lateinit fields assigned only
 * inside createView, so createView must run before any of the public setters, which write straight
 * into those views; setting one earlier throws. The itemPosition setter moves the guideline, which
 * shifts the bar and title down together.
 */
package ch.brivetro.fuw.ui.component

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.Guideline
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.param.labelBold
import ch.brivetro.fuw.utility.setGradientColors
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.*
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.constraint.layout.guideline
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.view

class PinsHeaderView : AnkoComponent<ViewGroup> {

    private lateinit var gradient: View

    private lateinit var titleTextView: TextView

    private lateinit var guideline: Guideline

    // The following methods simply provide more sensible setters for the AnkoComponent
    var gradientColors: Pair<Int, Int> = Pair(R.color.timeline_start, R.color.timeline_end)
        set(value) {
            // The stored pair is applied only when this setter runs; until then the drawable keeps
            // the green-to-red colours set in createView.
            field = value
            gradient.setGradientColors(value)
        }

    var itemPosition: Int = -1
        set(value) {
            // Position 0 offsets the guideline by margin_triple and every other position by
            // margin_double, so the first header sits lower than the rest.
            guideline.setGuidelineBegin(
                    if (value == 0) guideline.context.dimen(R.dimen.margin_triple) else guideline.context.dimen(R.dimen.margin_double))
        }

    var title: Int = -1
        set(value) {
            // The value is a string resource id handed to the title view.
            setTitleResource(value)
        }

    private fun setTitleResource(title: Int) {
        titleTextView.textResource = title
    }

    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
        constraintLayout {
            this.lparams(width = matchParent, height = wrapContent)

            val context = this.context

            guideline = guideline {
                id = R.id.frontview_item_sectionHeader_guideline_pin
            }.lparams(width = wrapContent, height = wrapContent) {
                orientation = ConstraintLayout.LayoutParams.HORIZONTAL
                // The guideline starts at the top edge until itemPosition is set.
                guideBegin = 0
            }

            gradient = view {
                id = R.id.frontview_item_sectionHeader_gradient_pinned
                backgroundDrawable = GradientDrawable().apply {
                    // Resource ids are resolved to colour ints against the current theme, as
                    // GradientDrawable.colors expects actual colours.
                    colors = listOf(R.color.green, R.color.red).map {
                        resources.getColor(it, ui.ctx.theme)
                    }.toIntArray()
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    shape = GradientDrawable.RECTANGLE

                }
            }.lparams(width = dip(2), height = 0)

            val bottomView = view {
                id = R.id.frontview_item_sectionHeader_sectionDivider_bottom_pinned
                backgroundColorResource = R.color.blue
            }.lparams(width = dip(24), height = dip(4))

            titleTextView = textView {
                id = R.id.frontview_item_sectionHeader_title_pin
                labelBold()
            }.lparams(width = wrapContent, height = wrapContent)

            applyConstraintSet {
                gradient {
                    connect(
                            TOP to TOP of PARENT_ID,
                            LEFT to LEFT of PARENT_ID margin context.dimen(R.dimen.margin_gradient_left),
                            BOTTOM to BOTTOM of PARENT_ID
                    )
                }
                // A fixed 24dp width tied to both parent sides centres the bar horizontally.
                bottomView {
                    connect(
                            TOP to TOP of guideline,
                            LEFT to LEFT of PARENT_ID,
                            RIGHT to RIGHT of PARENT_ID
                    )
                }
                titleTextView {
                    // The bottom margin, together with the layout's wrapContent height, sets how
                    // far the header extends below the title.
                    connect(
                            TOP to BOTTOM of bottomView margin context.dip(4),
                            LEFT to LEFT of PARENT_ID,
                            RIGHT to RIGHT of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID margin context.dimen(R.dimen.margin_double)
                    )
                }
            }
        }
    }
}
