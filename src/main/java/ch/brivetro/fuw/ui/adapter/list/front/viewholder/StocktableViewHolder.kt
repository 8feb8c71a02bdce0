/*
 * Binds a stock-table teaser to a StocktableUi, setting its gradient colors, category label,
 * timestamp, optional title, last-row flag and content blocks.
 */
package ch.brivetro.fuw.ui.adapter.list.front.viewholder

import android.view.View
import androidx.core.view.isVisible
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder
import ch.brivetro.fuw.ui.component.StocktableUi
import ch.brivetro.fuw.utility.formattedPublishedTimestamp

class StocktableViewHolder(
    val stocktableUi: StocktableUi, view: View
) : ViewHolder(view) {

    fun bind(teaser: Teaser, position: Int, getItemCount: () -> Int) {
        stocktableUi.apply {
            gradientColors = Pair(teaser.startColorRes, teaser.endColorRes)
            label = teaser.category
            time = teaser.formattedPublishedTimestamp
            // A blank title hides the title view instead of leaving empty space. Visibility is set
            // in both branches because a recycled view may still hold the other state.
            if (teaser.title.isNotBlank()) {
                title.text = teaser.title
                title.isVisible = true
            } else{
                title.isVisible = false
            }
            title.text = teaser.title
            lastItem = (position + 1) == getItemCount()
            // When blocks is null, the view shows no blocks.
            blocks = teaser.blocks ?: emptyList()
        }
    }

}
