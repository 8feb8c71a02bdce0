/*
 * Shows a multi-section article as swipeable pages with page dots, a loading bar, a retry dialog
 * and a paywall overlay. A Dagger component built in onAttach fills the injected fields before
 * onCreate uses the factory to get two view models: the article view model is scoped to this
 * fragment, and the paywall view model to the activity. onCreateView builds the Anko UI in colours
 * picked from the timeline section in the arguments. onActivityCreated wires the paywall
 * controller and both LiveData observers, then passes the article id to the view model. Article
 * updates feed the pager adapter and the paywall view model, status updates drive the loading bar
 * and retry dialog, and the URL and paywall callbacks navigate elsewhere and log analytics.
 */
package ch.brivetro.fuw.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.LoginHelper
import ch.brivetro.fuw.communication.UrlHandler
import ch.brivetro.fuw.communication.model.SplitArticle
import ch.brivetro.fuw.communication.model.TimelineSection
import ch.brivetro.fuw.data.DataLoadingStatus
import ch.brivetro.fuw.data.StatusDto
import ch.brivetro.fuw.data.viewmodel.PaywallViewModel
import ch.brivetro.fuw.data.viewmodel.SplitArticleViewModel
import ch.brivetro.fuw.di.SplitArticleFragmentComponent
import ch.brivetro.fuw.ui.adapter.viewpager.SplitArticleViewPagerAdapter
import ch.brivetro.fuw.ui.component.SplitArticleUi
import ch.brivetro.fuw.ui.controller.PaywallOverlayController
import ch.brivetro.fuw.ui.viewutility.ColorHandler
import ch.brivetro.fuw.ui.widget.PRESELECT_ITEM_NONE
import ch.brivetro.fuw.ui.widget.PaywallOverlay
import ch.brivetro.fuw.utility.colorResToColorsTriple
import ch.brivetro.fuw.utility.colorsWithAlpha
import ch.brivetro.fuw.utility.hourOfDayOrFallback
import ch.brivetro.fuw.utility.mainActivityComponent
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert
import org.joda.time.DateTime

import timber.log.Timber

/**
 * Acts as the callback target for both the paywall overlay and the URL handler, so link taps and
 * paywall events inside the article come back here for navigation and logging.
 */
class SplitArticleFragment : Fragment(), PaywallOverlay.PaywallOverlayCallback, UrlHandler.UrlHandlerCallback {

    private lateinit var args: SplitArticleFragmentArgs
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var viewPagerAdapter: SplitArticleViewPagerAdapter
    @Inject lateinit var colorHandler: ColorHandler
    @Inject lateinit var loginHelper: LoginHelper
    @Inject lateinit var analytics: FirebaseAnalyticsWrapper
    private lateinit var articleUi: SplitArticleUi
    private lateinit var splitArticleViewModel: SplitArticleViewModel
    private lateinit var paywallViewModel: PaywallViewModel
    private lateinit var paywallController: PaywallOverlayController

