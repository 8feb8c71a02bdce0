// Stand-in for Anko (not served here): the CardView builder.
package org.jetbrains.anko.cardview.v7

import android.view.ViewManager
import androidx.cardview.widget.CardView
import org.jetbrains.anko.custom.ankoView

fun ViewManager.cardView(init: CardView.() -> Unit = {}) = ankoView({ CardView(it) }, 0, init)
