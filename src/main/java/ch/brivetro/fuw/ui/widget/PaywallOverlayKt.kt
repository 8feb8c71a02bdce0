/*
 * Defines the preselection codes, -1 for none and 0 to 2 for the named items, and an Anko builder
 * that creates a PaywallOverlay with a callback.
 */
@file:JvmName("PaywallOverlayKt")

package ch.brivetro.fuw.ui.widget

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

const val PRESELECT_ITEM_NONE = -1
const val PRESELECT_ITEM_ABO = 0
const val PRESELECT_ITEM_CONSUMABLE = 1
const val PRESELECT_ITEM_LOGIN = 2

inline fun ViewManager.paywallOverlay(callback: PaywallOverlay.PaywallOverlayCallback, theme: Int = 0, init: PaywallOverlay.() -> Unit = {}) =
    ankoView({ PaywallOverlay(callback, it) }, theme, init)
