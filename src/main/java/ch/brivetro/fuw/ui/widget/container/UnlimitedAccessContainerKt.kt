/*
 * Lets Anko layouts add an UnlimitedAccessContainer inline; JvmName stops Java from naming the
 * class UnlimitedAccessContainerKtKt.
 */
@file:JvmName("UnlimitedAccessContainerKt")

package ch.brivetro.fuw.ui.widget.container

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.unlimitedAccessContainer(theme: Int = 0, init: UnlimitedAccessContainer.() -> Unit): UnlimitedAccessContainer {
    return ankoView({ UnlimitedAccessContainer(it) }, theme, init)
}
