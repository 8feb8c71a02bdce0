/*
 * Binds a teaser that has no click handling to an UnclickableTeaserView. The time, icon and label
 * it shows depend on whether the teaser is published.
 */
package ch.brivetro.fuw.ui.adapter.list.front.viewholder

import android.view.View
import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.ui.adapter.list.sharedviewholder.ViewHolder
import ch.brivetro.fuw.ui.component.UnclickableTeaserView
import ch.brivetro.fuw.utility.formattedPublishedTimestamp

class UnclickableTeaserViewHolder(
    private val unclickableTeaserView: UnclickableTeaserView,
    view: View
) : ViewHolder(view) {

    fun bind(teaser: Teaser, position: Int, getItemCount: () -> Int) {
        unclickableTeaserView.apply {
            titleText = teaser.title
            contentText = teaser.content

            // Published teasers show their timestamp and category, with 0 as the left icon
            // resource. Unpublished teasers show a clock icon, an empty time and the teaser's
            // label instead of its category.
            if(teaser.published) {
                time = teaser.formattedPublishedTimestamp
                iconLeftResource = 0
                label = teaser.category
            } else {
                iconLeftResource = R.drawable.ic_clock
                iconRightResource = 0
                time = ""
                label = teaser.label
            }

            lastItem = (position + 1) == getItemCount()
            gradientColors = Pair(teaser.startColorRes, teaser.endColorRes)
        }
    }

}
