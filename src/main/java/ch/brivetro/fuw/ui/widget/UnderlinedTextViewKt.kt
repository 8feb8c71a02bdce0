/*
 * Inline builder that wraps the parent's context with `theme`, constructs an `UnderlinedTextView`,
 * applies `init`, then attaches it to the receiver.
 */
@file:JvmName("UnderlinedTextViewKt")

package ch.brivetro.fuw.ui.widget

import android.view.ViewManager

import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.underlinedTextView(text: Int = 0, lineStrengthInDp: Int = 1, theme: Int = 0, init: UnderlinedTextView.() -> Unit): UnderlinedTextView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = UnderlinedTextView(text, lineStrengthInDp, context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
