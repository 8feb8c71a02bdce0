/*
 * Binds a section header to its SectionHeaderView by passing the title, the gradient color pair
 * and the row's adapter position, which the view receives as itemPosition.
 */
package ch.brivetro.fuw.ui.adapter.list.front.viewholder

import android.view.View
import ch.brivetro.fuw.communication.model.SectionHeader
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder
import ch.brivetro.fuw.ui.component.SectionHeaderView

class SectionHeaderViewHolder(
    private val sectionHeaderView: SectionHeaderView,
    view: View,
) : ViewHolder(view) {

    fun bind(
        header: SectionHeader,
        position: Int,
    ) {
        sectionHeaderView.apply {
            itemPosition = position
            title = header.title
            gradientColors = Pair(header.startColorRes, header.endColorRes)
        }
    }

}
