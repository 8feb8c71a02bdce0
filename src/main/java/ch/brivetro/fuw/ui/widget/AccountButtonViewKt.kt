/*
 * An Anko builder that adds an AccountButtonView to DSL layouts, building it with the given
 * context before applying the theme and init.
 */
@file:JvmName("AccountButtonViewKt")

package ch.brivetro.fuw.ui.widget

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

fun ViewManager.accountButton(
	title: Int,
	bottomLine: Boolean = false,
	theme: Int = 0,
	init: AccountButtonView.() -> Unit ) = ankoView( { AccountButtonView( title, bottomLine, it ) }, theme, init )
