/*
 * Builds a header layout with a thin vertical gradient strip at the left edge, a horizontally
 * centred logo and an optional date line below it. The three public properties store their value
 * and also push it into the built views. So createView must run before gradientColors or
 * logoVisible is assigned, because gradient and logoImageView are lateinit. dateText may be set at
 * any time, because its view is nullable. The constraints are applied only after all children
 * exist, since they refer to the children's generated ids.
 */
package ch.brivetro.fuw.ui.component

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.param.headerDate
import ch.brivetro.fuw.utility.setGradientColors
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout

class FrontHeaderView : AnkoComponent<ViewGroup> {

    private lateinit var gradient: View
    private var dateTextView: TextView? = null

    internal lateinit var logoImageView: ImageView

    /**
     * The value is kept even when no date view exists yet, and createView copies it into the text
     * view it creates.
     */
    var dateText: String = ""
        set(value) {
            field = value
            dateTextView?.text = value
        }

    /**
     * Holds color resource ids, not color values. createView resolves them against the context
     * theme when it builds the drawable.
     */
    var gradientColors: Pair<Int, Int> = Pair(R.color.timeline_start, R.color.timeline_end)
        set(value) {
            field = value
            gradient.setGradientColors(value)
        }

    var logoVisible: Boolean = true
        set(value) {
            field = value
            logoImageView.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * AnkoComponent entry point; it always includes the date line.
     */
    override fun createView(ui: AnkoContext<ViewGroup>): View = createView(ui, true)

    /**
     * Takes out ViewGroup so it can build from any ViewGroup-typed context. With withDate false,
     * dateTextView stays null and gets no constraints.
     */
    fun createView(ui: AnkoContext<out ViewGroup>, withDate: Boolean = true): View {
        return with(ui) {
            constraintLayout {

                layoutParams = ConstraintLayout.LayoutParams(
                    matchParent,
                    wrapContent
                )

                // The 2dp width with MATCH_CONSTRAINT height, plus top and bottom tied to the
                // parent, stretches the strip over the full header height.
                gradient = view {
                    id = R.id.frontview_item_sectionHeader_gradient_header
                    backgroundDrawable = GradientDrawable().apply {
                        colors = listOf(
                            gradientColors.first,
                            gradientColors.second
                        ).map { resources.getColor(it, ui.ctx.theme) }.toIntArray()
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                        shape = GradientDrawable.RECTANGLE

                    }
                }.lparams(width = dip(2), height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)

                logoImageView = imageView(R.drawable.logo) {
                    // A generated id gives each child a distinct id, which the constraint set
                    // needs in order to address it.
                    id = View.generateViewId()
                }.lparams(width = dip(120), height = dip(94))

                if (withDate) {
                    dateTextView = textView {
                        id = View.generateViewId()
                        headerDate()
                        text = dateText
                    }
                }

                applyConstraintSet {
                    gradient {
                        connect(
                            TOP to TOP of PARENT_ID,
                            LEFT to LEFT of PARENT_ID margin dimen(R.dimen.margin_gradient_left),
                            BOTTOM to BOTTOM of PARENT_ID
                        )
                    }

                    // Tying both the left and right sides to the parent centres the fixed-size
                    // logo horizontally.
                    logoImageView {
                        connect(
                            TOP to TOP of PARENT_ID margin dimen(R.dimen.margin_quadruple),
                            LEFT to LEFT of PARENT_ID,
                            RIGHT to RIGHT of PARENT_ID
                        )

                    }

                    // Applies only when the date view was created. It chains the logo's bottom to
                    // the parent's bottom, so the wrap-content header height ends a margin below
                    // the date.
                    dateTextView?.let { textView ->
                        textView {
                            connect(
                                TOP to BOTTOM of logoImageView margin dimen(R.dimen.margin_double),
                                LEFT to LEFT of PARENT_ID,
                                RIGHT to RIGHT of PARENT_ID,
                                BOTTOM to BOTTOM of PARENT_ID margin dimen(R.dimen.margin_triple)
                            )
                        }
                    }
                }
            }
        }
    }
}
