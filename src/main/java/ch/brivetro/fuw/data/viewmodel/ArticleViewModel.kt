/*
 * Exposes one article to the UI, keyed by the id and optional content URL passed to setArticleId.
 * Setting the id drives three switchMap chains: the stored article (parsed from JSON with Gson), a
 * front-page teaser, and the pin record, which is turned into a boolean. The content URL decides
 * which of the first two loads: without one the article comes from the repository, with one the
 * teaser does. A MediatorLiveData merges the parsed article and the repository's network status
 * into one StatusDto, and each source updates only its own field.
 */
package ch.brivetro.fuw.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import ch.brivetro.fuw.communication.model.Article
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.data.DataLoadingStatus
import ch.brivetro.fuw.data.StatusDto
import ch.brivetro.fuw.data.persistence.dto.ArticleDto
import ch.brivetro.fuw.data.persistence.dto.PinDto
import ch.brivetro.fuw.data.persistence.dto.TeaserDto
import ch.brivetro.fuw.data.repository.ArticleRepository
import ch.brivetro.fuw.data.repository.FrontItemRepository
import ch.brivetro.fuw.ui.viewutility.ColorHandler
import com.google.gson.Gson
import javax.inject.Inject
import org.joda.time.DateTime

class ArticleViewModel @Inject constructor(
    private val articleRepository: ArticleRepository,
    private val frontItemRepository: FrontItemRepository,
    private val dateMapper: FrontDateMapper,
    private val colorHandler: ColorHandler,
    gson: Gson
) :
    ViewModel() {

    val publishedTimestamp = MutableLiveData<DateTime>()
    private val articleId = MutableLiveData<String>()
    private val _status = MediatorLiveData<StatusDto>()
    val status: LiveData<StatusDto>
        get() = _status
    private val teaserMediator = MediatorLiveData<Teaser>()
    private val contentUrl = MutableLiveData<String?>(null)

    /**
     * When loadArticle or loadTeaser returns null, that chain gets no new source. So with a
     * content URL no article is emitted, and without one no teaser is.
     */
    private val articleDtoSource = Transformations.switchMap(articleId) { loadArticle(it) }
    private val teaserDtoSource = Transformations.switchMap(articleId) { loadTeaser(it) }
    val article = Transformations.map(articleDtoSource) { toArticle(gson, it) }
    val teaser: LiveData<TeaserDto> = teaserDtoSource

    private val pinDtoSource = Transformations.switchMap(articleId) { loadPinDto(it) }
    /**
     * Emits true whenever a pin record exists for the current id, and false when the repository
     * yields null.
     */
    val pinnedState = Transformations.map(pinDtoSource) { isPinned(it) }

    init {
        // The handlers below read _status.value with !!, so this initial StatusDto must be set
        // before any source is added.
        _status.value = StatusDto()
        _status.addSource(article) { onArticleChanged(it) }
        _status.addSource(articleRepository.networkLoadingStatus) { onNetworkLoadingStatusChanged(it) }
    }

    private fun onArticleChanged(article: Article?) {
        val s = _status.value!!
        // A null article, including one whose stored data string was absent, marks database data
        // as unavailable.
        _status.value = if (article != null) {
            s.copy(hasDatabaseDataLoading = DataLoadingStatus.DATA_AVAILABLE)
        } else {
            s.copy(hasDatabaseDataLoading = DataLoadingStatus.DATA_UNAVAILABLE)
        }
    }

    private fun onNetworkLoadingStatusChanged(loadingStatus: DataLoadingStatus?) {
        // EMPTY counts as still loading, while null and any value not listed map to
        // DATA_UNAVAILABLE.
        val networkState = when (loadingStatus) {
            DataLoadingStatus.LOADING,
            DataLoadingStatus.EMPTY -> DataLoadingStatus.LOADING
            DataLoadingStatus.DATA_AVAILABLE -> DataLoadingStatus.DATA_AVAILABLE
            DataLoadingStatus.VERSION_BLOCKED -> DataLoadingStatus.VERSION_BLOCKED
            else -> DataLoadingStatus.DATA_UNAVAILABLE
        }
        _status.value = _status.value!!.copy(hasWebDataLoading = networkState)
    }

    /**
     * Returns null when either the DTO or its data string is null; otherwise it deserializes that
     * string into an Article.
     */
    private fun toArticle(gson: Gson, dto: ArticleDto?) = dto?.data?.let { gson.fromJson(it, Article::class.java) }

    private fun loadArticle(articleId: String) = if (contentUrl.value == null) articleRepository.getArticle(articleId) else null

    private fun loadPinDto(articleId: String?) =
        if (articleId != null) articleRepository.getPinDtoLiveData(articleId) else null

    private fun isPinned(dto: PinDto?) = dto != null

    private fun loadTeaser(articleId: String) =
        if (contentUrl.value == null) null else frontItemRepository.getTeaser(articleId)

    fun articleSeenById(articleId: String) = articleRepository.articleSeenById(articleId)
    fun numberOfPinnedArticles() = articleRepository.numberOfPinnedArticles()
    /**
     * postValue lets background callers replace the whole status. The value is applied later on
     * the main thread, so it replaces any field updates made in the meantime.
     */
    fun onStatusUpdate(status: StatusDto) = _status.postValue(status)
    fun pinArticleById(articleId: String) = articleRepository.pinArticleById(articleId)

    fun setArticleId(articleId: String, contentUrl: String?) {
        // contentUrl must be set before articleId, because the switchMap lambdas read it when the
        // id changes.
        this.contentUrl.value = contentUrl
        this._status.value = _status.value?.copy(hasDatabaseDataLoading = DataLoadingStatus.LOADING)
        this.articleId.value = articleId
    }

    fun unpinArticleById(articleId: String) = articleRepository.unpinArticleById(articleId)
}