    /**
     * Stays null until the view model emits an article; the null-to-non-null change is what
     * triggers the one-time screen log.
     */
    private var splitArticle : SplitArticle? = null
    /**
     * A value of -1 means no page has been selected yet; the field lives with the fragment
     * instance rather than its view, so onResume can restore the dot on a recreated view.
     */
    private var activeDot = -1
    /**
     * Limits paywall-hit logging to once per fragment instance.
     */
    private var paywallHitReported = false
    lateinit var splitArticleFragmentComponent: SplitArticleFragmentComponent

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Built here, before onCreate, because onCreate reads the injected viewModelFactory.
        splitArticleFragmentComponent = mainActivityComponent.newSplitArticleFragmentComponent()
                .splitArticleFragment(this)
                .build().also { it.inject(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments?.let { SplitArticleFragmentArgs.fromBundle(it) }

        // Without navigation arguments the fragment pops itself off the back stack instead of
        // loading anything.
        if (args == null) {
            Timber.e("SplitArticleFragment: No arguments passed.")
            findNavController().popBackStack()
            return
        }
        this.args = args
        splitArticleViewModel = ViewModelProvider(this, viewModelFactory).get(SplitArticleViewModel::class.java)
        // Using the activity as the store owner means any other fragment of the same activity that
        // asks for PaywallViewModel gets this same instance.
        paywallViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PaywallViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val timelineSection = TimelineSection.fromString(args.splitArticleType.uppercase())
        val gradientColors = with(timelineSection) {
            splitArticleTeaserGradientOverlayColorRes.colorResToColorsTriple(requireContext())
        }.colorsWithAlpha(255)
        articleUi = SplitArticleUi(timelineSection.toolbarColorRes, gradientColors, this)

        return articleUi.createView(AnkoContext.create(requireContext(), false))
    }

    override fun onDestroy() {
        super.onDestroy()
        paywallHitReported = false
    }

    override fun onResume() {
        super.onResume()

        // Re-applies the last selected page to the dots, for example after coming back from the
        // back stack.
        if (activeDot >= 0) {
            articleUi.setActiveDot(activeDot)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Needs articleUi.paywallOverlay, so it must run after onCreateView has built the UI.
        paywallController = PaywallOverlayController(this, articleUi.paywallOverlay, loginHelper)
        paywallController.viewModel = paywallViewModel

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed;
        // they are attached before the id is set, so the emission that the id produces reaches
        // them.
        observeSplitArticle()
        observeStatus()
        splitArticleViewModel.setSplitArticleId(args.splitArticleId)
    }

    /**
     * Image zoom does nothing on this screen.
     */
    override fun zoomImage(imageUrl: String) {}

    override fun paywallOverlayButtonPressed(preselectedItem: Int) {
        splitArticle?.let {
            logPaywallInteraction(it, preselectedItem)
        }

        findNavController().navigate(
            SplitArticleFragmentDirections.actionSplitArticleFragmentToProfileFragment().setPreselectedItem(
                preselectedItem
            )
        )
    }

    /**
     * Nothing is logged before the article has arrived, and at most one hit is logged per fragment
     * instance.
     */
    override fun onPaywallHit() {
        splitArticle?.let {
            if (!paywallHitReported) {
                logPaywallInteraction(it, PRESELECT_ITEM_NONE)
                paywallHitReported = true
            }
        }
    }

    override fun onArticleShow() {
        splitArticle?.let { splitArticleViewModel.articleSeen(it.id) }
    }

    override fun onBrowserNotFound() = analytics.logBrowserError("report")

    override fun externalUrlNavigateToExternalBrowser(intent: Intent) = startActivity(intent)

    override fun internalUrlNavigateToSplitArticle(id: String, type: String) =
        findNavController().navigate(SplitArticleFragmentDirections.actionSplitArticleFragmentSelf(id, type))

    override fun internalUrlNavigateToArticle(id: String, publishTimestamp: String) {
        // The publish hour picks the article colour; the same colour is passed for both colour
        // arguments of the article destination.
        val hourOfDay = DateTime(publishTimestamp).hourOfDayOrFallback
        val articleColor = resources.getColor(colorHandler.getColorByHourOfDay(hourOfDay), requireContext().theme)
        val action = SplitArticleFragmentDirections.actionSplitArticleFragmentToArticleFragment(
            id,
            hourOfDay,
            articleColor,
            articleColor,
            null
        )
        findNavController().navigate(action)
    }

    private fun logPaywallInteraction(splitArticle: SplitArticle, preselectedItem: Int) {
        val publicationDate = splitArticle.publishTimestamp.toLocalDate()
        // Maps the raw type argument through TimelineSection and lowercases the enum name, so the
        // analytics label matches the section enum.
        val timelineSection = TimelineSection.fromString(args.splitArticleType.uppercase()).name.lowercase()
        analytics.logPaywallInteractionEvent(preselectedItem, "report", publicationDate, timelineSection, splitArticle.title, splitArticle.premium)
    }

    private fun observeStatus() {
        splitArticleViewModel.getStatus().observe(viewLifecycleOwner, Observer {
            onStatusChanged(it)
        })
    }

    private fun onStatusChanged(status: StatusDto?) {
        // Only LOADING shows the bar; every other status, including null, hides it.
        articleUi.splitArticleProgressBar.visibility = when (status?.hasDataLoading) {
            DataLoadingStatus.LOADING -> View.VISIBLE
            else -> View.GONE
        }

        // The paywall overlay is hidden while the spinner is visible.
        if (articleUi.splitArticleProgressBar.visibility == View.VISIBLE) {
            articleUi.paywallOverlay.visibility = View.GONE
        }

        // When the data is unavailable, the overlay is hidden and a cancelable dialog is shown;
        // Retry sends the same id to the view model again, and Cancel only closes the dialog.
        if (status?.hasDataLoading == DataLoadingStatus.DATA_UNAVAILABLE) {
            articleUi.paywallOverlay.visibility = View.GONE
            requireActivity().alert(R.string.retry_alert_article_message, R.string.retry_alert_article_title) {
                isCancelable = true
                positiveButton(R.string.retry_alert_retry_button) {
                    splitArticleViewModel.setSplitArticleId(args.splitArticleId)
                }
                negativeButton(R.string.retry_alert_cancel_button) {}
            }.show()
        }
    }

    private fun observeSplitArticle() {
        splitArticleViewModel.getSplitArticle().observe(viewLifecycleOwner, Observer {
            onSplitArticleChanged(it)
        })
    }

    private fun onSplitArticleChanged(article: SplitArticle?) {
        val timelineSection = TimelineSection.fromString(args.splitArticleType.uppercase())
            .name.lowercase()
        // Logs the screen only on the first non-null article, so later updates of the same
        // fragment do not log it again.
        if (splitArticle == null && article != null) {
            analytics.logArticleScreen("report", article.id, article.publishTimestamp.toLocalDate(), timelineSection, article.title, article.premium)
        }
        splitArticle = article
        splitArticle?.let {
            // The pager gets one page fewer than there are sections; for example, 4 sections give
            // 3 pages and 3 dots.
            viewPagerAdapter.setupAdapter(it.sections.size - 1, it.id)
            paywallViewModel.setCurrentArticle(it)

            // The adapter, the page listener and the dots are set up only on the first article;
            // later emissions just refresh the adapter setup, so listeners are never added twice.
            if (articleUi.splitArticleViewPager.adapter == null) {
                articleUi.splitArticleViewPager.adapter = viewPagerAdapter
                articleUi.splitArticleViewPager.addOnPageChangeListener(PageChangeListener())
                articleUi.setDots(
                    pageCount = it.sections.size - 1,
                    context = requireContext()
                )
            }
        }
    }

    /**
     * An inner class, so it can write the fragment's activeDot field.
     */
    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(activePageNumber: Int) {
            // Remembers the page so onResume can highlight it again.
            activeDot = activePageNumber
            articleUi.setActiveDot(activePageNumber)
        }
    }
}
