/*
 * Shows one article in a web view, either from HTML content held by the article view model or from
 * a teaser's remote URL loaded with auth headers. onCreate reads the navigation arguments and
 * builds ArticleUi with its web view client, and onCreateView inflates it. onActivityCreated wires
 * the view models, the paywall controller and the observers, then requests the article by id. The
 * article and teaser cached by the observers feed the menu, pin, share and paywall analytics, and
 * the fragment answers link and overlay callbacks by navigating or logging.
 */
package ch.brivetro.fuw.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.LoginHelper
import ch.brivetro.fuw.communication.NetworkConnectivityChecker
import ch.brivetro.fuw.communication.UrlHandler
import ch.brivetro.fuw.communication.model.Article
import ch.brivetro.fuw.data.DataLoadingStatus
import ch.brivetro.fuw.data.LiveDataEvent
import ch.brivetro.fuw.data.StatusDto
import ch.brivetro.fuw.data.persistence.dto.TeaserDto
import ch.brivetro.fuw.data.viewmodel.ArticleViewModel
import ch.brivetro.fuw.data.viewmodel.NavigationBackPressViewModel
import ch.brivetro.fuw.data.viewmodel.PaywallViewModel
import ch.brivetro.fuw.ui.FuwWebViewClient
import ch.brivetro.fuw.ui.component.ArticleUi
import ch.brivetro.fuw.ui.controller.PaywallOverlayController
import ch.brivetro.fuw.ui.viewutility.ColorHandler
import ch.brivetro.fuw.ui.widget.PRESELECT_ITEM_NONE
import ch.brivetro.fuw.ui.widget.PaywallOverlay
import ch.brivetro.fuw.utility.AsyncExecutor
import ch.brivetro.fuw.utility.AuthStore
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper
import ch.brivetro.fuw.utility.formattedPublishedTimestamp
import ch.brivetro.fuw.utility.hourOfDayOrFallback
import ch.brivetro.fuw.utility.mainActivityComponent
import javax.inject.Inject
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.share
import org.joda.time.DateTime
import timber.log.Timber

const val WEB_VIEW_BASE_URI = "file:///android_asset/article_webview/"
const val WEB_VIEW_EXTERNAL_ARTICLE = "publisher.example/article/"

/**
 * Implements the overlay callback, so PaywallOverlayController's onArticleShow and onPaywallHit
 * land here, and the URL handler callback, so link taps in the web view navigate from this
 * fragment.
 */
class ArticleFragment : Fragment(), PaywallOverlay.PaywallOverlayCallback, UrlHandler.UrlHandlerCallback {

    @Inject
    lateinit var analytics: FirebaseAnalyticsWrapper

    /**
     * Last article emitted by the view model; null until loaded and reset in onDestroyView, which
     * lets a recreated view log the screen again.
     */
    private var article: Article? = null

    @Inject
    lateinit var asyncExecutor: AsyncExecutor

    @Inject
    lateinit var authStore: AuthStore

    private lateinit var articleViewModel: ArticleViewModel
    private lateinit var paywallOverlayController: PaywallOverlayController

    @Inject
    lateinit var connectivityChecker: NetworkConnectivityChecker

    @Inject
    lateinit var colorHandler: ColorHandler

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var urlHandler: UrlHandler

    // ViewModelProvider Factory:
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Flag to indicate a preceding PaywallHit event has been reported:
    private var paywallHitReported = false

    private lateinit var articleUi: ArticleUi

    /**
     * Teaser emitted by the view model; menu and analytics code falls back to it whenever article
     * is null.
     */
    private var teaser: TeaserDto? = null

    // arguments:
    private lateinit var args: ArticleFragmentArgs

    override fun externalUrlNavigateToExternalBrowser(intent: Intent) {
        startActivity(intent)
    }

    override fun internalUrlNavigateToArticle(
        id: String,
        publishTimestamp: String
    ) {
        // The publish hour picks the colour, and the same colour is passed as both gradient ends,
        // giving a single-colour gradient on the target screen.
        val publishTime = DateTime(publishTimestamp)
        val hour = publishTime.hourOfDayOrFallback
        val color = resources.getColor(colorHandler.getColorByHourOfDay(hour), requireContext().theme)
        val directions = ArticleFragmentDirections.actionArticleFragmentSelf(
            id,
            hour,
            color,
            color,
            null
        )

        findNavController().navigate(directions)
    }

    override fun internalUrlNavigateToSplitArticle(
        id: String,
        type: String
    ) {
        val directions = ArticleFragmentDirections.actionArticleFragmentToSplitArticleFragment(
            id,
            type
        )
        findNavController().navigate(directions)
    }

