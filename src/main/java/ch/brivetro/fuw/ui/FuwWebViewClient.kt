/*
 * WebView client that keeps article pages inside the web view, hands every other link to a
 * UrlHandler, and reports page status through the updateStatus callback. After each page finishes
 * it injects a script that waits until the document is complete and then reroutes same-page anchor
 * links to window.Native.anchorLinkTriggeredWithOffset, passing the target's offset in device
 * pixels. An error while loading the main frame blanks the page and reports data as unavailable.
 */
package ch.brivetro.fuw.ui

import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import ch.brivetro.fuw.communication.UrlHandler
import ch.brivetro.fuw.data.DataLoadingStatus
import ch.brivetro.fuw.data.StatusDto

import timber.log.Timber

/**
 * Links with the custom scheme and links to other pages are skipped. A link with a hash or a name
 * gets a click listener that cancels the default jump. nativeScrollTo does nothing when
 * window.Native is absent, the element is missing, or its offsetTop is 0.
 */
private val injectedScript = """console.log("injected js executes")
// polyfills
if (window.NodeList && !NodeList.prototype.forEach) {
    console.log("polyfilling forEach: " + Array.prototype.forEach)
    NodeList.prototype.forEach = Array.prototype.forEach;
}

// doc onload
var checker = function() {
    console.log("check rdy...")
    if (document.readyState === "complete") {
        console.log("rdy!")
        attachEventListeners();
    } else {
        requestAnimationFrame(checker)
    }
}
checker()

// actual implementation
function attachEventListeners() {
    console.log("attachEventListeners()")
    var links = document.querySelectorAll("a")
    links.forEach(function(link) {
        if (link.protocol.replace(':', '') === "example.newsapp") {
            // custom in-app link
            return
        }
        if (!(link.pathname == location.pathname && link.host == location.host)) {
            // not a same page link
            return
        }
        if (link.hash) {
            link.addEventListener("click", function(event) {
                console.log("link click hash: " + link.href)
                event.preventDefault()
                nativeScrollTo(document.querySelector(link.hash))
            })
        }
        if (link.name) {
            link.addEventListener("click", function(event) {
                console.log("link click name: " + link.name)
                event.preventDefault()
                nativeScrollTo(document.querySelector("#" + link.name))
            })
        }
    })
}

function nativeScrollTo(element) {
    console.log("nativeScrollTo()")
    if (window.Native && window.Native.anchorLinkTriggeredWithOffset && element && element.offsetTop) {
        window.Native.anchorLinkTriggeredWithOffset(element.offsetTop * window.devicePixelRatio)
    }
}"""

class FuwWebViewClient(
        private val urlHandler: UrlHandler,
        private val urlHandlerCallback: UrlHandler.UrlHandlerCallback,
        private val updateStatus: (StatusDto) -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // This runs on every finished load, so each new page gets its listeners attached again.
        view?.evaluateJavascript(injectedScript) { Timber.i("Anchor Event Listeners have been added") }
        // The check uses view.url rather than the url parameter, and a null view or URL counts as
        // not an article.
        if (view?.url?.contains("news.example/article/") ?: false) {
            updateStatus(StatusDto(DataLoadingStatus.DATA_AVAILABLE, DataLoadingStatus.DATA_AVAILABLE))
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // A failed image or script leaves the page as it is.
        if (request?.isForMainFrame == false) return
        // Loading about:blank replaces whatever the failed load left on screen before the failure
        // is reported.
        view?.loadUrl("about:blank")
        updateStatus(StatusDto(DataLoadingStatus.DATA_UNAVAILABLE, DataLoadingStatus.DATA_UNAVAILABLE))
    }

    /**
     * Only used on API 24 and up. A null request, a null URL or an article URL returns false so
     * the WebView loads it itself; otherwise the handler's result decides whether the WebView
     * skips the load.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        request?.let {
            // article urls stay in this web view, all others go to the url handler
            val urlIsArticle = it.url?.toString()?.contains("news.example/article/") ?: false
            if (it.url != null && !urlIsArticle) {
                Timber.d("\uD83C\uDF0D about to override url: ${it.url}")
                return urlHandler.handleUrl(it.url, urlHandlerCallback)
            }
        }
        return false
    }

    /**
     * Variant for older APIs that applies the same article rule to the raw string, while a null
     * url is left to the WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        url?.let {
            // article urls stay in this web view, all others go to the url handler
            if (!url.contains("news.example/article/")) {
                Timber.d("\uD83C\uDF0D about to override url: $url")
                val uri = Uri.parse(url)
                return urlHandler.handleUrl(uri, urlHandlerCallback)
            }
        }
        return false
    }
}
