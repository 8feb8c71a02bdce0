package ch.brivetro.fuw.ui.adapter.list.pin

import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.SectionHeader
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.communication.model.TeaserType
import ch.brivetro.fuw.ui.adapter.list.AdapterViewBinder
import ch.brivetro.fuw.ui.adapter.list.pin.viewholder.PinArticleTeaserViewHolder
import ch.brivetro.fuw.ui.adapter.list.pin.viewholder.PinsHeaderViewHolder
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder

import javax.inject.Inject

import timber.log.Timber

/**
 * PinAdapterViewBinderImpl is the concrete implementation of the AdapterViewBinder.
 *
 * Its function is to bind the items of the pins list to their view holders
 * depending on the type of the item (article teaser or section header).
 */
class PinAdapterViewBinderImpl @Inject constructor() : AdapterViewBinder {

    /**
     * Holder casts below rely on the factory having created the holder for this item's class; a
     * mismatch throws ClassCastException. Items that are neither Teaser nor SectionHeader are left
     * unbound.
     */
    override fun bindViewHolder(holder: ViewHolder, position: Int, getItemCount: () -> Int, getItem: (position: Int) -> FrontItem, hasPremiumAccess: Boolean) {
        when (val item = getItem(position)) {
            is Teaser -> bindTeaserItem(item, holder, hasPremiumAccess)
            is SectionHeader -> (holder as PinsHeaderViewHolder).bind(getItem(position) as SectionHeader, position)
            else -> {}
        }
    }

    private fun bindTeaserItem(item: Teaser, holder: ViewHolder, hasPremiumAccess: Boolean) {
        when (item.type) {
            // Only ARTICLE teasers are bound. Other types leave the holder as it was, and the
            // warning is written only when a Timber tree is planted.
            TeaserType.ARTICLE -> (holder as PinArticleTeaserViewHolder).bind(item, hasPremiumAccess)
            else -> if (Timber.treeCount > 0) Timber.w("unable to bind view holder with TeaserType ${item.type}")
        }
    }
}
