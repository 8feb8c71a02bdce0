/*
 * Builds a non-clickable timeline teaser row with Anko: a thin vertical gradient strip on the
 * left, a label box at the top, and a title with optional body text over a background block.
 * createView must run first, because it assigns the lateinit views that every property setter
 * writes to; setting a property before that throws UninitializedPropertyAccessException. Each
 * setter stores its value and pushes it straight into a child view. All positions come from one
 * constraint set applied at the end of createView, after every child exists.
 */
package ch.brivetro.fuw.ui.component

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.LabelBoxView
import ch.brivetro.fuw.ui.widget.param.h2
import ch.brivetro.fuw.ui.widget.param.h4
import ch.brivetro.fuw.utility.attrAsDimen
import ch.brivetro.fuw.utility.setGradientColors
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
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
import org.jetbrains.anko.constraint.layout.guideline

/**
 * Holds references to one created view tree at a time; calling createView again reassigns them to
 * the newest tree.
 */
class UnclickableTeaserView : AnkoComponent<ViewGroup> {


    /**
     * The 2dp strip whose colours gradientColors replaces; it starts with the green and red
     * resource colours set in createView.
     */
    private lateinit var gradient: View
    private lateinit var container: ConstraintLayout
    private lateinit var title: TextView
    private lateinit var content: TextView
    private lateinit var labelBox: LabelBoxView

    /**
     * Forwarded unchanged to the label box, including null.
     */
    var label: String? = null
        set(value) {
            field = value
            labelBox.labelText = value
        }

    var time: String? = null
        set(value) {
            field = value
            labelBox.timeText = value
        }

    var titleText: String? = null
        set(value) {
            field = value
            title.text = value
        }

    var contentText: String? = null
        set(value) {
            field = value
            content.text = value
            // With no body text, the body is removed from layout with GONE and the title gets
            // margin_double bottom padding to keep space under it. With text, the padding drops to
            // 0 because the body's own top margin supplies the gap.
            if (value == null) {
                content.visibility = View.GONE
                title.bottomPadding = title.context.dimen(R.dimen.margin_double)
            } else {
                content.visibility = View.VISIBLE
                title.bottomPadding = 0
            }
        }

    /**
     * The initial value does not run this setter, so the strip keeps createView's green and red
     * colours until a pair is assigned.
     */
    var gradientColors: Pair<Int, Int> = Pair(R.color.timeline_start, R.color.timeline_end)
        set(value) {
            field = value
            gradient.setGradientColors(value)
            // Resets the label box background with the same colorPrimaryDark pair it was built
            // with, whatever pair is passed.
            labelBox.initBackground(
                labelBox.context.resources.getColor(R.color.colorPrimaryDark, labelBox.context.theme),
                labelBox.context.resources.getColor(R.color.colorPrimaryDark, labelBox.context.theme),
                true
            )
        }

    @DrawableRes
    var iconRightResource: Int = 0
        set(value) {
            field = value
            labelBox.iconRight = value
        }

    @DrawableRes
    var iconLeftResource: Int = 0
        set(value) {
            field = value
            labelBox.iconLeft = value
        }

