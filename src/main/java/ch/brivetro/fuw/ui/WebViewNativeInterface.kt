package ch.brivetro.fuw.ui

import android.webkit.JavascriptInterface

/**
 * Exposes one JavaScript-callable method that forwards the offset to onAnchorLinkTriggered.
 */
class WebViewNativeInterface(val onAnchorLinkTriggered: (Int) -> Unit) {

    @JavascriptInterface
    fun anchorLinkTriggeredWithOffset(offsetY: Int) {
        onAnchorLinkTriggered(offsetY)
    }
}
