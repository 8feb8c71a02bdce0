/*
 * Binds an ad item to a FuwAdView: each bind passes the ad, its gradient color pair and whether
 * this row is the last one in the list.
 */
package ch.brivetro.fuw.ui.adapter.list.front.viewholder

import android.view.View
import ch.brivetro.fuw.communication.model.AdItem
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder
import ch.brivetro.fuw.ui.component.FuwAdView

class AdItemViewHolder(
    private val fuwAdView: FuwAdView,
    view: View
) : ViewHolder(view) {

    fun bind(adItem: AdItem, position: Int, getItemCount: () -> Int) {
        fuwAdView.apply {
            lastItem = (position + 1) == getItemCount()
            gradientColors = Pair(adItem.startColorRes, adItem.endColorRes)
            ad = adItem
        }
    }

}
