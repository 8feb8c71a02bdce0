/*
 * Shows a row of up to four children (left icon, time text, label text, right icon) over a
 * gradient background loaded from a layer-list drawable. Each property setter updates its child
 * view and then re-applies the label's layout params, because the label's margins depend on the
 * time text and on both icons. Text views with empty text and icons with resource 0 are GONE, so
 * only the parts that are present take space. initBackground, colorStart and
 * verticalGradientColors each replace the whole background with a fresh, mutated copy of a
 * drawable.
 */
package ch.brivetro.fuw.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.param.labelBold
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip

@SuppressLint("ViewConstructor")
class LabelBoxView(
    startColor: Int,
    endColor: Int,
    filled: Boolean = true,
    context: Context
) : LinearLayout(context) {

    /**
     * Null and empty text both leave the label empty, so the view is hidden. Its margins are
     * recomputed on every set.
     */
    var labelText: String? = null
        set(value) {
            field = value
            labelTextView.text = value
            labelTextView.layoutParams = labelTextViewLayoutParams
            setVisibility(labelTextView)
        }
    /**
     * Re-lays out the label as well, because the label gets an 8 dp left margin only when the time
     * text is empty and there is no left icon.
     */
    var timeText: String? = null
        set(value) {
            field = value
            timeTextView.text = value
            labelTextView.layoutParams = labelTextViewLayoutParams
            setVisibility(timeTextView)
        }
    /**
     * Zero means no icon: applyIconResource hides the view, and the branch below hides it again. A
     * nonzero id also widens the label's right margin from 8 to 10 dp.
     */
    @DrawableRes
    var iconRight: Int = 0
        set(value) {
            field = value
            applyIconResource(
                iconRightView,
                value
            ) { rightIconImageViewLayoutParams }
            labelTextView.layoutParams = labelTextViewLayoutParams
            if (value != 0) {
                iconRightView.visibility = View.VISIBLE
            } else {
                iconRightView.visibility = View.GONE
            }
        }

    /**
     * Zero hides the left icon; any other id shows it at 15 dp square. The label is re-laid out
     * because a left icon removes its 8 dp left margin.
     */
    @DrawableRes
    var iconLeft: Int = 0
        set(value) {
            field = value
            applyIconResource(
                iconLeftView,
                value
            ) { leftIconImageViewLayoutParams }
            labelTextView.layoutParams = labelTextViewLayoutParams
        }

    /**
     * Resolved once at construction. It is the starting value of textColor, and assigning
     * textColor pushes the new colour to both text views.
     */
    private val defaultTextColor = resources.getColor(R.color.blue, context.theme)
    var textColor = defaultTextColor
        set(value) {
            field = value
            labelTextView.setTextColor(value)
            timeTextView.setTextColor(value)
        }

    /**
     * Takes a colour resource, not a colour int. Setting it resolves the colour and gives a filled
     * background with that one colour at both gradient ends. The default is only stored and does
     * not touch the background.
     */
    @ColorRes
    var colorStart: Int = R.color.timeline_0900
        set(value) {
            field = value
            val color = resources.getColor(value, context.theme)
            initBackground(color, color, true)
        }

    /**
     * Setting this replaces the background with the vertical_rounded_gradient layer and hands
     * these values to its gradient item as colour stops. The default is stored without being
     * applied.
     */
    @ColorRes
    var verticalGradientColors: IntArray = intArrayOf(R.color.timeline_0900, R.color.timeline_1000)
        set(value) {
            field = value
            applyVerticalGradient(value)
        }

    /**
     * Assigned in init in the order they are added to the row. The setters above reach these views
     * directly.
     */
    private val iconLeftView: ImageView
    private val timeTextView: TextView
    private val labelTextView: TextView
    private val iconRightView: ImageView

    /**
     * The property initializers above have run, but none of their setters, so both icons read 0
     * and both texts are null. All four children therefore start hidden until the builder's init
     * block or a caller sets the properties.
     */
    init {
        val linearLayout = this
        // No orientation is set, so LinearLayout's horizontal default lines the children up in a
        // single row.
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        iconLeftView = ImageView(linearLayout.context).apply {
            if (iconLeft != 0) {
                setImageResource(iconLeft)
                visibility = View.VISIBLE
                layoutParams = leftIconImageViewLayoutParams
            } else {
                visibility = View.GONE
            }
        }
        linearLayout.addView(iconLeftView)

        timeTextView = TextView(linearLayout.context).apply {
            text = timeText
            labelBold()
            layoutParams = timeTextViewLayoutParams
        }
        linearLayout.addView(timeTextView)

        labelTextView = TextView(linearLayout.context).apply {
            text = labelText
            labelBold()
            layoutParams = labelTextViewLayoutParams
        }
        linearLayout.addView(labelTextView)

        iconRightView = ImageView(linearLayout.context).apply {
            if (iconRight != 0) {
                setImageResource(iconRight)
                visibility = View.VISIBLE
                layoutParams = rightIconImageViewLayoutParams
            } else {
                visibility = View.GONE
            }
        }
        linearLayout.addView(iconRightView)


        // Takes colour ints, unlike colorStart, so the builder's startColor and endColor must
        // already be resolved colours.
        initBackground(startColor, endColor, filled)

        // Runs after all children exist. With null texts, both text views end up GONE.
        setVisibility(labelTextView)
        setVisibility(timeTextView)
    }

    /**
     * Returns a mutated copy so that changing gradient colours does not alter other views that use
     * the same resource. If the drawable has no constant state, it mutates the directly loaded
     * drawable instead. The cast throws if the resource is not a layer-list.
     */
    private fun loadLayerDrawable(@DrawableRes layerDrawableId: Int): LayerDrawable {
        return (resources.getDrawable(layerDrawableId, context.theme).constantState?.newDrawable()?.mutate()
            ?: (resources.getDrawable(layerDrawableId, context.theme)).mutate()) as LayerDrawable
    }

    /**
     * The layer-list must contain an item with id gradientItem that is a GradientDrawable;
     * otherwise the cast throws.
     */
    private fun findGradientDrawable(layerDrawable: LayerDrawable): GradientDrawable {
        return layerDrawable.findDrawableByLayerId(R.id.gradientItem) as GradientDrawable
    }

    private fun applyVerticalGradient(list: IntArray) {
        val layerDrawable = loadLayerDrawable(R.drawable.vertical_rounded_gradient)
        findGradientDrawable(layerDrawable).colors = list
        background = layerDrawable
    }

    /**
     * Layout params come from a lambda, so they are built only when the icon is shown. For
     * resource 0 the view is hidden, and its image and params are left as they were.
     */
    private fun applyIconResource(
        icon: ImageView,
        @DrawableRes resource: Int,
        getLayoutParametersForIcon: () -> ViewGroup.LayoutParams
    ) {
        if (resource == 0) {
            icon.visibility = View.GONE
            return
        }
        icon.setImageResource(resource)
        icon.visibility = View.VISIBLE
        icon.layoutParams = getLayoutParametersForIcon.invoke()
    }

    /**
     * Built fresh on each read. Example: with no time text and no icons, the margins are left 8,
     * right 8, top 4 and bottom 4 dp. A right icon makes the right margin 10 dp. Time text or a
     * left icon leaves the left margin at 0, because those views bring their own right spacing.
     */
    private val labelTextViewLayoutParams: ViewGroup.LayoutParams
        get() {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = context.dip(4)
            if (timeTextView.text.isEmpty() && iconLeft == 0) layoutParams.leftMargin = context.dip(8)
            layoutParams.rightMargin = if (iconRight != 0) context.dip(10) else context.dip(8)
            layoutParams.bottomMargin = context.dip(4)
            return layoutParams
        }

    /**
     * A 15 dp square, vertically centred, 8 dp from the row's start and margin_single before the
     * next child.
     */
    internal val leftIconImageViewLayoutParams: ViewGroup.LayoutParams
        get() {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.height = context.dip(15)
            layoutParams.width = context.dip(15)
            layoutParams.topMargin = context.dip(4)
            layoutParams.rightMargin = context.dimen(R.dimen.margin_single)
            layoutParams.leftMargin = context.dip(8)
            layoutParams.bottomMargin = context.dip(4)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            return layoutParams
        }

    /**
     * No left margin is set, so the label's 10 dp right margin is the only gap between the label
     * and this icon.
     */
    internal val rightIconImageViewLayoutParams: ViewGroup.LayoutParams
        get() {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.height = context.dip(15)
            layoutParams.width = context.dip(15)
            layoutParams.topMargin = context.dip(4)
            layoutParams.rightMargin = context.dip(8)
            layoutParams.bottomMargin = context.dip(4)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            return layoutParams
        }

    /**
     * margin_single on the right separates the time text from the label, which then drops its own
     * left margin.
     */
    private val timeTextViewLayoutParams: ViewGroup.LayoutParams
        get() {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = context.dip(4)
            layoutParams.leftMargin = context.dip(8)
            layoutParams.rightMargin = context.dimen(R.dimen.margin_single)
            layoutParams.bottomMargin = context.dip(4)
            return layoutParams
        }

    /**
     * GONE rather than INVISIBLE, so an empty text takes no room in the row.
     */
    private fun setVisibility(view: TextView) {
        view.visibility = if (view.text.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Can be called after construction. Each call builds a new drawable and replaces the
     * background, discarding any vertical gradient set earlier. filled picks
     * vertical_layered_gradient; otherwise horizontal_hollow_gradient is used, with the two
     * colours as the gradient ends in both cases.
     */
    fun initBackground(
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        filled: Boolean
    ) {
        if (filled) {
            val layerDrawable = loadLayerDrawable(R.drawable.vertical_layered_gradient)
            findGradientDrawable(layerDrawable).colors = listOf(startColor, endColor).toIntArray()
            background = layerDrawable
        } else {
            val layerDrawable = loadLayerDrawable(R.drawable.horizontal_hollow_gradient)
            findGradientDrawable(layerDrawable).colors = listOf(startColor, endColor).toIntArray()
            background = layerDrawable
        }
    }
}
