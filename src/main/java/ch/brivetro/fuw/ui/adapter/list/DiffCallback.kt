/*
 * Tells the list differ which front items are the same entry and whether an entry's content
 * changed, so submitted lists update in place instead of rebinding everything.
 */
package ch.brivetro.fuw.ui.adapter.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ch.brivetro.fuw.communication.model.FrontHeader
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.SectionHeader
import ch.brivetro.fuw.communication.model.Teaser
import dagger.Reusable
import javax.inject.Inject

@Reusable
class DiffCallback @Inject constructor() : DiffUtil.ItemCallback<FrontItem>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: FrontItem, newItem: FrontItem): Boolean {
        // Content equality relies entirely on the item classes' equals.
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: FrontItem, newItem: FrontItem): Boolean {
        return when {
            newItem is Teaser && oldItem is Teaser -> {
                // A pinned and an unpinned teaser with the same article id count as different
                // entries, so toggling pinned shows as a removal plus an insertion.
                oldItem.articleId == newItem.articleId && oldItem.pinned == newItem.pinned
            }
            newItem is SectionHeader && oldItem is SectionHeader -> {
                // Titles are compared by reference, not by string equality.
                newItem.title === oldItem.title
            }
            newItem is FrontHeader && oldItem is FrontHeader -> {
                newItem.date == oldItem.date
            }
            else -> false
        }
    }
}
