/*
 * Shows an article teaser row and reports taps on it. The click listener is set once, when the
 * holder is built, and looks up the item at the holder's current adapter position. Each bind
 * copies the teaser's text, image, colors and status flags into the ArticleTeaserView.
 */
package ch.brivetro.fuw.ui.adapter.list.front.viewholder

import android.view.View
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.ui.adapter.list.AdapterItemClickListener
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder
import ch.brivetro.fuw.ui.component.ArticleTeaserView
import ch.brivetro.fuw.utility.formattedPublishedTimestamp

class ArticleTeaserViewHolder(private val articleTeaserView: ArticleTeaserView, view: View, getItem: (Int) -> FrontItem?, clickListener: AdapterItemClickListener) : ViewHolder(view) {

    init {
        view.setOnClickListener {
            // The position is read when the tap happens rather than captured at bind, so the tap
            // resolves the item now at this row. A null result or a non-teaser item fails the type
            // check below and is ignored.
            val teaser = getItem(this.absoluteAdapterPosition)

            if (teaser is Teaser) {
                clickListener.adapterItemClicked(teaser)
            }
        }
    }

    fun bind(teaser: Teaser, position: Int, getItemCount: () -> Int, hasPremiumAccess: Boolean) {
        articleTeaserView.apply {
            title.text = teaser.title

            time = teaser.formattedPublishedTimestamp

            label = teaser.category

            image = if (!teaser.image.isNullOrEmpty()) {
                teaser.image
            } else {
                null
            }

            // The count is fetched through the lambda at bind time; for example, position 4 with 5
            // items gives 4 + 1 == 5, so the row is marked last.
            lastItem = (position + 1) == getItemCount()
            gradientColors = Pair(teaser.startColorRes, teaser.endColorRes)
            pinned = teaser.pinned
            read = teaser.seenOnce
            premium = teaser.premium
            this.hasPremiumAccess = hasPremiumAccess
        }
    }

}
