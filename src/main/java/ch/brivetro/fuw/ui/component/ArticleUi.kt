/*
 * Builds the article screen's views with Anko in a constraint layout and exposes the toolbar, web
 * view, progress bar and paywall overlay as public properties. Constructor callbacks carry menu
 * clicks and anchor scroll offsets back to the caller, while up navigation is decided here from
 * homeAsUpShouldGoToFront. An attach-state listener sets and restores the window's status bar
 * colour, and a field shared by all instances keeps overlapping article screens from restoring it
 * over each other.
 */
package ch.brivetro.fuw.ui.component

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.navigation.fragment.findNavController
import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.NetworkConnectivityChecker
import ch.brivetro.fuw.ui.FuwWebViewClient
import ch.brivetro.fuw.ui.WebViewNativeInterface
import ch.brivetro.fuw.ui.fragment.ArticleFragment
import ch.brivetro.fuw.ui.widget.ImageZoomView
import ch.brivetro.fuw.ui.widget.LabelBoxView
import ch.brivetro.fuw.ui.widget.PaywallOverlay
import ch.brivetro.fuw.ui.widget.imageZoomView
import ch.brivetro.fuw.ui.widget.labelBoxView
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.webView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.navigationIconResource
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout

/**
 * The article screen: toolbar with label, web view, progress bar, paywall overlay and image zoom.
 * statusBarColor holds the article colour (shown while attached) and the colour restored after.
 */