    var lastItem: Boolean = false
        set(value) {
            field = value
            // A last item gets a bottom margin of the theme's action bar height; any other item
            // gets 0. The cast relies on the layout params set in createView, a MarginLayoutParams
            // subclass, still being attached.
            val margin = if (value) container.context.attrAsDimen(android.R.attr.actionBarSize) else 0
            (container.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = margin
        }

    override fun createView(ui: AnkoContext<ViewGroup>): View {
        // Resolved once to pixels and reused by the constraints below.
        val marginSingle = ui.ctx.dimen(R.dimen.margin_single)
        val marginDouble = ui.ctx.dimen(R.dimen.margin_double)
        return with(ui) {
            constraintLayout {
                layoutParams = ConstraintLayout.LayoutParams(
                    matchParent, wrapContent)

                // Sized 0 by 0 so the constraints alone give its bounds: horizontally from the
                // gradient's right edge to the parent's right edge minus marginDouble, vertically
                // from the label guideline to the parent's bottom minus marginDouble. It forms the
                // background block behind the title and body.
                val separator = view {
                    id = R.id.frontview_item_separator_unclickable
                    backgroundColorResource = R.color.interventionBackgroundColor
                }.lparams(width = 0, height = 0)
                view {
                    id = R.id.frontview_item_teaser_gradient_unclickable
                    backgroundDrawable = GradientDrawable().apply {
                        // Colour resource ids are resolved against the current theme into ARGB
                        // ints before being handed to the drawable.
                        setColors(listOf(R.color.green, R.color.red).map { resources.getColor(it, ui.ctx.theme) }.toIntArray())
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                        shape = GradientDrawable.RECTANGLE
                    }
                    gradient = this

                }.lparams(width = dip(2), height = 0)
                // The factory receives the context as it; theme 0 applies no theme wrapper.
                ankoView({
                    LabelBoxView(
                        resources.getColor(R.color.colorPrimaryDark, ui.ctx.theme),
                        resources.getColor(R.color.colorPrimaryDark, ui.ctx.theme),
                        true,
                        it
                    )
                }, theme = 0) {
                    id = R.id.frontview_item_labelbox_unclickable
                    labelBox = this

                    textColor = Color.WHITE
                }.lparams(width = wrapContent, height = wrapContent)
                // horizontal guideline aligned with the label box, anchors the top of the separator
                val labelGuideline = guideline {
                    // A generated id is needed because the constraint set refers to views only by
                    // id.
                    id = View.generateViewId()
                }.lparams(width = wrapContent, height = wrapContent) {
                    orientation = ConstraintLayout.LayoutParams.HORIZONTAL
                }
                // A width of 0 lets the constraints stretch the title from 48dp off the parent's
                // left edge to marginDouble inside the separator's right edge.
                textView {
                    id = R.id.frontview_item_title_uncklickable
                    h2()
                    title = this
                }.lparams(width = 0, height = wrapContent)

                textView {
                    id = View.generateViewId()
                    h4()
                    content = this
                }.lparams(width = 0, height = wrapContent)
                // Applied after all children are added, because each connect call resolves views
                // by the ids assigned above.
                applyConstraintSet {

                    gradient {
                        connect(
                            TOP to TOP of PARENT_ID,
                            LEFT to LEFT of PARENT_ID margin dimen(R.dimen.margin_gradient_left),
                            BOTTOM to BOTTOM of PARENT_ID
                        )
                    }
                    labelBox {
                        connect(
                            TOP to TOP of PARENT_ID margin marginDouble,
                            LEFT to LEFT of PARENT_ID margin marginDouble
                            )
                    }
                    labelGuideline {
                        connect(
                            TOP to TOP of labelBox,
                            BOTTOM to BOTTOM of labelBox
                        )
                    }
                    title {
                        connect(
                            TOP to BOTTOM of labelBox margin marginSingle,
                            LEFT to LEFT of PARENT_ID margin dip(48),
                            RIGHT to RIGHT of separator margin marginDouble
                        )
                    }
                    // Tying the body's bottom to the separator's bottom lets a long body push the
                    // separator, and with it the wrap_content row, taller.
                    content {
                        connect(
                            TOP to BOTTOM of title margin marginSingle,
                            LEFT to LEFT of PARENT_ID margin dip(48),
                            RIGHT to RIGHT of separator margin marginDouble,
                            BOTTOM to BOTTOM of separator margin marginDouble
                        )
                    }
                    separator {
                        connect(
                            TOP to TOP of labelGuideline,
                            LEFT to RIGHT of gradient,
                            RIGHT to RIGHT of PARENT_ID margin marginDouble,
                            BOTTOM to BOTTOM of PARENT_ID margin marginDouble
                        )
                    }
                }
                // Kept so the lastItem setter can adjust the row's bottom margin.
                container = this
            }
        }
    }
}
