/*
 * Exposes the user's pinned teasers as a front list led by a section header, and removes pins
 * through the database service. The list is a map over the service's LiveData, so it is rebuilt
 * each time that source emits.
 */
package ch.brivetro.fuw.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.SectionHeader
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.data.persistence.PinDatabaseService
import javax.inject.Inject

class PinViewModel @Inject constructor(
    private val pinDatabaseService: PinDatabaseService
) : ViewModel() {

    private val pinnedTeasers: LiveData<List<Teaser>?> = pinDatabaseService.pinnedTeasers

    private val pinnedTeaserList = Transformations.map(pinnedTeasers) {
        buildPinnedTeaserList(it)
    }

    private fun buildPinnedTeaserList(list: List<FrontItem>?): List<FrontItem>? {
        // Null or empty input yields null, so no header is shown without pins.
        return if (list.isNullOrEmpty()) {
            null
        } else {
            val newList = arrayListOf<FrontItem>()
            // Start and end use the same color, giving a flat tint; the header is always first, so
            // three pins give a four-item list.
            val item = SectionHeader(R.string.pin_header).apply {
                startColorRes = R.color.pin_teaser_gradient
                endColorRes = R.color.pin_teaser_gradient
            }
            newList.add(item)
            newList.addAll(list)
            return newList
        }
    }

    fun getPinnedTeaserList(): LiveData<List<FrontItem>?> {
        return pinnedTeaserList
    }

    fun removePin(articleId: String) {
        pinDatabaseService.unpinArticleById(articleId)
    }
}
