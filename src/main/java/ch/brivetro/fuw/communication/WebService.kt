/*
 * Loads articles and front pages from the main API, and switches to a special API once the main
 * one is version-blocked or fails while the network is up. The switch is stored as a boolean in
 * the default shared preferences, so it persists, and every later loadFront and loadArticle then
 * takes the special path. Each result is wrapped in a response object that carries the HTTP code
 * and, for main API calls, the eTag, so callers can detect 304 and 426. Teasers from the special
 * API are regrouped into one Front per publish date.
 */
package ch.brivetro.fuw.communication

import android.content.SharedPreferences
import ch.brivetro.fuw.communication.model.Front
import ch.brivetro.fuw.communication.model.FrontTeaserDto
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.di.qualifier.DefaultSharedPreferences
import ch.brivetro.fuw.testing.OpenForTesting
import ch.brivetro.fuw.utility.eTag
import dagger.Reusable
import javax.inject.Inject
import org.joda.time.LocalDate
import timber.log.Timber

internal const val RESPONSE_CODE_NOT_MODIFIED = 304
internal const val RESPONSE_CODE_VERSION_BLOCKED = 426

/**
 * This class offers public API to the app and calls whatever API available to it
 * to collect the required data. This could be main or backup API.
 */
@OpenForTesting
@Reusable
class WebService @Inject constructor(
        private val api: FuwApi,
        private val specialApi: FuwSpecialApi,
        @DefaultSharedPreferences private val preferences: SharedPreferences,
        private val connectivityChecker: NetworkConnectivityChecker
) {
    companion object {
        /**
         * Preference key of the switch flag; nothing here clears it once it is set.
         */
        private const val USE_SPECIAL_API = "USE_SPECIAL_API"
    }

    fun loadArticle(articleId: String, eTagHeader: String?): ArticleResponse {
        // With the flag set, no request is made: the response has no body, code 0 and an empty
        // eTag, so it counts as modified.
        if (isSpecialApiEnabled()) return ArticleResponse(null)

        val response = api.getArticle(articleId, eTagHeader).execute()
        return ArticleResponse(response.body()).apply {
            responseCode = response.code()
            this.eTag = response.eTag()
        }
    }

    /**
     * Unlike loadArticle, this ignores the special API flag and always calls the main API.
     */
    fun loadSplitArticle(articleId: String, eTagHeader: String?): SplitArticleResponse {
        val response = api.getSplitArticle(articleId, eTagHeader).execute()
        return SplitArticleResponse(response.body()).apply {
            responseCode = response.code()
            this.eTag = response.eTag()
        }
    }

    fun loadFront(eTagHeader: String?): FrontResponse {
        if (isSpecialApiEnabled()) return loadFrontFromSpecialApi()

        try {
            // A 426 response is not returned here; it falls through to the switch below.
            loadFrontFromApi(eTagHeader).let { response ->
                if (!response.isVersionBlocked) return response
            }
        } catch (networkError: Throwable) {
            Timber.d(networkError, networkError.message ?: "")
            // Errors are rethrown when there is no network, so the switch only happens for
            // failures while connected.
            if (!connectivityChecker.isNetworkAvailable()) throw networkError
        }

        // commit writes synchronously, so the recursive call reads the stored flag and takes the
        // special path.
        enableSpecialApi()
        return loadFront(eTagHeader)
    }

    private fun isSpecialApiEnabled(): Boolean {
        return preferences.getBoolean(USE_SPECIAL_API, false)
    }

    private fun enableSpecialApi() {
        preferences.edit().putBoolean(USE_SPECIAL_API, true).commit()
    }

    private fun loadFrontFromApi(eTagHeader: String?): FrontResponse {
        val response = api.getTeasers(eTagHeader).execute()
        // The single body becomes a one-element list; a missing body, as with a 304, gives null.
        return FrontResponse(response.body()?.let { listOf(it) }).apply {
            responseCode = response.code()
            this.eTag = response.eTag()
        }
    }

    private fun loadFrontFromSpecialApi(): FrontResponse {
        val response = specialApi.getTeasers().execute()
        // No eTag is set here, so it keeps its default value.
        return FrontResponse(response.body()?.data?.let { toFronts(it) }).apply {
            responseCode = response.code()
        }
    }

    private fun toFronts(teasers: List<FrontTeaserDto>): List<Front> {
        // Pairs each teaser with the local date of its publish timestamp and groups by that date
        // in first-seen order. For example, teasers dated D1, D2, D1 give two fronts: D1 with the
        // first and third teaser, D2 with the second. The pairs are kept so that toTeasers can use
        // the date as frontId.
        return teasers
                .map { teaser -> teaser.publishedTimestamp.toLocalDate() to teaser }
                .groupBy({ localDateAndTeaserPair -> localDateAndTeaserPair.first }, { it })
                .map { it.key to toTeasers(it.value) }
                .map { Front(it.first, it.second) }
    }

    private fun toTeasers(localDateAndTeaserPairs: List<Pair<LocalDate, FrontTeaserDto>>): List<Teaser> {
        return localDateAndTeaserPairs.map {
            // Three fields are passed positionally as null, null and an empty string; itemId is
            // the teaser id converted with toString.
            Teaser(
                    itemId = it.second.id.toString(),
                    articleId = it.second.articleId,
                    frontId = it.first,
                    publishedTimestamp = it.second.publishedTimestamp,
                    published = it.second.published,
                    updatedTimestamp = it.second.updatedTimestamp,
                    type = it.second.type,
                    title = it.second.title,
                    null,
                    null,
                    category = it.second.category,
                    "",
                    premium = it.second.premium,
                    image = it.second.image,
                    timelineSection = it.second.timelineSection,
                    contentUrl = it.second.contentURL,
                    shareLink = it.second.shareLink
            )
        }
    }

}
