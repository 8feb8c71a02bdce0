/*
 * Provides the builder function that adds a NoPinsAvailableContainer to any view manager and
 * applies the given theme and init block.
 */
@file:JvmName("NoPinsAvailableContainerKt")

package ch.brivetro.fuw.ui.widget.container

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * Adds a [NoPinsAvailableContainer] to this view manager.
 */
inline fun ViewManager.noPinsAvailableContainer(theme: Int = 0, init: NoPinsAvailableContainer.() -> Unit): NoPinsAvailableContainer {
    return ankoView({ NoPinsAvailableContainer(it) }, theme, init)
}
