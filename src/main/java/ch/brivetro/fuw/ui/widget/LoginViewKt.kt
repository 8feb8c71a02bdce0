/*
 * Anko builder that creates a LoginView with the given callback inside any ViewManager, applies
 * the theme, then runs init.
 */
@file:JvmName("LoginViewKt")

package ch.brivetro.fuw.ui.widget

import android.view.ViewManager
import ch.brivetro.fuw.ui.LoginViewCallback
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.loginView(loginViewCallback: LoginViewCallback, theme: Int = 0, init: LoginView.() -> Unit) =
    ankoView({ LoginView(loginViewCallback, it) }, theme, init)
