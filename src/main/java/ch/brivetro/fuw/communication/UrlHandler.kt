/*
 * Routes a link either to an external app or to an in-app action through a UrlHandlerCallback.
 * handleUrl checks whether the scheme is the app's custom scheme. If it is not, navigateExternally
 * builds a VIEW intent and asks ExternalUrlChecker whether any installed app can open it; file
 * URLs under the webview asset folder are first rewritten to https. Custom-scheme links are
 * dispatched on their host to one handler per link kind, which reads the query parameters and
 * calls the matching callback only when the required ones are present, otherwise it just logs.
 */
package ch.brivetro.fuw.communication

import android.content.Intent
import android.net.Uri
import ch.brivetro.fuw.communication.model.TimelineSection
import ch.brivetro.fuw.testing.OpenForTesting
import dagger.Reusable
import javax.inject.Inject
import timber.log.Timber

/**
 * Query parameter names read from custom-scheme links; the "url" value is the address of the image
 * to zoom.
 */
internal const val CUSTOM_SCHEME_PARAMETER_ID = "id"
internal const val CUSTOM_SCHEME_PARAMETER_PUBLISH_TIMESTAMP = "publishTimestamp"
internal const val CUSTOM_SCHEME_PARAMETER_TYPE = "type"
internal const val CUSTOM_SCHEME_PARAMETER_IMAGE_URL = "url"

@OpenForTesting
@Reusable
class UrlHandler @Inject constructor(
        private val urlChecker: ExternalUrlChecker
) {
    /**
     * Receives the navigation decisions; three methods have empty default bodies, so an
     * implementer that does not override them drops those events without any effect.
     */
    interface UrlHandlerCallback {
        fun externalUrlNavigateToExternalBrowser(intent: Intent) {}
        fun internalUrlNavigateToArticle(id: String, publishTimestamp: String)
        fun internalUrlNavigateToSplitArticle(id: String, type: String)
        fun internalUrlNavigateToFrontTeaser(id: String) {}
        fun zoomImage(imageUrl: String)
        fun onBrowserNotFound() {}
    }

    private fun navigateExternally(url: Uri, callback: UrlHandlerCallback) {
        // only file urls can carry the webview asset base url
        val externalUrl = if (url.scheme == "file") stripWebViewBaseUrl(url) else url

        val intent = Intent(Intent.ACTION_VIEW, externalUrl)

        // When no app matches, the intent is not handed on and onBrowserNotFound is called
        // instead.
        if (urlChecker.canUrlBeOpenedByAnInstalledApplication(intent)) {
            Timber.d("\u2934 \ufe0flaunching default system browser")
            callback.externalUrlNavigateToExternalBrowser(intent)
        } else {
            Timber.w("\u26d4 no Application can handle $url! It will be ignored!")
            callback.onBrowserNotFound()
        }
    }

    private fun isCustomScheme(url: Uri): Boolean {
        val isCustomScheme = url.scheme == "ch.brivetro.fuw"

        Timber.d("\u2709\ufe0f url $url isCustomScheme=$isCustomScheme")

        return isCustomScheme
    }

    private fun handleInternalUrl(url: Uri, callback: UrlHandlerCallback) {
        when (url.host) {
            "split-article" -> handleSplitArticleUrl(url, callback)
            "article" -> handleArticleUrl(url, callback)
            "item" -> handleItemUrl(url, callback)
            "zoomImage" -> handleZoomImageUrl(url, callback)
            else -> {
                Timber.w("don't know how to handle internal link: $url")
            }
        }
    }

    private fun handleItemUrl(url: Uri, callback: UrlHandlerCallback) {
        val id = url.getQueryParameter(CUSTOM_SCHEME_PARAMETER_ID)

        if (id != null) {
            callback.internalUrlNavigateToFrontTeaser(id)
        } else {
            Timber.w("no item id present in url ${url}")
        }
    }

    private fun handleArticleUrl(url: Uri, callback: UrlHandlerCallback) {
        val id = url.getQueryParameter(CUSTOM_SCHEME_PARAMETER_ID)
        val publishTimestamp = url.getQueryParameter(CUSTOM_SCHEME_PARAMETER_PUBLISH_TIMESTAMP)

        // Both parameters are required; a link missing either one triggers no navigation.
        if (id != null && publishTimestamp != null) {
            callback.internalUrlNavigateToArticle(id, publishTimestamp)
        } else {
            Timber.w("no article id or publish timestamp present in url ${url}")
        }
    }

    private fun handleSplitArticleUrl(url: Uri, callback: UrlHandlerCallback) {
        val id = url.getQueryParameter(CUSTOM_SCHEME_PARAMETER_ID)
        // A missing type falls back to the enum constant's name, so the callback receives
        // "MORNING".
        val type = url.getQueryParameter(CUSTOM_SCHEME_PARAMETER_TYPE) ?: TimelineSection.MORNING.name

        if (id != null) {
            callback.internalUrlNavigateToSplitArticle(id, type)
        } else {
            Timber.w("no article id present in url ${url}")
        }
    }

    private fun handleZoomImageUrl(url: Uri, callback: UrlHandlerCallback) {
        val imageUrl = url.getQueryParameter(CUSTOM_SCHEME_PARAMETER_IMAGE_URL)

        // An empty url parameter is treated the same as a missing one.
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            callback.zoomImage(imageUrl)
        } else {
            Timber.w("zoomableImage url found for url ${url}")
        }
    }

    internal fun stripWebViewBaseUrl(url: Uri): Uri {
        val original = url.toString()
        val scheme = "file:///android_asset/article_webview/"

        return when {
            original.startsWith(scheme) -> {
                // remove scheme and android asset to get the last part of the url
                val publicBaseUrl = "https://" + original.removePrefix(scheme)

                Timber.w("There appears to be an article with link that does not start with a schema.")

                Uri.parse(publicBaseUrl)
            }
            else -> {
                url
            }
        }
    }

    /**
     * The FuwIntentHandler is passed on as the callback of the Uri overload.
     */
    fun handleUrl(url: String, callback: FuwIntentHandler): Boolean {
        return handleUrl(Uri.parse(url), callback)
    }

    fun handleUrl(url: Uri, callback: UrlHandlerCallback): Boolean {
        if (!isCustomScheme(url)) {
            navigateExternally(url, callback)
        } else {
            Timber.d("\u21a9\ufe0f handle link internally")
            handleInternalUrl(url, callback)
        }

        // Always true, whether the link was launched, dispatched, or only logged.
        return true
    }
}
