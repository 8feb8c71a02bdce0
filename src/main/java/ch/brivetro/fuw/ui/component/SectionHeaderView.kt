/*
 * Builds a section header row as a ConstraintLayout: a 2dp vertical gradient strip runs the full
 * height near the left edge, and to its right an upper divider, a bold title and a lower divider
 * are stacked top to bottom. The upper divider hangs from a horizontal guideline, so moving the
 * guideline pushes the whole stack down. The public setters reach into views that are assigned
 * only inside createView, so createView must run before any setter is used, or the lateinit access
 * throws.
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
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.constraint.layout.guideline

class SectionHeaderView : AnkoComponent<ViewGroup> {

    /**
     * Moves the guideline. Position 0 gets margin_triple and any other value gets margin_double,
     * converted to pixels with dimen().
     */
    var itemPosition: Int = -1
        set(pos) {
            // The first item gets a larger top offset
            val margin = if (pos == 0)
                R.dimen.margin_triple else R.dimen.margin_double

            guideline.setGuidelineBegin(guideline.context.dimen(margin))
        }

    /**
     * Passes the value to the title view as a string resource id, so it must name a real string
     * resource.
     */
    var title: Int = -1
        set(resId) {
            showTitle(resId)
        }

    /**
     * Holds a pair of color resource ids, stored and then handed to setGradientColors on the strip
     * view.
     */
    var gradientColors: Pair<Int, Int> = Pair(R.color.timeline_start, R.color.timeline_end)
        set(colors) {
            field = colors
            gradient.setGradientColors(colors)
        }

    // -------------------------------------------------------------------------
    // Views
    // -------------------------------------------------------------------------

    private lateinit var guideline: Guideline
    private lateinit var gradient: View
    private lateinit var titleTextView: TextView

    private fun showTitle(resId: Int) {
        titleTextView.textResource = resId
    }

    // -------------------------------------------------------------------------
    // AnkoComponent Interface
    // -------------------------------------------------------------------------

    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {

        constraintLayout {
            // Full parent width. The height comes from the vertical chain: guideline offset, upper
            // divider, 6dp gap, title, then the title's bottom margin.
            layoutParams = ConstraintLayout.LayoutParams(matchParent, wrapContent)

            // 0. Reference guide line
            // -----------------------------------------------------------------
            guideline = guideline {
                id = R.id.frontview_item_sectionHeader_guideline
            }.lparams {
                orientation = ConstraintLayout.LayoutParams.HORIZONTAL
                // Starts flush with the top until itemPosition sets the real offset.
                guideBegin = 0
            }

            // 1. Gradient View
            // -----------------------------------------------------------------

            // 1.1. Create a gradient backgroundView
            gradient = view{
                id = R.id.frontview_item_sectionHeader_gradient

                // Resolves both color resources through the context theme into ARGB ints.
                // GradientDrawable's default orientation is top to bottom, so green blends into
                // red down the strip.
                val colors = listOf(R.color.green, R.color.red).map { resources.getColor(it, ui.ctx.theme) }
                val drawable = GradientDrawable()
                drawable.setColors(colors.toIntArray())
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
                drawable.setShape(GradientDrawable.RECTANGLE)
                backgroundDrawable = drawable
            }.lparams(dip(2), ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)


            // 2. Upper divider
            // -----------------------------------------------------------------
            val upperDivider = view{
                id = R.id.frontview_item_sectionHeader_sectionDivider_top
                backgroundColorResource = R.color.blue
            }.lparams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, dip(1))

            // 3. Title
            // -----------------------------------------------------------------
            titleTextView = textView {
                id = R.id.frontview_item_sectionHeader_title
                labelBold()
            }.lparams(wrapContent, wrapContent)

            // 4. Lower divider
            // -----------------------------------------------------------------
            val lowerDivider = view{
                id = R.id.frontview_item_sectionHeader_sectionDivider_bottom
                backgroundColorResource = R.color.blue
            }.lparams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, dip(1))

            applyConstraintSet {

                // Top and bottom are both pinned to the parent, so the MATCH_CONSTRAINT height
                // stretches the strip over the whole header.
                gradient {
                    connect(
                            TOP to TOP of PARENT_ID,
                            LEFT to LEFT of PARENT_ID margin dimen(R.dimen.margin_gradient_left),
                            BOTTOM to BOTTOM of PARENT_ID
                    )
                }

                // With a MATCH_CONSTRAINT width, the line fills the span from 28dp right of the
                // strip to 28dp short of the parent's right edge.
                upperDivider {
                    connect(
                            TOP to TOP of guideline,
                            LEFT to RIGHT of gradient margin dip(28),
                            RIGHT to RIGHT of PARENT_ID margin dip(28)
                    )
                }

                // With wrap_content width and constraints on both sides, the title is centered
                // between the strip and the parent's right edge. Its bottom link closes the
                // vertical chain that sizes the wrap_content parent.
                titleTextView{
                    connect(
                            TOP to BOTTOM of upperDivider margin dip(6),
                            LEFT to RIGHT of gradient,
                            RIGHT to RIGHT of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID margin dimen(R.dimen.margin_double)
                    )
                }

                // Uses the same 28dp insets as the upper divider, so both lines share one width,
                // placed 6dp below the title.
                lowerDivider{
                    connect(
                            TOP to BOTTOM of titleTextView margin dip(6),
                            LEFT to RIGHT of gradient margin dip(28),
                            RIGHT to RIGHT of PARENT_ID margin dip(28)
                    )
                }
            }
        }
    }
}
