/*
 * Creates the view holders for the pins list. getViewHolderType maps each item to an int view
 * type, and provideViewHolder later builds the matching holder from that int, so both methods must
 * use the same constants. Each holder is made by creating an Anko component view in the parent's
 * context and wrapping it. The injected fragment, click listener and color handler are passed on
 * only where a holder needs them.
 */
package ch.brivetro.fuw.ui.adapter.list.pin

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.SectionHeader
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.ui.adapter.list.AdapterItemClickListener
import ch.brivetro.fuw.ui.adapter.list.AdapterViewHolderFactory
import ch.brivetro.fuw.ui.adapter.list.pin.viewholder.PinArticleTeaserViewHolder
import ch.brivetro.fuw.ui.adapter.list.pin.viewholder.PinsHeaderViewHolder
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.EmptyViewHolder
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder
import ch.brivetro.fuw.ui.component.PinnedArticleTeaserView
import ch.brivetro.fuw.ui.component.PinsHeaderView
import ch.brivetro.fuw.ui.viewutility.ColorHandler

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext

import timber.log.Timber

/**
 * PinAdapterViewHolderFactoryImpl is the concrete implementation of the AdapterViewHolderFactory.
 *
 * Its function is to instantiate the correct ViewHolder based on the type of the pins list item
 */

class PinAdapterViewHolderFactoryImpl @Inject constructor(private val fragment: Fragment,
                                                          private val listener: AdapterItemClickListener,
                                                          private val colorHandler: ColorHandler) : AdapterViewHolderFactory {

    /**
     * Any Teaser maps to ARTICLE_TEASER whatever its teaser type. An item that is neither a Teaser
     * nor a SectionHeader gets UNKNOWN, which provideViewHolder handles in its else branch.
     */
    override fun getViewHolderType(item: FrontItem): Int {
        return when (item) {
            is Teaser -> ARTICLE_TEASER
            is SectionHeader -> SECTION_HEADER
            else -> UNKNOWN
        }
    }

    /**
     * getItem is handed to the teaser holder so its click handler can look up the item when
     * clicked, instead of keeping one fixed item.
     */
    override fun provideViewHolder(parent: ViewGroup, @PinAdapterViewType viewHolderType: Int, getItem: (position: Int) -> FrontItem): ViewHolder {
        return when (viewHolderType) {
            ARTICLE_TEASER -> {
                val teaserView = PinnedArticleTeaserView(fragment)
                val itemView = teaserView.createView(AnkoContext.create(parent.context, parent))

                PinArticleTeaserViewHolder(teaserView, itemView, getItem, listener, colorHandler)
            }
            SECTION_HEADER -> {
                val headerView = PinsHeaderView()
                val view = headerView.createView(AnkoContext.create(parent.context, parent, false))

                PinsHeaderViewHolder(headerView, view)
            }
            else -> {
                // The warning is logged only when a Timber tree is planted. An EmptyViewHolder is
                // still returned, so the adapter always receives a holder.
                if (Timber.treeCount > 0) Timber.w("unknown viewtype: $viewHolderType")
                EmptyViewHolder(parent.context)
            }
        }
    }
}
