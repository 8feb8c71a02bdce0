/*
 * The two kinds of in-app purchase: a subscription or a consumable.
 */
package ch.brivetro.fuw.ui.widget.container

enum class InAppPurchase {
    SUBSCRIPTION,
    CONSUMABLE
}
