package ch.brivetro.fuw.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.brivetro.fuw.communication.WebService
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.communication.model.TeaserType
import ch.brivetro.fuw.data.DataLoadingStatus
import ch.brivetro.fuw.data.persistence.ArticleDatabaseService
import ch.brivetro.fuw.data.persistence.PinDatabaseService
import ch.brivetro.fuw.data.persistence.dto.ArticleDto
import ch.brivetro.fuw.data.persistence.dto.PinDto
import ch.brivetro.fuw.testing.OpenForTesting
import ch.brivetro.fuw.utility.AsyncExecutor
import ch.brivetro.fuw.utility.formatStoryId
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Serves articles from the database and refreshes them from the network in the background.
 * Progress is reported through networkLoadingStatus.
 */
@OpenForTesting
@Singleton
class ArticleRepository @Inject constructor(
    private val webService: WebService,
    private val articleDatabaseService: ArticleDatabaseService,
    private val pinDatabaseService: PinDatabaseService,
    private val asyncExecutor: AsyncExecutor
) {

    private val _networkLoadingStatus = MutableLiveData<DataLoadingStatus>()
    val networkLoadingStatus: LiveData<DataLoadingStatus> = _networkLoadingStatus

    /**
     * Refreshes the articles
     */
    private fun refreshArticle(articleId: String) {
        // setValue must run on the main thread, so callers of getArticle must be on it. The
        // background block below uses postValue instead.
        _networkLoadingStatus.value = DataLoadingStatus.LOADING

        asyncExecutor.execute({
            // The stored eTag is sent along so the server can answer "not modified", and the
            // cached row is then kept.
            val eTag = articleDatabaseService.getEtagByArticleId(articleId)
            val webServiceResponse = webService.loadArticle(articleId, eTag)
            when {
                // This is checked before isVersionBlocked, so a not-modified response reports
                // DATA_AVAILABLE even when the version-blocked flag is set.
                !webServiceResponse.isContentModified -> {
                    _networkLoadingStatus.postValue(DataLoadingStatus.DATA_AVAILABLE)
                }
                webServiceResponse.isVersionBlocked -> {
                    _networkLoadingStatus.postValue(DataLoadingStatus.VERSION_BLOCKED)
                }
                webServiceResponse.article != null -> {
                    webServiceResponse.article.let {
                        // The new eTag is stored with the article so the next refresh can be
                        // conditional.
                        articleDatabaseService.insertArticle(
                            article = it,
                            etag = webServiceResponse.eTag
                        )
                    }
                    _networkLoadingStatus.postValue(DataLoadingStatus.DATA_AVAILABLE)
                }
                else -> {
                    _networkLoadingStatus.postValue(DataLoadingStatus.DATA_UNAVAILABLE)
                }
            }
        }, onFailure = {
            _networkLoadingStatus.postValue(DataLoadingStatus.DATA_UNAVAILABLE)
        })
    }

    fun articleSeenById(articleId: String) {
        articleDatabaseService.articleSeen(articleId)
    }

    /**
     * Gets the article from DB, refreshes the article.
     * @return Returns the [ArticleDto} instance from DB.
     */
    fun getArticle(articleId: String): LiveData<ArticleDto?> {
        // The database LiveData is returned at once so cached content shows while the refresh
        // runs.
        val article = articleDatabaseService.getArticleById(articleId)
        refreshArticle(articleId)
        return article
    }

    /**
     * Searches the next article in the list of Teasers corresponding to the passed story id.
     *
     * @param articleId The articleId from which on the next article should be returned.
     * @return The next Teaser if it exists.
     */
    fun getNextTeaser(teasers: List<FrontItem>?, articleId: String?): Teaser? {
        // Ids are compared after formatStoryId, so different formats of the same story id still
        // match. Items that are not teasers never match.
        if (articleId != null) {
            val postedArticleStoryId = formatStoryId(articleId)
            if (teasers != null) {
                val matchingTeaser = teasers.find { teaser ->
                    teaser is Teaser && formatStoryId(teaser.articleId) == postedArticleStoryId
                }
                // When no teaser matches, the index is -1 and the first item is checked.
                val indexOfTeaser = teasers.indexOf(matchingTeaser)
                val teaser = teasers.getOrNull(indexOfTeaser + 1)
                // Only the item right after the match counts. A non-article teaser or the end of
                // the list gives null, and later articles are not searched.
                return if (teaser is Teaser && teaser.type == TeaserType.ARTICLE) {
                    teaser
                } else {
                    null
                }
            }
        }
        return null
    }

    fun getPinDtoLiveData(articleId: String): LiveData<PinDto> {
        return pinDatabaseService.isArticlePinned(articleId)
    }

    fun numberOfPinnedArticles(): Int {
        return pinDatabaseService.pinnedArticleCount
    }

    fun pinArticleById(articleId: String) {
        pinDatabaseService.pinArticleById(articleId)
    }

    fun unpinArticleById(articleId: String) {
        pinDatabaseService.unpinArticleById(articleId)
    }
}
