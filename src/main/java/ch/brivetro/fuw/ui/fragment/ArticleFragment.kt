package ch.brivetro.fuw.ui.fragment

/**
 * Points into the bundled assets. The trailing slash lets relative names resolve inside it.
 */
const val WEB_VIEW_BASE_URI = "file:///android_asset/article_webview/"
const val WEB_VIEW_EXTERNAL_ARTICLE = "publisher.example/article/"
