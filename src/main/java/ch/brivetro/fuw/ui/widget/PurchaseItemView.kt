/*
 * Lets Anko layouts add a PurchaseItem inline: ankoView builds it from the texts and then runs
 * init on it, and an omitted description stays hidden.
 */
package ch.brivetro.fuw.ui.widget

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

fun ViewManager.purchaseItem(titleText:String,
                             priceWithDescriptionText:String,
                             descriptionText:String="",
                             theme: Int = 0,
                             init: PurchaseItem.() -> Unit
) = ankoView({ PurchaseItem(it, titleText, priceWithDescriptionText, descriptionText) }, theme, init)
