/*
 * Maps each front item to an integer view type and builds the matching view holder. For every row,
 * it creates an Anko UI component against the parent's context and passes the resulting view to
 * the holder. Teaser types split further: a published article gets a clickable teaser, while an
 * unpublished one reuses the unclickable layout that interventions also use. The fragment and
 * click listener given at construction go to the components and holders that take them. The
 * adapter's item lookup is passed only to the two clickable teaser holders.
 */
package ch.brivetro.fuw.ui.adapter.list.front

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ch.brivetro.fuw.communication.model.AdItem
import ch.brivetro.fuw.communication.model.FrontHeader
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.SectionHeader
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.communication.model.TeaserType
import ch.brivetro.fuw.ui.adapter.list.AdapterItemClickListener
import ch.brivetro.fuw.ui.adapter.list.AdapterViewHolderFactory
import ch.brivetro.fuw.ui.adapter.list.front.viewholder.AdItemViewHolder
import ch.brivetro.fuw.ui.adapter.list.front.viewholder.ArticleTeaserViewHolder
import ch.brivetro.fuw.ui.adapter.list.front.viewholder.FrontHeaderViewHolder
import ch.brivetro.fuw.ui.adapter.list.front.viewholder.SplitArticleTeaserViewHolder
import ch.brivetro.fuw.ui.adapter.list.front.viewholder.StocktableViewHolder
import ch.brivetro.fuw.ui.adapter.list.front.viewholder.UnclickableTeaserViewHolder
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.EmptyViewHolder
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder
import ch.brivetro.fuw.ui.component.ArticleTeaserView
import ch.brivetro.fuw.ui.component.FrontHeaderView
import ch.brivetro.fuw.ui.component.FuwAdView
import ch.brivetro.fuw.ui.component.SplitArticleTeaserView
import ch.brivetro.fuw.ui.component.StocktableUi
import ch.brivetro.fuw.ui.component.UnclickableTeaserView
import javax.inject.Inject
import org.jetbrains.anko.AnkoContext
import timber.log.Timber

class FrontAdapterViewHolderFactoryImpl @Inject constructor(
        private val fragment: Fragment,
        private val listener: AdapterItemClickListener
) : AdapterViewHolderFactory {
    /**
     * ARTICLE splits on published. Any teaser type other than the four handled maps to UNKNOWN,
     * which provideViewHolder turns into an empty holder.
     */
    private fun getTeaserViewType(item: Teaser): Int {
        return when (item.type) {
            TeaserType.ARTICLE -> {
                if(item.published) {
                    ARTICLE_TEASER
                }else{
                    ARTICLE_PREVIEW
                }
            }
            TeaserType.SPLIT_ARTICLE -> SPLIT_ARTICLE_TEASER
            TeaserType.INTERVENTION -> INTERVENTION
            TeaserType.STOCKTABLE -> STOCKTABLE
            else -> {
                UNKNOWN
            }
        }
    }

    /**
     * The annotation lets lint check that every returned value is one of the declared view type
     * constants.
     */
    @FrontAdapterViewType
    override fun getViewHolderType(item: FrontItem): Int {
        // This when has no else, so it compiles only if its four branches cover every FrontItem
        // subtype.
        return when (item) {
            is Teaser -> {
                getTeaserViewType(item)
            }
            is SectionHeader -> {
                SECTION_HEADER
            }
            is FrontHeader -> {
                LOGO
            }
            is AdItem -> {
                AD_ITEM
            }
        }
    }

    /**
     * viewHolderType comes from getViewHolderType. Each AnkoContext is created with the false
     * flag, so the view is not added to the parent here; the RecyclerView attaches it itself.
     */
    override fun provideViewHolder(parent: ViewGroup, @FrontAdapterViewType viewHolderType: Int, getItem: (Int) -> FrontItem): ViewHolder {
        return when (viewHolderType) {
            // Unpublished articles and interventions share one non-clickable layout and holder.
            ARTICLE_PREVIEW,
            INTERVENTION -> {
                val teaserView = UnclickableTeaserView()
                UnclickableTeaserViewHolder(
                        teaserView,
                        teaserView.createView(AnkoContext.create(parent.context, parent, false))
                )
            }
            // This holder receives the item lookup and the click listener, so taps can be reported
            // to the listener.
            ARTICLE_TEASER -> {
                val articleTeaserView = ArticleTeaserView(fragment)
                ArticleTeaserViewHolder(
                        articleTeaserView,
                        articleTeaserView.createView(AnkoContext.create(parent.context, parent, false)),
                        getItem,
                        listener
                )
            }
            SPLIT_ARTICLE_TEASER -> {
                // Unlike the other components, this one also takes the parent's context at
                // construction.
                val splitArticleTeaserView = SplitArticleTeaserView(fragment, parent.context)
                SplitArticleTeaserViewHolder(
                        splitArticleTeaserView,
                        splitArticleTeaserView.createView(AnkoContext.create(parent.context, parent, false)),
                        getItem,
                        listener
                )
            }
            AD_ITEM -> {
                val adView = FuwAdView(fragment)
                AdItemViewHolder(
                        adView,
                        adView.createView(AnkoContext.create(parent.context, parent, false))
                )
            }

            LOGO -> {
                val frontHeaderView = FrontHeaderView()
                FrontHeaderViewHolder(
                        frontHeaderView,
                        frontHeaderView.createView(AnkoContext.create(parent.context, parent, false), false)
                )
            }
            STOCKTABLE -> {
                val stocktableUi = StocktableUi()
                StocktableViewHolder(
                        stocktableUi,
                        stocktableUi.createView(AnkoContext.create(parent.context, parent, false))
                )
            }
            // Section headers get an empty holder, and the binder leaves them unbound.
            SECTION_HEADER -> {
                EmptyViewHolder(parent.context)
            }

            else -> {
                // An unknown type logs a warning only when a Timber tree is planted, then falls
                // back to an empty holder so view holder creation does not fail.
                if(Timber.treeCount>0){
                    Timber.w("unknown viewtype: $viewHolderType")
                }
                EmptyViewHolder(parent.context)
            }
        }
    }
}
