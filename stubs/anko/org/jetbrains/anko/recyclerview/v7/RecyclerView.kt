// Stand-in for Anko (not served here): the RecyclerView builder.
package org.jetbrains.anko.recyclerview.v7

import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.custom.ankoView

fun ViewManager.recyclerView(init: RecyclerView.() -> Unit = {}) = ankoView({ RecyclerView(it) }, 0, init)
