/*
 * Adds a purchaseContainer builder so Anko layout code can create a PurchaseContainer with its
 * callback, an optional theme and a setup block.
 */
@file:JvmName("PurchaseContainerKt")

package ch.brivetro.fuw.ui.widget.container

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.purchaseContainer(callback: InAppPurchaseContainer.InAppPurchaseCallback, theme: Int = 0, init: PurchaseContainer.() -> Unit) = ankoView({  PurchaseContainer(callback, it) }, theme, init)
