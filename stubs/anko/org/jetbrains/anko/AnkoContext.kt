// Stand-in for Anko (not served here): AnkoComponent and AnkoContext, the holder of a component's root view.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

interface AnkoComponent<in T> {
    fun createView(ui: AnkoContext<T>): View
}

class AnkoContext<out T> private constructor(val ctx: Context, val owner: T, private val setContentView: Boolean) : ViewManager {
    lateinit var view: View
        private set

    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        check(!this::view.isInitialized) { "AnkoContext holds one root view" }
        if (params != null) view.layoutParams = params
        this.view = view
        // Anko unwraps a ContextWrapper to find the activity; this stub casts ctx to Activity
        // directly, so any other context throws ClassCastException.
        if (setContentView) (ctx as Activity).setContentView(view)
    }

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        view.layoutParams = params
    }

    override fun removeView(view: View) = throw UnsupportedOperationException("the root view stays")

    companion object {
        fun create(ctx: Context, setContentView: Boolean = false): AnkoContext<Context> = AnkoContext(ctx, ctx, setContentView)
        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> = AnkoContext(ctx, owner, setContentView)
    }
}
