/*
 * Resolves triples of color resource ids against a context's theme, as an array or a triple, and
 * applies one alpha to three color ints.
 */
package ch.brivetro.fuw.utility

import android.content.Context
import kotlin.Triple
import org.jetbrains.anko.withAlpha

/**
 * Convert a triple of color resources to colors using the context's theme
 */
fun Triple<Int, Int, Int>.colorResToColors(context: Context): IntArray {
    return toList().map { context.resources.getColor(it, context.theme) }.toIntArray()
}

fun Triple<Int, Int, Int>.colorResToColorsTriple(context: Context): Triple<Int, Int, Int> {
    return Triple(
        context.resources.getColor(first, context.theme),
        context.resources.getColor(second, context.theme),
        context.resources.getColor(third, context.theme)
    )
}

/**
 * Works on resolved color ints, not resource ids, so run colorResToColorsTriple first.
 */
fun Triple<Int, Int, Int>.colorsWithAlpha(alpha: Int): Triple<Int, Int, Int> {
    return Triple(
        first.withAlpha(alpha),
        second.withAlpha(alpha),
        third.withAlpha(alpha)
    )
}
