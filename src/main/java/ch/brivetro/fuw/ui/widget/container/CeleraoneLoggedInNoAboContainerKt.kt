/*
 * Anko DSL builder that adds a CeleraoneLoggedInNoAboContainer to the parent and runs init on it.
 */
package ch.brivetro.fuw.ui.widget.container

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.celeraoneLoggedInNoAboContainer(theme: Int = 0, init: CeleraoneLoggedInNoAboContainer.() -> Unit) = ankoView({
    CeleraoneLoggedInNoAboContainer(it)
}, theme) { init() }
