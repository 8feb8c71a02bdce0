/*
 * Builds one selectable day row: a label indented 74dp from the left, an icon just left of the
 * label, and a 1dp separator along the bottom edge. Setting itemSelected shows the icon and hides
 * this row's separator. Through the previousItem link set by the caller, it also hides the
 * separator of the row above, so no line touches a selected row. The dayItem extension creates a
 * row and adds it inside Anko layout builders.
 */
package ch.brivetro.fuw.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.param.h4
import ch.brivetro.fuw.utility.visibleIfTrue
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout._ConstraintLayout
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.matchConstraint
import org.joda.time.DateTime

@SuppressLint("ViewConstructor")
class DayItemView(
    val date: DateTime, private val canShowSeparator: Boolean = true, context: Context
) : _ConstraintLayout(context) {

    var itemSelected: Boolean = false
        set(value) {
            // The field must be updated first, because setShowSeparator reads itemSelected; a
            // stale true would keep the separator hidden when the row is deselected.
            field = value
            isSelected = value
            activeIconView.visibility = value.visibleIfTrue
            setShowSeparator(value.not())
            if (value) {
                // The previous row's bottom separator lies along this row's top edge, so selecting
                // this row hides it as well.
                previousItem?.setShowSeparator(false)
            }
        }

    /**
     * When this is null, selection changes only this row's own separator and icon.
     */
    var previousItem: DayItemView? = null

    // Only forwarded to the label; the getter keeps returning the stored value.
    var text: String? = null
        set(value) {
            textView.text = value
        }

    /**
     * Only init reads this, to set the separator's starting visibility; later changes go through
     * setShowSeparator.
     */
    private var separatorVisible: Boolean = canShowSeparator

    private val textView: TextView
    private val separatorView: View
    private val activeIconView: ImageView

    init {
        // Every view gets a generated id because the constraint set below connects views by id,
        // and duplicate ids would make those connections ambiguous.
        id = View.generateViewId()
        backgroundResource = R.drawable.editions_item_background

        textView = textView() {
            id = View.generateViewId()
            gravity = Gravity.CENTER_VERTICAL
            h4(android.R.color.white)
        }.lparams(wrapContent, wrapContent)

        // A width of matchConstraint, with left and right tied to the parent, makes this 1dp line
        // span the whole row.
        separatorView = view() {
            id = View.generateViewId()
            backgroundColorResource = R.color.colorBackgroundTransparent
            visibility = separatorVisible.visibleIfTrue
        }.lparams(matchConstraint, dip(1))

        activeIconView = imageView {
            id = View.generateViewId()
            // itemSelected is still false while init runs, so the icon always starts hidden.
            visibility = itemSelected.visibleIfTrue
            setImageResource(R.drawable.editions_active_icon)
        }.lparams(wrapContent, wrapContent)

        applyConstraintSet {
            textView {
                connect(
                    TOP to TOP of PARENT_ID,
                    BOTTOM to BOTTOM of PARENT_ID,
                    LEFT to LEFT of PARENT_ID margin dip(74)
                )
            }

            separatorView {
                connect(
                    BOTTOM to BOTTOM of PARENT_ID,
                    LEFT to LEFT of PARENT_ID,
                    RIGHT to RIGHT of PARENT_ID
                )
            }

            // Anchoring the icon's right edge 10dp left of the label places it inside the label's
            // 74dp indent, centred vertically.
            activeIconView {
                connect(
                    TOP to TOP of PARENT_ID,
                    BOTTOM to BOTTOM of PARENT_ID,
                    RIGHT to LEFT of textView margin dip(10)
                )
            }
        }
    }

    /**
     * Passing true shows the line only if the row allows separators and is not selected. Passing
     * false hides it with GONE, so it takes no space.
     */
    private fun setShowSeparator(showSeparator: Boolean) {
        if (showSeparator) {
            if (canShowSeparator && itemSelected.not()) {
                separatorView.visibility = View.VISIBLE
            }
        } else {
            separatorView.visibility = View.GONE
        }
    }
}

/**
 * ankoView wraps the context with the theme (0 keeps the parent's context), constructs the row,
 * adds it to this ViewManager and then runs init on it.
 */
inline fun ViewManager.dayItem(theme: Int = 0, date: DateTime, canShowSeparator: Boolean = true, init: DayItemView.() -> Unit) =
    ankoView({ dayItemCtx: Context -> DayItemView(date, canShowSeparator, dayItemCtx) }, theme) {
        init()
    }
