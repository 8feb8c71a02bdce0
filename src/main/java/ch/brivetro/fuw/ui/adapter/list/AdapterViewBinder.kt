/*
 * Contract for filling an already created view holder, reading the item and the item count lazily
 * through the passed functions.
 */
package ch.brivetro.fuw.ui.adapter.list

import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder

interface AdapterViewBinder {
    fun bindViewHolder(holder: ViewHolder, position: Int, getItemCount: () -> Int, getItem: (Int) -> FrontItem, hasPremiumAccess: Boolean)
}
