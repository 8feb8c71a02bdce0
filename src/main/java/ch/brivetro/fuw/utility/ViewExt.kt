/*
 * View helpers for 500 ms decelerating alpha fades, a two-color linear gradient background and the
 * theme's selectable-item background.
 */
package ch.brivetro.fuw.utility

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import ch.brivetro.fuw.R
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource

fun View.fadeIn() {
    // Set before the animation starts, so the fade from transparent can be seen.
    visibility = View.VISIBLE
    val fadeIn = AlphaAnimation(0f, 1f)
    fadeIn.interpolator = DecelerateInterpolator()
    fadeIn.duration = 500
    this.setAnimation(fadeIn)
    this.animate()
}

fun View.fadeOut() {
    val fadeOut = AlphaAnimation(1f, 0f)
    fadeOut.interpolator = DecelerateInterpolator()
    fadeOut.duration = 500
    this.setAnimation(fadeOut)
    this.animate()
    // INVISIBLE keeps the view's layout space, unlike GONE.
    visibility = View.INVISIBLE
}

/**
 * Setup gradient colors from a pair of color resources
 */
fun View.setGradientColors(gradientColors: Pair<Int, Int>) {
    this.backgroundDrawable = GradientDrawable().apply {
        colors = gradientColors.toList().map { context.resources.getColor(it, context.theme) }.toIntArray()
        gradientType = GradientDrawable.LINEAR_GRADIENT
        shape = GradientDrawable.RECTANGLE
    }
}

/**
 * Setup ripple effect
 */
fun View.setRippleEffect() {
    val outValue = TypedValue()
    // Passing true resolves references, so outValue holds a drawable resource id; assigning it
    // replaces any earlier background, including a gradient.
    context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
    backgroundResource = outValue.resourceId
}
