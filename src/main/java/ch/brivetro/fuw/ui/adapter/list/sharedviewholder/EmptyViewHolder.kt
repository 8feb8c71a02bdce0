/*
 * Gives a list a view holder whose view is an empty View set to GONE.
 */
package ch.brivetro.fuw.ui.adapter.list.sharedviewholder

import android.content.Context
import android.view.View

class EmptyViewHolder(context: Context) : ViewHolder(View(context).apply { visibility = View.GONE })
