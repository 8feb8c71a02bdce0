/*
 * Renders a list of stock blocks as one table with one row per stock: a change cell (triangle icon
 * plus relative change), the stock title, and its value with two decimals. Assigning `blocks` is
 * the only trigger: the setter discards the previous table and builds a new one from the current
 * list. Column 1 (the title) is the only stretchable and shrinkable column, so it absorbs the
 * spare width or the overflow while the change and value columns keep their natural widths.
 */
package ch.brivetro.fuw.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow

import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.model.Stock
import ch.brivetro.fuw.communication.model.StockBlock
import ch.brivetro.fuw.ui.widget.param.meta
import ch.brivetro.fuw.ui.widget.param.metaBold

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._TableRow
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalGravity
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.tableLayout
import org.jetbrains.anko.tableRow
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalGravity
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding

class StocksView(context: Context) : _LinearLayout(context) {
    private val redColor = R.color.red
    private val greenColor = R.color.green
    /**
     * Converted to pixels once, at construction; reused for row padding, icon size and margins.
     */
    private val smallMargin = dimen(R.dimen.margin_small)
    private val tripleMargin = dimen(R.dimen.margin_triple)

    /**
     * Replacing the list rebuilds every row; mutating a list that is already assigned does not
     * refresh the view.
     */
    var blocks: List<StockBlock> = emptyList()
        set(value) {
            field = value
            rebuildTable()
        }

    private fun rebuildTable() {
        // Without this, each assignment would stack another table under the old one. An empty list
        // still adds an empty, padded table.
        removeAllViews()
        tableLayout {
            verticalPadding = dimen(R.dimen.margin_single)
            layoutParams = TableLayout.LayoutParams(matchParent, wrapContent)
            setColumnStretchable(1, true)
            setColumnShrinkable(1, true)
            blocks.forEachIndexed { blockIndex, block ->
                val firstBlock = blockIndex == 0
                block.stocks.forEachIndexed { itemIndex, stock ->
                    val lastItem = itemIndex == block.stocks.size - 1
                    tableRow {
                        // Only the last row of the first block gets a triple bottom gap, which
                        // separates it from the rest. For block sizes [3, 2], row 2 of block 0
                        // gets small top and triple bottom padding, and the other four rows get
                        // small padding on both sides.
                        if (firstBlock && lastItem) {
                            topPadding = smallMargin
                            bottomPadding = tripleMargin
                        } else {
                            verticalPadding = smallMargin
                        }
                        layoutParams = TableRow.LayoutParams(matchParent, wrapContent)
                        addChangeCell(stock)
                        textView {
                            val text = stock.title
                            metaBold()
                            setLineSpacing(0f, 1f)
                            this.text = text
                        }.lparams {
                            gravity = Gravity.START
                            rightMargin = smallMargin
                            width = 0
                            weight = 1f
                        }
                        val value = formatValue(stock.value)
                        textView {
                            meta()
                            gravity = Gravity.END
                            text = value
                        }
                    }
                }
            }
        }
    }

    /**
     * With two decimals, 3.14159f becomes "3.14". Without an explicit locale, `String.format` uses
     * the device's default locale for the decimal separator.
     */
    private fun formatValue(value: Float) =
        String.format("%.02f", value)

    /**
     * The sign of `changeAbsolute` chooses both the icon and the text color. The text itself is
     * the already formatted `changeRelative`, shown as given.
     */
    private fun _TableRow.addChangeCell(stock: Stock) {
        val positive = isPositive(stock.changeAbsolute)
        linearLayout {
            val iconRes = if (positive) {
                R.drawable.ic_triangle_green
            } else {
                R.drawable.ic_triangle_red
            }
            imageView {
                setImageResource(iconRes)
            }.lparams {
                horizontalGravity = Gravity.START
                verticalGravity = Gravity.CENTER
                // The icon is a square whose side equals the small margin.
                width = smallMargin
                height = smallMargin
                rightMargin = smallMargin
            }
            val relativeChange = stock.changeRelative
            textView {
                val color = if (positive) greenColor else redColor
                metaBold(color)
                gravity = Gravity.END
                text = relativeChange
            }.lparams {
                rightMargin = smallMargin
            }
        }.lparams { layoutDirection = View.LAYOUT_DIRECTION_LTR }
    }

    /**
     * Zero counts as positive, so an unchanged stock shows the green triangle and green text.
     */
    private fun isPositive(changeAbsolute: Float): Boolean {
        return changeAbsolute >= 0f
    }

    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
    }
}
