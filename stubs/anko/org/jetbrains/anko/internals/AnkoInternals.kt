// Stand-in for Anko (not served here): the internals that custom view builders call.
package org.jetbrains.anko.internals

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext

object AnkoInternals {
    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw IllegalArgumentException("$manager is neither a ViewGroup nor an AnkoContext")
    }

    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context = if (theme == 0) ctx else ContextThemeWrapper(ctx, theme)

    fun addView(manager: ViewManager, view: View) {
        // Any manager that is not a ViewGroup gets addView(view, null) here, whereas Anko throws
        // for one that is not an AnkoContext.
        if (manager is ViewGroup) manager.addView(view) else manager.addView(view, null)
    }
}
