/*
 * Loads the front page, sorts and colors its items, and publishes them with pinned state applied,
 * together with a merged load status. loadTrigger feeds a switchMap that asks the repository for
 * the front, and the result is sorted into sortedFrontItems. That list sets the database field of
 * the status and also feeds _frontItems, which is rebuilt as well whenever the pinned teaser ids
 * change. loadTeasers clears the list, marks the status as loading and fires the trigger again.
 */
package ch.brivetro.fuw.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import ch.brivetro.fuw.communication.model.Front
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.data.DataLoadingStatus
import ch.brivetro.fuw.data.StatusDto
import ch.brivetro.fuw.data.repository.FrontItemRepository
import ch.brivetro.fuw.ui.viewutility.ColorHandler
import ch.brivetro.fuw.ui.viewutility.FrontItemSorter
import javax.inject.Inject

class FrontViewModel @Inject constructor(
    private val frontItemRepository: FrontItemRepository,
    private val frontItemSorter: FrontItemSorter,
    private val colorHandler: ColorHandler
) : ViewModel() {

    private val _status = MediatorLiveData<StatusDto>()
    val status: LiveData<StatusDto>
        get() = _status

    /**
     * Starts out holding Unit, so the front loads as soon as the chain is observed. Each later
     * Unit makes the switchMap fetch the front again.
     */
    private val loadTrigger = MutableLiveData(Unit)
    private val front = Transformations.switchMap(loadTrigger) { loadFront(it) }
    private val _frontItems = MediatorLiveData<List<FrontItem>?>()
    val frontItems: LiveData<List<FrontItem>?>
        get() = _frontItems
    private val sortedFrontItems: LiveData<List<FrontItem>?> = Transformations.map(front) { sortFrontItems(it) }

    init {
        _status.value = StatusDto()
        _status.addSource(sortedFrontItems) { updateStatusForItems(it) }
        _status.addSource(frontItemRepository.getNetworkLoadingStatus()) { onNetworkLoadingStatusChanged(it) }
        _frontItems.addSource(sortedFrontItems) { onSortedItemsChanged(it) }
        _frontItems.addSource(frontItemRepository.pinnedTeaserIds) { onPinnedTeaserIdsChanged(it) }
    }

    private fun updateStatusForItems(list: List<FrontItem>?) {
        val s = _status.value!!
        // A null list and an empty list both count as no database data.
        _status.value = if (list.isNullOrEmpty()) {
            s.copy(hasDatabaseDataLoading = DataLoadingStatus.DATA_UNAVAILABLE)
        } else {
            s.copy(hasDatabaseDataLoading = DataLoadingStatus.DATA_AVAILABLE)
        }
    }

    private fun onNetworkLoadingStatusChanged(loadingStatus: DataLoadingStatus?) {
        val networkState = when (loadingStatus) {
            DataLoadingStatus.LOADING,
            DataLoadingStatus.EMPTY -> DataLoadingStatus.LOADING
            DataLoadingStatus.DATA_AVAILABLE -> DataLoadingStatus.DATA_AVAILABLE
            DataLoadingStatus.VERSION_BLOCKED -> DataLoadingStatus.VERSION_BLOCKED
            else -> DataLoadingStatus.DATA_UNAVAILABLE
        }
        _status.value = _status.value!!.copy(hasWebDataLoading = networkState)
    }

    private fun onSortedItemsChanged(list: List<FrontItem>?) {
        // Both handlers ignore their argument and pass the sortedFrontItems LiveData itself to the
        // repository. A change in either the items or the pinned ids therefore rebuilds the
        // published list.
        _frontItems.value = frontItemRepository.setPinnedStateOnTeasers(sortedFrontItems)
    }

    private fun onPinnedTeaserIdsChanged(list: List<String>?) {
        _frontItems.value = frontItemRepository.setPinnedStateOnTeasers(sortedFrontItems)
    }

    private fun loadFront(unit: Unit) = frontItemRepository.getFront()

    private fun clearFrontItems() {
        _frontItems.value = null
    }

    private fun sortFrontItems(list: List<Front>?): List<FrontItem>? =
        if (list != null) {
            // apply passes the sorted list to the color handler and still returns that same list.
            frontItemSorter.getSortedFrontItems(list).apply { colorHandler.setFrontItemColors(this) }
        } else {
            null
        }

    fun loadTeasers() {
        _status.value = _status.value?.copy(hasDatabaseDataLoading = DataLoadingStatus.LOADING)
        clearFrontItems()
        // postValue delivers the trigger later, so the cleared list and the LOADING status are set
        // before the new front is requested.
        loadTrigger.postValue(Unit)
    }
}
