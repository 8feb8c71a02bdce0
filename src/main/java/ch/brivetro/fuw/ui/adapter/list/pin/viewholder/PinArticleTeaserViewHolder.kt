/*
 * Holds a PinnedArticleTeaserView and fills it from a Teaser. The item click handler is attached
 * once per holder. bind runs on every reuse and refreshes the text, image, label color, premium
 * state and options-button handler.
 */
package ch.brivetro.fuw.ui.adapter.list.pin.viewholder

import android.view.View

import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.ui.adapter.list.AdapterItemClickListener
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder
import ch.brivetro.fuw.ui.component.PinnedArticleTeaserView
import ch.brivetro.fuw.ui.viewutility.ColorHandler
import ch.brivetro.fuw.utility.dateFormattedPublishedTimestamp

import org.joda.time.DateTime

/**
 * PinArticleTeaserViewHolder is the hosting class holding and binding data to the PinnedArticleTeaserView.
 */
class PinArticleTeaserViewHolder(pinnedArticleTeaserView: PinnedArticleTeaserView,
                                 view: View,
                                 getItem: (position: Int) -> FrontItem,
                                 private val clickListener: AdapterItemClickListener,
                                 private val colorHandler: ColorHandler) : ViewHolder(view) {

    private val teaserView = pinnedArticleTeaserView

    /**
     * Looks up the item at the holder's current adapter position at click time, so a recycled
     * holder reports what it shows now. Items that are not Teasers are ignored.
     */
    init {
        view.setOnClickListener {
            val item = getItem.invoke(absoluteAdapterPosition)

            if (item is Teaser) clickListener.adapterItemClicked(item)
        }
    }

    fun bind(teaser: Teaser, hasPremiumAccess: Boolean) = with(teaserView) {
        title.text = teaser.title
        label = teaser.category
        time = teaser.dateFormattedPublishedTimestamp

        // An empty image string is treated the same as a missing one.
        image = if (teaser.image.isNullOrEmpty()) null else teaser.image

        // hour used for the label color when the timestamp can't be parsed
        var hourOfDay = 9
        // If the timestamp can't be parsed, the IllegalArgumentException is swallowed and hour 9
        // is kept. A timestamp at 14:30 gives hour 14.
        try {
            hourOfDay = DateTime(teaser.publishedTimestamp).hourOfDay
        } catch (e: IllegalArgumentException) {
        }
        labelColor = colorHandler.getColorByHourOfDay(hourOfDay)

        // The listener is set again on each bind so the options callback receives this bind's
        // teaser, not one from an earlier use of the holder.
        optionsItemButton.setOnClickListener {
            this@PinArticleTeaserViewHolder.clickListener.adapterItemOptionsClicked(it, teaser)
        }

        premium = teaser.premium
        this.hasPremiumAccess = hasPremiumAccess
    }
}
