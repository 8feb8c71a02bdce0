// Stand-in for Anko (not served here): the appcompat Toolbar builder.
package org.jetbrains.anko.appcompat.v7

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.noGetter
import org.jetbrains.anko.wrapContent

open class _Toolbar(ctx: Context) : Toolbar(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: Toolbar.LayoutParams.() -> Unit = {}) =
        apply { layoutParams = Toolbar.LayoutParams(width, height).apply(init) }
}

/**
 * Unlike Anko's toolbar builder, this one takes no theme argument and always builds with theme 0.
 */
fun ViewManager.toolbar(init: _Toolbar.() -> Unit = {}) = ankoView({ _Toolbar(it) }, 0, init)

var Toolbar.navigationIconResource: Int
    get() = noGetter()
    set(v) = setNavigationIcon(v)
