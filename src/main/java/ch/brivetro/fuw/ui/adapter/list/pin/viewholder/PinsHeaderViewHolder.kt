/*
 * Holds a PinsHeaderView and copies a SectionHeader's title and its start and end gradient colors
 * onto it, together with the item's list position given by the caller.
 */
package ch.brivetro.fuw.ui.adapter.list.pin.viewholder

import android.view.View

import ch.brivetro.fuw.communication.model.SectionHeader
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder
import ch.brivetro.fuw.ui.component.PinsHeaderView

/**
 * PinsHeaderViewHolder is the hosting class holding and binding data to the PinsHeaderView.
 */
class PinsHeaderViewHolder(sectionHeaderView: PinsHeaderView,
                           view: View) : ViewHolder(view) {

    private val headerView = sectionHeaderView

    fun bind(header: SectionHeader, position: Int) {
        headerView.apply {
            itemPosition = position
            title = header.title
            // The first value of the pair is the start color and the second is the end color.
            gradientColors = Pair(header.startColorRes, header.endColorRes)
        }
    }
}
