/*
 * Loads one split article. getSplitArticle returns the stored article as LiveData and at the same
 * time starts a background refresh that sends the stored ETag to the web service. A changed
 * article is written to the database, and the outcome is published through networkLoadingStatus.
 * The status is set to LOADING with setValue, so getSplitArticle must be called on the main
 * thread.
 */
package ch.brivetro.fuw.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.brivetro.fuw.communication.WebService
import ch.brivetro.fuw.data.DataLoadingStatus
import ch.brivetro.fuw.data.persistence.ArticleDatabaseService
import ch.brivetro.fuw.data.persistence.dto.ArticleDto
import ch.brivetro.fuw.testing.OpenForTesting
import ch.brivetro.fuw.utility.AsyncExecutor
import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class SplitArticleRepository @Inject constructor(
    private val webService: WebService,
    private val articleDatabaseService: ArticleDatabaseService,
    private val asyncExecutor: AsyncExecutor
) {

    private val _networkLoadingStatus = MutableLiveData<DataLoadingStatus>()
    val networkLoadingStatus: LiveData<DataLoadingStatus> = _networkLoadingStatus

    /**
     * Refreshes the splitArticles
     */
    private fun refreshSplitArticle(articleId: String) {
        _networkLoadingStatus.value = DataLoadingStatus.LOADING

        asyncExecutor.execute({
            val eTag = articleDatabaseService.getEtagByArticleId(articleId)
            val webServiceResponse = webService.loadSplitArticle(articleId, eTag)
            // Order matters: an unmodified response wins before the version-block check, and a
            // version block wins even when a body is present.
            when {
                !webServiceResponse.isContentModified -> {
                    _networkLoadingStatus.postValue(DataLoadingStatus.DATA_AVAILABLE)
                }
                webServiceResponse.isVersionBlocked -> {
                    _networkLoadingStatus.postValue(DataLoadingStatus.VERSION_BLOCKED)
                }
                webServiceResponse.splitArticle != null -> {
                    webServiceResponse.splitArticle.let {
                        articleDatabaseService.insertSplitArticle(
                            splitArticle = it,
                            etag = webServiceResponse.eTag
                        )
                    }
                    _networkLoadingStatus.postValue(DataLoadingStatus.DATA_AVAILABLE)
                }
                else -> {
                    // A modified response that is neither blocked nor carries a split article
                    // counts as unavailable.
                    _networkLoadingStatus.postValue(DataLoadingStatus.DATA_UNAVAILABLE)
                }
            }
        }, onFailure = {
            _networkLoadingStatus.postValue(DataLoadingStatus.DATA_UNAVAILABLE)
        })
    }

    fun articleSeen(articleId: String) {
        articleDatabaseService.articleSeen(articleId)
    }

    /**
     * Gets the splitArticle from DB, refreshes the splitArticle.
     * @return Returns the [ArticleDto} instance from DB.
     */
    fun getSplitArticle(articleId: String): LiveData<ArticleDto?> {
        // The database LiveData is taken before the refresh starts, so it can first emit the old
        // copy, or null when nothing is stored.
        val splitArticle = articleDatabaseService.getArticleById(articleId)
        refreshSplitArticle(articleId)
        return splitArticle
    }
}
