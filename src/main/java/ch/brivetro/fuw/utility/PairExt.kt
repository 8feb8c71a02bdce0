package ch.brivetro.fuw.utility

import android.content.Context
import kotlin.Pair

/**
 * Convert a pair of color resources to colors using the context's theme
 */
fun Pair<Int, Int>.colorResToColors(context: Context): IntArray {
    // Order is kept: first resource becomes index 0, second index 1.
    return toList().map { context.resources.getColor(it, context.theme) }.toIntArray()
}
