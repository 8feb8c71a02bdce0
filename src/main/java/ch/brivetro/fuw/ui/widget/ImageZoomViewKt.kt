/*
 * Anko DSL builder: creates an ImageZoomView in the parent's context, wrapped with the given theme
 * if needed, runs init on it, then adds it to the parent and returns it.
 */
@file:JvmName("ImageZoomViewKt")

package ch.brivetro.fuw.ui.widget

import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.imageZoomView(theme: Int = 0, init: ImageZoomView.() -> Unit): ImageZoomView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = ImageZoomView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
