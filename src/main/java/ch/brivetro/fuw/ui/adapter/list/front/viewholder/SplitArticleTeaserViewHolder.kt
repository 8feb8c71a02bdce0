/*
 * Shows a split-layout article teaser and forwards taps to the click listener. The tapped item is
 * resolved by the holder's adapter position at click time, and null or non-teaser items are
 * ignored. Each bind fills the view's text and status flags, picks a background image, and
 * resolves the timeline section's gradient colors through the item view's context.
 */
package ch.brivetro.fuw.ui.adapter.list.front.viewholder

import android.view.View
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.ui.adapter.list.AdapterItemClickListener
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder
import ch.brivetro.fuw.ui.component.SplitArticleTeaserView
import ch.brivetro.fuw.utility.colorResToColors

class SplitArticleTeaserViewHolder(private val splitArticleTeaserView: SplitArticleTeaserView, view: View, getItem: (Int) -> FrontItem?, clickListener: AdapterItemClickListener) : ViewHolder(view) {

    /**
     * The theme and resources are taken once from the row view and reused by every bind to load
     * the fallback background drawable.
     */
    private val theme = view.context.theme
    private val resources = view.resources

    init {
        view.setOnClickListener {
            val teaser = getItem(this.absoluteAdapterPosition)

            if (teaser is Teaser) {
                clickListener.adapterItemClicked(teaser)
            }
        }
    }

    fun bind(teaser: Teaser, position: Int, getItemCount: () -> Int, hasPremiumAccess: Boolean) {
        splitArticleTeaserView.title = teaser.title
        // A missing lead becomes an empty string, so the view always receives a non-null value.
        splitArticleTeaserView.lead = teaser.lead?: ""

        // The teaser's own image string is used when it is non-empty. Otherwise the timeline
        // section's default background drawable is loaded.
        if (!teaser.image.isNullOrEmpty()) {
            splitArticleTeaserView.backgroundImageBase64 = teaser.image
        } else {
            splitArticleTeaserView.backgroundImage = resources.getDrawable(
                teaser.timelineSection.splitArticleTeaserBackgroundImageRes, theme
            )
        }

        splitArticleTeaserView.backgroundGradientColors =
            teaser.timelineSection.splitArticleTeaserGradientOverlayColorRes.colorResToColors(itemView.context)
        splitArticleTeaserView.labelGradientColors =
            teaser.timelineSection.splitArticleTeaserLabelGradient.colorResToColors(itemView.context)
        splitArticleTeaserView.lastItem = (position + 1) == getItemCount()
        splitArticleTeaserView.gradientColors = Pair(teaser.startColorRes, teaser.endColorRes)

        splitArticleTeaserView.premium = teaser.premium
        splitArticleTeaserView.hasPremiumAccess = hasPremiumAccess
        splitArticleTeaserView.read = teaser.seenOnce
    }

}
