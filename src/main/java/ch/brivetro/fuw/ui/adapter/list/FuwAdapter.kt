/*
 * RecyclerView list adapter that holds no row logic itself. It asks the injected factory for view
 * types and holders, and hands binding to the injected binder. The DiffCallback-driven differ
 * computes row changes from each submitted list.
 */
package ch.brivetro.fuw.ui.adapter.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder
import javax.inject.Inject

class FuwAdapter @Inject constructor(
        private val adapterViewHolderFactory: AdapterViewHolderFactory,
        private val adapterViewBinder: AdapterViewBinder,
        diffCallback: DiffCallback
) : ListAdapter<FrontItem, ViewHolder>(diffCallback) {

    /**
     * Read on every bind. Changing it does not rebind rows already on screen.
     */
    var hasPremiumAccess = true

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return adapterViewHolderFactory.getViewHolderType(item)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The lambdas read the adapter's current list when called, so the binder sees the list as
        // it is at bind time.
        adapterViewBinder.bindViewHolder(
                holder,
                position,
                { itemCount },
                { getItem(it) },
                hasPremiumAccess
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return adapterViewHolderFactory.provideViewHolder(parent, viewType, { getItem(it) })
    }
}
