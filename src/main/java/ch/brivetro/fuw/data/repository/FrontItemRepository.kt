/*
 * Keeps the stored front pages in step with the web service and exposes them, their teasers and a
 * loading status as LiveData. getFront returns a LiveData that starts as an empty list. It then
 * starts a background refresh that sends the stored ETag, replaces all stored fronts when new
 * content arrives, and afterwards reads the fronts from the database into that LiveData. The
 * status goes from LOADING to an outcome posted from the executor. Teaser lists can be marked
 * pinned by checking them against the current value of the pinned-ids LiveData.
 */
package ch.brivetro.fuw.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.brivetro.fuw.communication.WebService
import ch.brivetro.fuw.communication.model.Front
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.NextArticleTeaserModel
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.data.DataLoadingStatus
import ch.brivetro.fuw.data.persistence.FrontDatabaseService
import ch.brivetro.fuw.data.persistence.PinDatabaseService
import ch.brivetro.fuw.data.persistence.dto.ArticleDto
import ch.brivetro.fuw.data.persistence.dto.TeaserDto
import ch.brivetro.fuw.testing.OpenForTesting
import ch.brivetro.fuw.utility.AsyncExecutor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.LocalDate

@OpenForTesting
@Singleton
class FrontItemRepository @Inject constructor(
    private val webService: WebService,
    private val frontDatabaseService: FrontDatabaseService,
    pinDatabaseService: PinDatabaseService,
    private val asyncExecutor: AsyncExecutor
) {

    val pinnedTeaserIds: LiveData<List<String>> = pinDatabaseService.allPinIds
    private val _networkLoadingStatus = MutableLiveData<DataLoadingStatus>()

    /**
     * Refreshes the front
     */
    private fun refreshFront(onComplete: () -> Unit) {
        // setValue has to run on the main thread, so refreshFront, and with it getFront, must be
        // called there; the later updates use postValue because they run on the executor.
        _networkLoadingStatus.value = DataLoadingStatus.LOADING

        asyncExecutor.execute({
            val webServiceResponse = webService.loadFront(frontDatabaseService.getFrontEtagById(LocalDate.now()))
            when {
                // When the server reports the content as unmodified, nothing is written and the
                // stored fronts stay as they are.
                !webServiceResponse.isContentModified -> {
                    _networkLoadingStatus.postValue(DataLoadingStatus.DATA_AVAILABLE)
                }
                webServiceResponse.isVersionBlocked -> {
                    _networkLoadingStatus.postValue(DataLoadingStatus.VERSION_BLOCKED)
                }
                webServiceResponse.front != null -> {
                    webServiceResponse.front.let {
                        // Every stored front and teaser is deleted before the new ones are
                        // inserted, so fronts missing from the response do not survive. Each
                        // teaser gets its front's id before it is stored.
                        frontDatabaseService.deleteAllFrontWithTeaser()
                        it.forEach { front ->
                            front.teasers.forEach { teaser ->
                                teaser.frontId = front.frontId
                            }
                            // Exclude teasers without a type.
                            front.teasers = front.teasers.filter { it.type != null }
                            frontDatabaseService.insertFrontWithTeasers(
                                front = front,
                                frontEtag = webServiceResponse.eTag
                            )
                        }
                        _networkLoadingStatus.postValue(DataLoadingStatus.DATA_AVAILABLE)
                    }
                }
                else -> {
                    _networkLoadingStatus.postValue(DataLoadingStatus.DATA_UNAVAILABLE)
                }
            }
            // The response is returned so that onSuccess can check for a version block.
            webServiceResponse
        }, onSuccess = {
            // A later post would replace the version block before it is seen.
            if (!it.isVersionBlocked) onComplete()
        }, onFailure = {
            _networkLoadingStatus.postValue(DataLoadingStatus.DATA_UNAVAILABLE)
            onComplete()
        })
    }

    fun getNetworkLoadingStatus(): LiveData<DataLoadingStatus> {
        return _networkLoadingStatus
    }

    fun getTeaser(articleId: String): LiveData<TeaserDto> {
        return frontDatabaseService.getTeaserByArticleId(articleId)
    }

    /**
     * Reads only the current value of the passed LiveData and returns null when it has none. Items
     * that are not teasers pass through unchanged.
     */
    fun setPinnedStateOnTeasers(teasers: LiveData<List<FrontItem>?>): List<FrontItem>? {
        return teasers.value?.asSequence()?.map { frontItem ->
            when (frontItem) {
                is Teaser -> applyPinState(frontItem)
                else -> frontItem
            }
        }?.toList()
    }

    private fun applyPinState(frontItem: FrontItem): FrontItem {
        return if (frontItem is Teaser) {
            withPinnedState(frontItem)
        } else frontItem
    }

    /**
     * A teaser that is not pinned is returned as the same instance; a pinned one is replaced by a
     * copy.
     */
    private fun withPinnedState(teaser: Teaser): FrontItem {
        return if (isTeaserPinned(teaser)) {
            copyTeaser(teaser)
        } else teaser
    }

    /**
     * Returns false while the pinned ids have no value yet.
     */
    private fun isTeaserPinned(teaser: Teaser) =
        pinnedTeaserIds.value?.contains(teaser.articleId) ?: false

    /**
     * copy carries only primary-constructor properties, so the colour resources are set on the
     * copy to keep the original's colours.
     */
    private fun copyTeaser(teaser: Teaser) =
        teaser.copy(pinned = true).apply {
            startColorRes = teaser.startColorRes
            endColorRes = teaser.endColorRes
        }

    /**
     * Gets the front from DB, refreshes the front.
     * @return Returns the [Front} instance from DB.
     */
    fun getFront(): LiveData<List<Front>> {
        // Starting with an empty list gives observers a value before the refresh finishes. On a
        // version block onComplete is skipped, so the list stays empty.
        val mergedData = MutableLiveData<List<Front>>(listOf())
        refreshFront {
            try {
                val front = frontDatabaseService.getFront()
                // An empty database after the refresh is reported as DATA_UNAVAILABLE, replacing a
                // DATA_AVAILABLE posted earlier.
                if (front.isEmpty()) {
                    _networkLoadingStatus.postValue(DataLoadingStatus.DATA_UNAVAILABLE)
                }
                mergedData.postValue(front)
            } catch (e: Throwable) {
                // The exception is recorded with Crashlytics and mergedData keeps its last value.
                FirebaseCrashlytics.getInstance().recordException(e)
                _networkLoadingStatus.postValue(DataLoadingStatus.DATA_UNAVAILABLE)
            }
        }
        return mergedData
    }

    fun teaserForNextArticle(
        currentArticle: ArticleDto
    ): LiveData<NextArticleTeaserModel?> {
        return frontDatabaseService.teaserForNextArticle(currentArticle)
    }
}
