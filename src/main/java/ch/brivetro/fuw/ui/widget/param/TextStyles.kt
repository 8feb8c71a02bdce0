/*
 * Extension functions that apply one named text style to a TextView, setting size in sp, a color
 * resource, a serif or sans typeface and extra line spacing. Sans styles also set letterSpacing,
 * and two of them set isAllCaps, while serif styles leave both untouched. As a result, any style
 * except buttonBold applied after labelBold keeps all caps, and a serif style keeps earlier letter
 * spacing. The color parameter is a resource id, not a color value.
 */
package ch.brivetro.fuw.ui.widget.param

import android.widget.TextView
import ch.brivetro.fuw.R
import ch.brivetro.fuw.utility.openSansBold
import ch.brivetro.fuw.utility.openSansRegular
import ch.brivetro.fuw.utility.ptSerifBold
import ch.brivetro.fuw.utility.ptSerifRegular
import org.jetbrains.anko.textColorResource

fun TextView.h1(color: Int = R.color.blue) {
    // Assigning textSize uses sp, so 32f scales with the user's font size. The first argument of
    // setLineSpacing adds a fixed 8 pixels per line, unscaled by density, and the multiplier 1
    // leaves natural line height.
    textSize = 32f
    textColorResource = color
    typeface = context.ptSerifBold
    setLineSpacing(8f, 1f)
}

fun TextView.h2(color: Int = R.color.blue) {
    textSize = 24f
    textColorResource = color
    typeface = context.ptSerifBold
    setLineSpacing(8f, 1f)
}

fun TextView.h3(color: Int = R.color.blue) {
    textSize = 22f
    textColorResource = color
    typeface = context.ptSerifRegular
    setLineSpacing(8f, 1f)
}

fun TextView.h3Bold(color: Int = R.color.blue) {
    textSize = 22f
    textColorResource = color
    typeface = context.ptSerifBold
    setLineSpacing(8f, 1f)
}

/**
 * Defaults to white, unlike most styles here, which default to blue.
 */
fun TextView.storyTitle(color: Int = android.R.color.white) {
    textSize = 45f
    textColorResource = color
    typeface = context.ptSerifBold
    setLineSpacing(8f, 1f)
}

fun TextView.h4(color: Int = R.color.blue) {
    textSize = 17f
    textColorResource = color
    typeface = context.ptSerifRegular
    setLineSpacing(6f, 1f)
}

fun TextView.h4Bold(color: Int = android.R.color.white) {
    textSize = 17f
    textColorResource = color
    typeface = context.ptSerifBold
    setLineSpacing(6f, 1f)
}

fun TextView.p(color: Int = R.color.blue) {
    textSize = 19f
    textColorResource = color
    typeface = context.ptSerifRegular
    setLineSpacing(9f, 1f)
}

fun TextView.pBold(color: Int = R.color.blue) {
    textSize = 19f
    textColorResource = color
    typeface = context.ptSerifBold
    setLineSpacing(9f, 1f)
}

fun TextView.meta(color: Int = R.color.blue) {
    textSize = 17f
    textColorResource = color
    typeface = context.openSansRegular
    // Letter spacing is in ems, so at 17sp the value 0.06 adds about 1sp between characters.
    letterSpacing = .06f
    setLineSpacing(7f, 1f)
}

fun TextView.metaBold(color: Int = R.color.blue) {
    textSize = 17f
    textColorResource = color
    typeface = context.openSansBold
    letterSpacing = .06f
    setLineSpacing(7f, 1f)
}

fun TextView.detail(color: Int = R.color.blue) {
    textSize = 15f
    textColorResource = color
    typeface = context.openSansRegular
    letterSpacing = .06f
    setLineSpacing(5f, 1f)
}

fun TextView.label(color: Int = R.color.blue) {
    textSize = 13f
    textColorResource = color
    typeface = context.openSansRegular
    letterSpacing = .06f
    setLineSpacing(6f, 1f)
}

fun TextView.labelBold(color: Int = R.color.blue) {
    textSize = 12f
    textColorResource = color
    typeface = context.openSansBold
    letterSpacing = .06f
    // All caps stays on after this call; only buttonBold resets it to false.
    isAllCaps = true
    setLineSpacing(6f, 1f)
}

fun TextView.tiny(color: Int = R.color.blue) {
    textSize = 13f
    textColorResource = color
    typeface = context.openSansRegular
    letterSpacing = .06f
    setLineSpacing(3f, 1f)
}

fun TextView.buttonBold(color: Int = R.color.blue) {
    textSize = 17f
    textColorResource = color
    typeface = context.openSansBold
    letterSpacing = .06f
    // Explicitly off, so a view previously styled with labelBold, or one whose theme capitalizes
    // buttons, shows its text as written.
    isAllCaps = false
    setLineSpacing(7f, 1f)
}

fun TextView.headerDate(color: Int = R.color.frontDateColor) {
    textSize = 16f
    textColorResource = color
    typeface = context.openSansRegular
    letterSpacing = .06f
    setLineSpacing(3f, 1f)
}
