/*
 * Anko DSL builder that creates an AccountButtonContainer wired to the given callback, adds it and
 * applies init.
 */
package ch.brivetro.fuw.ui.widget.container

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.accountButtonContainer(callback: AccountButtonContainer.AccountButtonCallback, theme: Int = 0, init: AccountButtonContainer.() -> Unit) = ankoView({
    AccountButtonContainer(callback, it)
}, theme) { init() }
