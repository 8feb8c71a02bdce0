package ch.brivetro.fuw.ui.adapter.list.sharedviewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Simple viewHolder
 */

open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
