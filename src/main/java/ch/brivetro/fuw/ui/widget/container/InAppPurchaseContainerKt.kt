/*
 * Provides the builder function that adds an InAppPurchaseContainer with its listener, an optional
 * theme and an init block to any view manager.
 */
@file:JvmName("InAppPurchaseContainerKt")

package ch.brivetro.fuw.ui.widget.container

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * Adds an [InAppPurchaseContainer] to this view manager.
 */
inline fun ViewManager.inAppPurchaseContainer(listener: InAppPurchaseContainer.InAppPurchaseCallback, theme: Int = 0, init: InAppPurchaseContainer.() -> Unit): InAppPurchaseContainer {
    return ankoView({ InAppPurchaseContainer(listener, it) }, theme, init)
}
