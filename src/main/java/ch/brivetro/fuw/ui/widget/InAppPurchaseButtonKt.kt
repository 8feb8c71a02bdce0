/*
 * Anko DSL builder for InAppPurchaseButton: filled and text go to the constructor, so the style is
 * set before init runs, and the button is then added to the parent.
 */
@file:JvmName("InAppPurchaseButtonKt")

package ch.brivetro.fuw.ui.widget

import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.inAppPurchaseButton(filled: Boolean, text: String, theme: Int = 0, init: InAppPurchaseButton.() -> Unit): InAppPurchaseButton {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val button = InAppPurchaseButton(filled, text, context)
    button.init()
    AnkoInternals.addView(this, button)
    return button
}
