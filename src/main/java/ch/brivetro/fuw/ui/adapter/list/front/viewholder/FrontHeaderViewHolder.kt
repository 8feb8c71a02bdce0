/*
 * Fills a FrontHeaderView with a date text and a logo visibility flag, both chosen by the caller,
 * along with the header's gradient color pair.
 */
package ch.brivetro.fuw.ui.adapter.list.front.viewholder

import android.view.View
import ch.brivetro.fuw.communication.model.FrontHeader
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder
import ch.brivetro.fuw.ui.component.FrontHeaderView

class FrontHeaderViewHolder (private val sectionFrontHeaderView: FrontHeaderView, view: View,) : ViewHolder(view) {

    fun bind(frontHeader: FrontHeader, timeText: String, showLogo: Boolean) {
        sectionFrontHeaderView.apply {
            dateText = timeText
            gradientColors = Pair(frontHeader.startColorRes, frontHeader.endColorRes)
            logoVisible = showLogo
        }
    }
}
