/*
 * Span that applies the given Typeface when text is both drawn and measured, so layout widths
 * match the font that is rendered.
 */
package ch.brivetro.fuw.ui.viewutility

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {

    private fun applyTypeface(paint: Paint, typeface: Typeface) {
        paint.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    /**
     * MetricAffectingSpan uses this during measurement; without it, line breaks would be computed
     * with the paint's previous typeface.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }
}
