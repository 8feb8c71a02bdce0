/*
 * Anko DSL builder for LabelBoxView: the colours and filled go to the constructor, so the
 * background exists before init sets properties such as the texts and icons. The view is then
 * added to the parent.
 */
@file:JvmName("LabelBoxViewKt")

package ch.brivetro.fuw.ui.widget

import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.labelBoxView(
    startColor: Int,
    endColor: Int,
    filled: Boolean = true,
    theme: Int = 0,
    init: LabelBoxView.() -> Unit
): LabelBoxView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = LabelBoxView(startColor, endColor, filled, context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
