/*
 * Creates a `StocksView` in a theme-wrapped context, runs `init` on it, then adds it to the
 * receiver parent.
 */
@file:JvmName("StocksViewKt")

package ch.brivetro.fuw.ui.widget

import android.view.ViewManager

import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.stocksView(theme: Int = 0, init: StocksView.() -> Unit = {}) : StocksView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = StocksView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
