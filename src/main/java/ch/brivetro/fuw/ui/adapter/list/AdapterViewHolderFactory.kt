/*
 * Contract for mapping a list item to an integer view type, then building the view holder for that
 * type when the list asks for one.
 */
package ch.brivetro.fuw.ui.adapter.list

import android.view.ViewGroup
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder

interface AdapterViewHolderFactory {
    fun getViewHolderType(item: FrontItem): Int
    fun provideViewHolder(parent: ViewGroup, viewHolderType: Int, getItem: (Int) -> FrontItem): ViewHolder
}
