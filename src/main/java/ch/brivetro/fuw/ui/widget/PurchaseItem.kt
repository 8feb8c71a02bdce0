/*
 * Builds a selectable purchase row in code from a title, an optional description and a price line
 * led by a radio-button image. The init block adds the children and gives each a generated id. It
 * then applies one constraint set that stacks the title, the description and the price vertically.
 * Selection goes through setSelected, which keeps the row, the radio image and a private flag in
 * step. The layout is fixed at construction, so changing the description's visibility later does
 * not re-anchor the price.
 */
package ch.brivetro.fuw.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.param.label
import ch.brivetro.fuw.ui.widget.param.metaBold
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout._ConstraintLayout
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * The constructor takes plain strings instead of an attribute set, so the view can only be built
 * from code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class PurchaseItem(context: Context, titleText: String, priceWithDescriptionText: String, descriptionText: String) :
        _ConstraintLayout(context) {

    internal val titleView: TextView
    internal val descriptionView: TextView
    internal val priceView: TextView
    internal val radioButton: ImageView
    /**
     * Backing flag for setSelected; nothing else writes it.
     */
    private var selectedState: Boolean = false

    var setSelected: Boolean
        get() = selectedState
        set(value) {
            // Both the row and the radio image get the same selected state.
            isSelected = value
            radioButton.isSelected = value
            selectedState = value
        }

    init {
        padding = context.dip(20)
        layoutParams = ConstraintLayout.LayoutParams(matchParent, wrapContent)
        backgroundResource = R.drawable.purchase_item_background
        titleView = textView {
            // The constraint set refers to children by id, so each child needs a unique one.
            id = View.generateViewId()
            metaBold(android.R.color.white)
            text = titleText
            layoutParams = ConstraintLayout.LayoutParams(matchParent, wrapContent)
        }

        descriptionView = textView {
            id = View.generateViewId()
            label(android.R.color.white)
            // An empty description uses GONE, so it takes no space, and this choice also decides
            // the price anchor below.
            visibility = if (descriptionText.isNotEmpty()) View.VISIBLE else View.GONE
            text = descriptionText
            layoutParams = ConstraintLayout.LayoutParams(matchParent, wrapContent)
        }

        radioButton = imageView {
            id = View.generateViewId()
            setImageResource(R.drawable.radion_button)
        }

        priceView = textView {
            id = View.generateViewId()
            metaBold(android.R.color.white)
            text = priceWithDescriptionText
            // A zero width is ConstraintLayout's match-constraint size, so the constraints rather
            // than the text set the width.
            layoutParams = ConstraintLayout.LayoutParams(context.dip(0), wrapContent)
        }

        applyConstraintSet {
            titleView {
                connect(
                        TOP to TOP of ConstraintSet.PARENT_ID, LEFT to LEFT of ConstraintSet.PARENT_ID
                )
            }

            descriptionView {
                connect(
                        TOP to BOTTOM of titleView margin context.dip(10), LEFT to LEFT of ConstraintSet.PARENT_ID
                )
            }
            // Tying both top and bottom to the price centres the radio image vertically on the
            // price line.
            radioButton {
                connect(
                        TOP to TOP of priceView, BOTTOM to BOTTOM of priceView, LEFT to LEFT of ConstraintSet.PARENT_ID
                )
            }

            priceView {
                // Anchor below the description when it is shown, otherwise below the title
                if (descriptionView.visibility == View.VISIBLE) {
                    connect(TOP to BOTTOM of descriptionView margin context.dip(13),
                            LEFT to RIGHT of radioButton margin context.dip(15))
                } else {
                    // Without a description, the price sits 7.25dp under the title instead of 13dp
                    // under the description.
                    connect(TOP to BOTTOM of titleView margin context.dip(7.25f),
                            LEFT to RIGHT of radioButton margin context.dip(15))
                }
            }
        }
    }
}