class ArticleUi(
        private val menuItemHandler: (MenuItem) -> Boolean,
        private val anchorScrollHandler: (Int) -> Unit,
        private val fragment: ArticleFragment,
        private val statusBarColor: IntArray,
        private val gradientColors: Pair<Int, Int>,
        private val fuwWebViewClient: FuwWebViewClient,
        private val homeAsUpShouldGoToFront: Boolean,
        private val window: Window,
        private val connectivityChecker: NetworkConnectivityChecker,
        isTeaser: Boolean
) : AnkoComponent<ArticleFragment> {

    /**
     * Set in createView; reading any of these earlier throws UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar
    lateinit var articleWebView: WebView
    lateinit var articleProgressBar: ProgressBar
    lateinit var paywallOverlay: PaywallOverlay
    private lateinit var labelBox: LabelBoxView
    private lateinit var imageZoom: ImageZoomView

    /**
     * Reads the zoom view's visibility, which createView sets to INVISIBLE.
     */
    val isZoomingInOnImage: Boolean
        get() = imageZoom.visibility == View.VISIBLE

    @SuppressLint("SetJavaScriptEnabled")
    override fun createView(ui: AnkoContext<ArticleFragment>) = with(ui) {
        constraintLayout {
            // Added first so the colour follows the attachment of this root view to the window.
            addOnAttachStateChangeListener(StatusBarColorListener())

            // A local val, so the constraint block below refers to this view; the property is set
            // from it at the end.
            val toolbar = toolbar {
                // Each child gets a generated id because the constraint set connects views by id.
                id = View.generateViewId()
                title = ""
                backgroundDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(gradientColors.first, gradientColors.second))
                navigationIconResource = R.drawable.ic_arrow_back_white
                setNavigationOnClickListener { navigateUp() }
                inflateMenu(R.menu.menu_article)
                // The handler's Boolean tells the toolbar whether the click was consumed.
                setOnMenuItemClickListener { menuItemHandler(it) }

                // The label box sits inside the toolbar and uses the same two gradient colours.
                labelBox = labelBoxView(gradientColors.first, gradientColors.second) {
                    textColor = Color.WHITE
                }
            }.lparams(width = matchParent, height = wrapContent)

            // A height of 0 with top and bottom constraints makes the web view fill the space
            // between the toolbar and the bottom of the layout; the paywall overlay is sized the
            // same way.
            articleWebView = webView {
                id = View.generateViewId()
                webViewClient = fuwWebViewClient
                settings.javaScriptEnabled = true
                // Offline, pages and images come from the web view's cache.
                settings.cacheMode = if (connectivityChecker.isNetworkAvailable()) WebSettings.LOAD_DEFAULT
                        else WebSettings.LOAD_CACHE_ELSE_NETWORK
                // JavaScript calls arrive on a background thread.
                addJavascriptInterface(WebViewNativeInterface { offset -> post { anchorScrollHandler(offset) } }, "Native")
            }.lparams(width = matchParent, height = dip(0))

            articleProgressBar = progressBar {
                id = View.generateViewId()
            }.lparams {
                margin = dimen(R.dimen.margin_quadruple)
            }

            // Built with the fragment passed in, and hidden until something makes it visible.
            paywallOverlay = ankoView({ PaywallOverlay(fragment, it) }, theme = 0) {
                id = View.generateViewId()
                visibility = View.GONE
            }.lparams(width = matchParent, height = dip(0))

            // Absent from the constraint set; it is sized to the whole layout, toolbar included,
            // and starts INVISIBLE rather than GONE.
            imageZoom = imageZoomView {
                id = View.generateViewId()
                visibility = View.INVISIBLE
            }.lparams(width = matchParent, height = matchParent)

            applyConstraintSet {
                toolbar {
                    connect(TOP to TOP of PARENT_ID, LEFT to LEFT of PARENT_ID)
                }
                articleWebView {
                    connect(TOP to BOTTOM of toolbar, LEFT to LEFT of PARENT_ID, RIGHT to RIGHT of PARENT_ID, BOTTOM to BOTTOM of PARENT_ID)
                }
                // With no bottom constraint the bar sits at the top of that space, centred across
                // the width by its left and right constraints.
                articleProgressBar {
                    connect(TOP to BOTTOM of toolbar, LEFT to LEFT of PARENT_ID, RIGHT to RIGHT of PARENT_ID)
                }
                paywallOverlay {
                    connect(TOP to BOTTOM of toolbar, LEFT to LEFT of PARENT_ID, RIGHT to RIGHT of PARENT_ID, BOTTOM to BOTTOM of PARENT_ID)
                }
            }
            this@ArticleUi.toolbar = toolbar
        }
    }

    /**
     * With homeAsUpShouldGoToFront the back stack is popped down to the front screen, which stays;
     * otherwise ordinary up navigation applies.
     */
    private fun navigateUp() {
        val navController = fragment.findNavController()
        if (homeAsUpShouldGoToFront) {
            navController.popBackStack(R.id.frontFragment, false)
        } else {
            navController.navigateUp()
        }
    }

    fun setLabelText(time: String?, category: String?) {
        labelBox.timeText = time
        labelBox.labelText = category
    }

    fun closeZoomingOverlay() = imageZoom.hideZoomView()

    fun zoomInOnImage(url: String) = imageZoom.showImage(Uri.parse(url))

    /**
     * The article colour is set while the view is attached. Only the article screen that set it
     * last restores the other colour, so one article opened from another keeps its own.
     */
    private inner class StatusBarColorListener : View.OnAttachStateChangeListener {
        // Every attach claims ownership, so the article screen attached most recently sets the
        // colour.
        override fun onViewAttachedToWindow(v: View) {
            statusBarOwner = this@ArticleUi
            window.statusBarColor = statusBarColor[0]
        }

        // Example: article A opens article B. If B attaches before A detaches, the owner is B and
        // A's detach leaves B's colour; if A detaches first, it restores statusBarColor[1] and B's
        // attach then sets its own.
        override fun onViewDetachedFromWindow(v: View) {
            if (statusBarOwner === this@ArticleUi) {
                statusBarOwner = null
                window.statusBarColor = statusBarColor[1]
            }
        }
    }

    companion object {
        /**
         * Shared by every ArticleUi; attach and detach callbacks run on the main thread, so they
         * never overlap.
         */
        private var statusBarOwner: ArticleUi? = null
    }
}
