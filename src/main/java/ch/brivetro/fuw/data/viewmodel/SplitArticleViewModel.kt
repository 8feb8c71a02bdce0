/*
 * Loads a split article by id and reports a combined loading status. setSplitArticleId switches to
 * the repository's LiveData for that id, and the ArticleDto JSON it returns is parsed with Gson
 * into a SplitArticle. The status mediator records database availability from that result and web
 * loading state from the repository's network status. No article or database status appears until
 * setSplitArticleId has been called.
 */
package ch.brivetro.fuw.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import ch.brivetro.fuw.communication.model.SplitArticle
import ch.brivetro.fuw.data.DataLoadingStatus
import ch.brivetro.fuw.data.StatusDto
import ch.brivetro.fuw.data.persistence.dto.ArticleDto
import ch.brivetro.fuw.data.repository.SplitArticleRepository
import com.google.gson.Gson
import javax.inject.Inject

class SplitArticleViewModel @Inject constructor(
    private val splitArticleRepository: SplitArticleRepository,
    gson: Gson
) : ViewModel() {

    private val articleId: MutableLiveData<String> = MutableLiveData()

    /**
     * loadArticleDto runs during field initialisation, so articleId must be declared above this
     * line or switchMap would be handed null.
     */
    private val splitArticle: LiveData<SplitArticle?> = Transformations.map(loadArticleDto()) {
        parseSplitArticle(gson, it)
    }

    private val status: MediatorLiveData<StatusDto> = MediatorLiveData()

    init {
        // Seeded before the sources are added because both handlers copy with !!.
        status.value = StatusDto()
        status.addSource(splitArticle) {
            onSplitArticleLoaded(it)
        }
        status.addSource(splitArticleRepository.networkLoadingStatus) {
            onLoadingStatusChanged(it)
        }
    }

    private fun fetchSplitArticle(id: String): LiveData<ArticleDto?> {
        return splitArticleRepository.getSplitArticle(id)
    }

    private fun onSplitArticleLoaded(article: SplitArticle?) {
        // A null article, from a missing row or null data, marks the database side unavailable.
        if (article != null) {
            status.value = status.value!!.copy(hasDatabaseDataLoading = DataLoadingStatus.DATA_AVAILABLE)
        } else {
            status.value = status.value!!.copy(hasDatabaseDataLoading = DataLoadingStatus.DATA_UNAVAILABLE)
        }
    }

    private fun onLoadingStatusChanged(loadingStatus: DataLoadingStatus?) {
        when(loadingStatus) {
            DataLoadingStatus.DATA_AVAILABLE -> {
                status.value = status.value!!.copy(hasWebDataLoading = DataLoadingStatus.DATA_AVAILABLE)
            }
            DataLoadingStatus.LOADING -> {
                status.value = status.value!!.copy(hasWebDataLoading = DataLoadingStatus.LOADING)
            }
            // EMPTY is reported as still loading, not as unavailable.
            DataLoadingStatus.EMPTY -> {
                status.value = status.value!!.copy(hasWebDataLoading = DataLoadingStatus.LOADING)
            }
            else -> {
                // Null and any other status become DATA_UNAVAILABLE.
                status.value = status.value!!.copy(hasWebDataLoading = DataLoadingStatus.DATA_UNAVAILABLE)
            }
        }
    }

    private fun loadArticleDto(): LiveData<ArticleDto?> {
        // Each new id replaces the previous repository source, so only the latest id's results
        // reach splitArticle.
        return Transformations.switchMap(articleId) {
            fetchSplitArticle(it)

        }
    }

    private fun parseSplitArticle(gson: Gson, articleDto: ArticleDto?): SplitArticle? {
        return if (articleDto?.data != null) {
            // Malformed JSON makes Gson throw, and nothing here catches it.
            return gson.fromJson(articleDto.data, SplitArticle::class.java)
        } else null
    }

    fun articleSeen(articleId: String) {
        splitArticleRepository.articleSeen(articleId)
    }

    fun getSplitArticle(): LiveData<SplitArticle?> {
        return splitArticle
    }

    fun getStatus(): LiveData<StatusDto> {
        return status
    }

    fun setSplitArticleId(articleId: String) {
        // Marks the database side as loading before the new id triggers a fetch, so the previous
        // article's status does not stand for the new id.
        status.value = status.value?.copy(hasDatabaseDataLoading = DataLoadingStatus.LOADING)
        this.articleId.value = articleId
    }
}