    /**
     * Returns true only when the item is consumed: pin always, share only when a link exists, with
     * share's own result returned.
     */
    fun handleMenuItem(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.pin -> {
                // The checked state is flipped first because togglePin and updatePinIcon both read
                // it as the new pin state.
                item.isChecked = !item.isChecked
                togglePin(item)
                updatePinIcon(item)
                true
            }
            R.id.share -> {
                // A loaded article wins over the teaser for both link and title; a missing title
                // becomes an empty string.
                val url = article?.shareLink ?: teaser?.shareLink
                val title = article?.title ?: teaser?.title ?: ""

                if (url != null) {
                    logShareEvent(url)
                    share(url, title)
                } else false
            }
            else -> false
        }
    }

    private fun updatePinIcon(item: MenuItem) {
        if (item.isChecked) {
            item.setIcon(R.drawable.ic_pin_app_bar_filled)
        } else {
            item.setIcon(R.drawable.ic_pin_app_bar)
        }
    }

    private fun togglePin(item: MenuItem) {
        // With no id from either source nothing is pinned, logged or counted.
        val articleId = article?.articleId ?: teaser?.articleId

        if (articleId != null) {
            if (item.isChecked) {
                articleViewModel.pinArticleById(articleId)
            } else {
                articleViewModel.unpinArticleById(articleId)
            }

            logPinEvent(item.isChecked)

            // The pinned count is read through the executor rather than inline and then written as
            // an analytics user property.
            asyncExecutor.execute({
                analytics.setPinCountUserProperty(articleViewModel.numberOfPinnedArticles())
            })
        }
    }

    /**
     * Offsets the anchor by the web view's top within its parent, e.g. top 120 and anchor 300
     * scroll to y 420.
     */
    internal fun scrollWebViewTo(verticalPosition: Int) {
        articleUi.articleWebView.run {
            scrollTo(0, top + verticalPosition)
        }
    }

    /**
     * Each header is added only when its token exists: with no tokens the map is empty, and with
     * only an id token it holds just x-app-id-token.
     */
    private fun buildAuthHeaders(): Map<String, String> =
        listOfNotNull(
            authStore.tokens?.idToken?.let { idToken ->
                "x-app-id-token" to idToken
            },
            authStore.entitlements?.token?.let { entitlementToken ->
                "x-app-entitlement-token" to entitlementToken
            }
        ).toMap()

    private fun logPinEvent(isPinned: Boolean) {
        val article = this.article
        val teaser = this.teaser
        when {
            article != null -> { // The article takes precedence over the teaser.
                analytics.logPinEvent(
                    isPinned,
                    TRACKING_ARTICLE,
                    article.publishTimestamp.toLocalDate(),
                    article.categories.toString(),
                    article.title,
                    article.premium
                )
            }
            teaser != null -> {
                analytics.logPinEvent(
                    isPinned,
                    TRACKING_ARTICLE,
                    teaser.publishedTimestamp.toLocalDate(),
                    teaser.category,
                    teaser.title,
                    teaser.premium
                )
            }
        }
    }

    /**
     * Uses the same precedence as logPinEvent, and logs nothing when neither article nor teaser
     * exists.
     */
    private fun logShareEvent(shareLink: String) {
        val article = this.article
        val teaser = this.teaser
        when {
            article != null -> {
                analytics.logShareEvent(
                    TRACKING_ARTICLE,
                    article.publishTimestamp.toLocalDate(),
                    article.categories.toString(),
                    article.title,
                    article.premium,
                    shareLink
                )
            }
            teaser != null -> {
                analytics.logShareEvent(
                    TRACKING_ARTICLE,
                    teaser.publishedTimestamp.toLocalDate(),
                    teaser.category,
                    teaser.title,
                    teaser.premium,
                    shareLink
                )
            }
        }
    }

    companion object {
        private const val TRACKING_ARTICLE = "article"
    }

    /**
     * The screen event fires only on the change from no cached article to a loaded one, so later
     * emissions of an article don't log it again.
     */
    private fun observeArticle(
        articleViewModel: ArticleViewModel,
        paywallViewModel: PaywallViewModel
    ) {
        // Article Data:
        articleViewModel.article.observe(viewLifecycleOwner) { article ->
            if (this.article == null && article != null) {
                // Article screen opened. Log it.
                analytics.logArticleScreen(
                    TRACKING_ARTICLE,
                    article.articleId,
                    article.publishTimestamp.toLocalDate(),
                    article.categories.toString(),
                    article.title,
                    article.premium
                )
            }
            this.article = article
            // The HTML is loaded against the bundled asset folder so relative resources resolve
            // there; the article also goes to the shared paywall view model and its timestamp is
            // published.
            article?.let {
                articleUi.articleWebView.loadDataWithBaseURL(
                    "file:///android_asset/article_webview/",
                    it.content,
                    "text/html",
                    "UTF-8",
                    ""
                )
                paywallViewModel.setCurrentArticle(it)
                articleViewModel.publishedTimestamp.value = it.publishTimestamp
            }
            // Runs for null too, so the label clears when the article goes away.
            articleUi.setLabelText(
                article?.formattedPublishedTimestamp,
                article?.categories?.firstOrNull()
            )
        }
    }

    /**
     * Unlike the article observer, this logs a screen event for every non-null teaser emission.
     */
    private fun observeTeaser(
        articleViewModel: ArticleViewModel,
        paywallViewModel: PaywallViewModel
    ) {
        // Teaser Data:
        articleViewModel.teaser.observe(viewLifecycleOwner) { teaser ->
            if (teaser != null) {
                // Article screen opened. Log it.
                analytics.logArticleScreen(
                    TRACKING_ARTICLE,
                    teaser.articleId,
                    teaser.publishedTimestamp.toLocalDate(),
                    teaser.category,
                    teaser.title,
                    teaser.premium
                )
            }
            this.teaser = teaser

            // The remote page is requested with whatever tokens buildAuthHeaders finds at that
            // moment.
            teaser?.let { teaserDto ->
                teaserDto.contentUrl?.let { contentUrl ->
                    articleUi.articleWebView.loadUrl(contentUrl, buildAuthHeaders())
                }
                paywallViewModel.setTeaser(teaserDto)
                articleViewModel.publishedTimestamp.value = teaserDto.publishedTimestamp
            }
            articleUi.setLabelText(
                teaser?.publishedTimestamp?.let {
                    it.formattedPublishedTimestamp
                },
                teaser?.category
            )
        }
    }

    /**
     * Requires onCreate to have set args and articleUi, since both are read here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val articleId = args.articleId
        val articleContentUrl = args.contentUrl

        // The article view model is scoped to this fragment, while the paywall and back-press ones
        // come from the activity and are shared beyond this screen.
        articleViewModel = ViewModelProvider(this, viewModelFactory)
            .get(ArticleViewModel::class.java)

        val paywallViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(PaywallViewModel::class.java)

        val navigationBackPressViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(NavigationBackPressViewModel::class.java)

        // The controller is built and given its view model before the observers start, so combined
        // paywall info is observed from the first article emission on.
        paywallOverlayController = PaywallOverlayController(
            this, articleUi.paywallOverlay, loginHelper
        )
        paywallOverlayController.viewModel = paywallViewModel

        observeArticle(articleViewModel, paywallViewModel)
        observeTeaser(articleViewModel, paywallViewModel)
        observeStatus(articleViewModel)
        observeBackPress(navigationBackPressViewModel.backPressed)

        // Load article:
        articleViewModel.setArticleId(articleId, articleContentUrl)
    }

    /**
     * Only events whose ifNotHandled is true act; a zoomed image is closed first and no navigation
     * happens on that press.
     */
    private fun observeBackPress(backPressed: LiveData<LiveDataEvent<Boolean>>) {
        backPressed.observe(viewLifecycleOwner, { event ->
            if (event?.ifNotHandled == true) {
                if (articleUi.isZoomingInOnImage) {
                    articleUi.closeZoomingOverlay()
                } else {
                    // popBackStack with inclusive false removes everything above frontFragment and
                    // keeps frontFragment itself.
                    if (args.homeAsUpShouldGoToFront) {
                        findNavController().popBackStack(R.id.frontFragment, false)
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
        })
    }

    private fun observeStatus(articleViewModel: ArticleViewModel) {
        // Status Data:
        articleViewModel.status.observe(viewLifecycleOwner) { status ->

            status?.let {
                // A blocked version navigates away and skips the progress and retry handling for
                // this emission.
                if (it.versionBlocked) {
                    findNavController().navigate(R.id.action_global_versionBlockerFragment)
                    return@observe
                }
            }


            articleUi.articleProgressBar.visibility =
                if (status?.hasDataLoading == DataLoadingStatus.LOADING) View.VISIBLE else View.GONE

            // Loading hides the overlay; the paywall controller sets its visibility again on its
            // next emission.
            if (articleUi.articleProgressBar.visibility == View.VISIBLE) {
                articleUi.paywallOverlay.visibility = View.GONE // Hide paywall overlay if we're loading the article.
            }

            if (status?.hasDataLoading == DataLoadingStatus.DATA_UNAVAILABLE) {
                articleUi.paywallOverlay.visibility = View.GONE // Hide paywall overlay if data not available.
                // Retry reloads with the original arguments; cancel only dismisses the dialog.
                requireActivity().alert(
                    R.string.retry_alert_article_message,
                    R.string.retry_alert_article_title
                ) {
                    isCancelable = true
                    positiveButton(R.string.retry_alert_retry_button) {
                        articleViewModel.setArticleId(args.articleId, args.contentUrl)
                    }
                    negativeButton(R.string.retry_alert_cancel_button) { }
                }.show()
            }
        }

        // A null pinned state is shown as unpinned.
        articleViewModel.pinnedState.observe(viewLifecycleOwner) { pinned ->
            val pinItem = articleUi.toolbar.menu.findItem(R.id.pin)
            pinItem.isChecked = pinned ?: false
            updatePinIcon(pinItem)
        }
    }

    /**
     * Only a loaded article is marked as seen; with just a teaser this does nothing.
     */
    override fun onArticleShow() {
        article?.let {
            articleViewModel.articleSeenById(it.articleId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before onCreate reads colorHandler, connectivityChecker and
        // urlHandler.
        mainActivityComponent.newArticleFragmentComponent()
            .build()
            .inject(this)
    }

    override fun onBrowserNotFound() {
        analytics.logBrowserError(TRACKING_ARTICLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val singleArguments = arguments?.let { ArticleFragmentArgs.fromBundle(it) }
        if (singleArguments == null) {
            // We cannot show the Article Fragment without any arguments, so
            // we just pop it.
            // Log the issue for later inspection:
            if (Timber.treeCount > 0) {
                Timber.e("ArticleFragment: No Fragment arguments passed.")
            }
            findNavController().popBackStack()
            return
        } else {
            args = singleArguments
        }

        // The first status-bar colour follows the article's release hour; the second is the app
        // background.
        val statusBarColor = intArrayOf(
            resources.getColor(
                colorHandler.getArticleColorByHourOfDay(
                    args.articleReleaseHour
                ),
                requireContext().theme
            ),
            resources.getColor(R.color.colorBackground, context?.theme)
        )
        val gradientColors = args.gradientStartColor to args.gradientEndColor

        val menuItemHandler = this::handleMenuItem
        val anchorScrollHandler = this::scrollWebViewTo
        // Status updates from the web view reach the view model only while the network is
        // available; offline ones are dropped.
        val webViewClientCallback = { status: StatusDto ->
            if (connectivityChecker.isNetworkAvailable()) {
                articleViewModel.onStatusUpdate(status)
            }
        }
        val webViewClient = FuwWebViewClient(urlHandler, this, webViewClientCallback)
        val homeAsUpShouldGoToFront = args.homeAsUpShouldGoToFront
        val window = requireActivity().window
        val isTeaser = args.contentUrl == null

        articleUi = ArticleUi(
            menuItemHandler, anchorScrollHandler,
            this, statusBarColor, gradientColors, webViewClient, homeAsUpShouldGoToFront,
            window, connectivityChecker, isTeaser
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // articleUi was built in onCreate; its view is created through Anko with this fragment as
        // owner.
        return articleUi.createView(AnkoContext.create(requireContext(), this))
    }

    /**
     * Clearing both lets a recreated view log the screen and a paywall hit once more.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        article = null
        paywallHitReported = false
    }

    override fun onPaywallHit() {
        // A hit is reported only when an article is loaded; teaser-only screens report nothing.
        article?.let {
            // Don't report the same PaywallHit event more than once:
            if (!paywallHitReported) {
                analytics.logPaywallInteractionEvent(
                    PRESELECT_ITEM_NONE,
                    TRACKING_ARTICLE,
                    it.publishTimestamp.toLocalDate(),
                    it.categories.toString(),
                    it.title,
                    it.premium
                )
                paywallHitReported = true
            }
        }
    }

    /**
     * Logs with the chosen preselect item, unlike onPaywallHit, which always sends
     * PRESELECT_ITEM_NONE.
     */
    override fun paywallOverlayButtonPressed(preselectedItem: Int) {
        article?.let {
            analytics.logPaywallInteractionEvent(
                preselectedItem,
                TRACKING_ARTICLE,
                it.publishTimestamp.toLocalDate(),
                it.categories.toString(),
                it.title,
                it.premium
            )
        }

        // Direct the user to the Profile screen, asking to preselect a specific item:
        val directions = ArticleFragmentDirections
            .actionArticleFragmentToProfileFragment()
            .setPreselectedItem(preselectedItem)

        // navigate throws IllegalArgumentException when the action isn't valid from the current
        // destination; it's logged instead of crashing.
        try {
            findNavController().navigate(directions)
        } catch (e: IllegalArgumentException) {
            if (Timber.treeCount > 0) {
                Timber.e(e.message ?: "Could not navigate to profile fragment.")
            }
        }
    }

    /**
     * zoomInOnImage updates the zoom state that observeBackPress reads to close the image before
     * navigating.
     */
    override fun zoomImage(imageUrl: String) {
        analytics.logImageZoom()
        articleUi.zoomInOnImage(imageUrl)
    }
}
