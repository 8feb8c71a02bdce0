/*
 * Builds one stock-table row with Anko: a thin vertical gradient strip on the left, then a label
 * box, a title and a stocks view stacked in a ConstraintLayout. createView must run before any
 * property setter, because each setter writes into lateinit views that only createView assigns.
 * Before that, a setter throws. Each setter stores the value and passes it on to the matching
 * child view. gradientColors updates both the strip and the label box.
 */
package ch.brivetro.fuw.ui.component

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.model.StockBlock
import ch.brivetro.fuw.ui.widget.LabelBoxView
import ch.brivetro.fuw.ui.widget.StocksView
import ch.brivetro.fuw.ui.widget.param.h2
import ch.brivetro.fuw.ui.widget.stocksView
import ch.brivetro.fuw.utility.attrAsDimen
import ch.brivetro.fuw.utility.setGradientColors
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.*
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class StocktableUi : AnkoComponent<ViewGroup> {
    lateinit var title: TextView
    internal lateinit var labelBox: LabelBoxView
    private lateinit var stocks: StocksView
    private lateinit var container: ConstraintLayout
    private lateinit var gradient: View

    var label = ""
        set(value) {
            field = value
            labelBox.labelText = value
        }

    var time = ""
        set(value) {
            field = value
            labelBox.timeText = value
        }

    var blocks: List<StockBlock> = emptyList()
        set(blocks) {
            field = blocks
            stocks.blocks = blocks
        }

    /**
     * Both values are color resource ids, not color ints. The setter resolves them against the
     * label box's theme before handing them to initBackground. createView resolves the same ids
     * itself, so it always starts from this default pair.
     */
    var gradientColors: Pair<Int, Int> = R.color.timeline_start to R.color.timeline_end
        set(value) {
            field = value
            gradient.setGradientColors(value)
            labelBox.initBackground(
                    labelBox.context.resources.getColor(value.first, labelBox.context.theme),
                    labelBox.context.resources.getColor(value.second, labelBox.context.theme),
                    filled = false)
        }

    /**
     * Only the root container's bottom margin changes here, so this works only after createView
     * has set container.
     */
    var lastItem = false
        set(isLast) {
            field = isLast
            // The last item keeps room for the action bar below it
            val bottomMargin = if (isLast)
                container.context.attrAsDimen(android.R.attr.actionBarSize)
            else 0
            // The cast holds because createView gives the root ConstraintLayout.LayoutParams,
            // which extends MarginLayoutParams.
            val params = container.layoutParams as ViewGroup.MarginLayoutParams
            // The params object is changed in place without setLayoutParams, so the new margin
            // shows only when the next layout pass runs.
            params.bottomMargin = bottomMargin
        }

    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
        val marginSingle = dimen(R.dimen.margin_single)
        val marginDouble = dimen(R.dimen.margin_double)
        constraintLayout {
            layoutParams = ConstraintLayout.LayoutParams(matchParent, wrapContent)

            view {
                id = R.id.frontview_item_teaser_gradient_stocktable
                backgroundDrawable = GradientDrawable().apply {
                    // The two resource ids are mapped through the context theme to color ints,
                    // giving the drawable its start and end colors.
                    colors = listOf(gradientColors.first, gradientColors.second).map { resources.getColor(it, ui.ctx.theme) }.toIntArray()
                    shape = GradientDrawable.RECTANGLE
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                }
            }.lparams {
                width = dip(2)
                // A height of 0 lets the constraints size the strip. With top and bottom tied to
                // the parent, it spans the whole row height at 2dp wide.
                height = 0
            }.apply {
                gradient = this
            }

            // The label box gets the same resolved start and end colors and the same false flag
            // that the gradientColors setter later passes as filled.
            labelBox = ankoView({
                LabelBoxView(
                        resources.getColor(gradientColors.first, ui.ctx.theme),
                        resources.getColor(gradientColors.second, ui.ctx.theme),
                        false,
                        it)
            }, theme = 0) {
                id = R.id.frontview_item_labelbox_stocktable
            }.lparams(wrapContent, wrapContent)

            title = textView {
                id = R.id.frontview_item_title_stocktable
                h2()
            }.lparams(0, wrapContent)

            stocks = stocksView {
                id = R.id.stocks_view
            }.lparams(matchParent, wrapContent)

            applyConstraintSet {
                gradient {
                    connect(
                            TOP to TOP of PARENT_ID,
                            LEFT to LEFT of PARENT_ID margin dimen(R.dimen.margin_gradient_left),
                            BOTTOM to BOTTOM of PARENT_ID)
                }

                labelBox {
                    connect(
                            TOP to TOP of PARENT_ID margin marginDouble,
                            LEFT to LEFT of PARENT_ID margin marginDouble
                    )
                }

                title {
                    // Sitting below labelBox, the title in turn anchors the stocks view, giving
                    // the vertical order label box, title, stocks.
                    connect(
                            TOP to BOTTOM of labelBox margin marginSingle,
                            LEFT to LEFT of PARENT_ID margin dip(48),
                            RIGHT to RIGHT of PARENT_ID margin marginDouble
                    )
                }

                stocks {
                    connect(
                            TOP to BOTTOM of title margin marginSingle,
                            LEFT to LEFT of PARENT_ID margin dip(48),
                            RIGHT to RIGHT of PARENT_ID margin marginDouble
                    )
                }
            }

            // Keeps the root for the lastItem setter, which adjusts its bottom margin.
            container = this
        }
    }
}
