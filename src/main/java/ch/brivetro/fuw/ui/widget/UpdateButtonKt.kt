/*
 * Anko DSL builder: adds an UpdateButton to the parent and runs init.
 */
package ch.brivetro.fuw.ui.widget

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.updateButton(theme: Int = 0, init: UpdateButton.() -> Unit) = ankoView({
    UpdateButton(it)
}, theme) { init() }
