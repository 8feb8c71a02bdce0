/*
 * Binds front-page rows by fetching the item at the bound position and casting the holder to the
 * class that the factory's view-type mapping produced for that item. Teasers are dispatched by
 * teaser type and publication state. Front headers get a formatted date and logo flag, ads get
 * position and count, and section headers stay unbound. The casts depend on this binder and the
 * factory applying the same rules; if they disagree, a ClassCastException is thrown at bind time.
 */
package ch.brivetro.fuw.ui.adapter.list.front

import ch.brivetro.fuw.communication.model.AdItem
import ch.brivetro.fuw.communication.model.FrontHeader
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.SectionHeader
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.communication.model.TeaserType
import ch.brivetro.fuw.ui.adapter.list.AdapterViewBinder
import ch.brivetro.fuw.ui.adapter.list.front.viewholder.AdItemViewHolder
import ch.brivetro.fuw.ui.adapter.list.front.viewholder.ArticleTeaserViewHolder
import ch.brivetro.fuw.ui.adapter.list.front.viewholder.FrontHeaderViewHolder
import ch.brivetro.fuw.ui.adapter.list.front.viewholder.SplitArticleTeaserViewHolder
import ch.brivetro.fuw.ui.adapter.list.front.viewholder.StocktableViewHolder
import ch.brivetro.fuw.ui.adapter.list.front.viewholder.UnclickableTeaserViewHolder
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder
import ch.brivetro.fuw.utility.FrontDateFormatter
import javax.inject.Inject
import timber.log.Timber

class FrontAdapterViewBinderImpl @Inject constructor(
        private val frontDateFormatter: FrontDateFormatter
) : AdapterViewBinder {
    /**
     * Branches mirror the factory's teaser types. A published article gets the clickable holder
     * and the premium flag, while an unpublished article and an intervention get the unclickable
     * holder.
     */
    private fun bindTeaser(item: Teaser, holder: ViewHolder, position: Int, getItemCount: () -> Int, hasPremiumAccess: Boolean) {
        when (item.type) {
            TeaserType.ARTICLE -> {
                if (item.published) {
                    (holder as ArticleTeaserViewHolder).bind(item, position, getItemCount, hasPremiumAccess)
                } else {
                    (holder as UnclickableTeaserViewHolder).bind(item, position, getItemCount)
                }
            }
            TeaserType.SPLIT_ARTICLE -> (holder as SplitArticleTeaserViewHolder).bind(item, position, getItemCount, hasPremiumAccess)
            TeaserType.INTERVENTION -> (holder as UnclickableTeaserViewHolder).bind(item, position, getItemCount)
            TeaserType.STOCKTABLE -> (holder as StocktableViewHolder).bind(item, position, getItemCount)
            else -> {
                // Logs only when a Timber tree is planted. The holder for such a type, an empty
                // one from the factory, is left unbound.
                if(Timber.treeCount>0){
                    Timber.w("unable to bind view holder with TeaserType ${item.type}")
                }
            }
        }
    }

    override fun bindViewHolder(holder: ViewHolder, position: Int, getItemCount: () -> Int, getItem: (Int) -> FrontItem, hasPremiumAccess: Boolean) {
        // The item is fetched fresh from the adapter at bind time rather than captured when the
        // holder was created.
        val item = getItem(position)

        // This when statement has no else, so an item of any unlisted kind would simply not be
        // bound.
        when (item) {
            is Teaser -> {
                bindTeaser(item, holder, position, getItemCount, hasPremiumAccess)
            }
            is SectionHeader -> {
                /* no-op */
            }
            is FrontHeader -> {
                (holder as FrontHeaderViewHolder).bind(
                        getItem(position) as FrontHeader,
                        frontDateFormatter.format((getItem(position) as FrontHeader).date),
                        (getItem(position) as FrontHeader).withLogo
                )
            }
            is AdItem -> {
                (holder as AdItemViewHolder).bind(getItem(position) as AdItem, position, getItemCount)
            }
        }
    }

}
