/*
 * Shows the front list of teasers and opens an article or a split article when one is clicked.
 * Injection happens in onAttach from the activity's component, the view models and UI are built in
 * onCreate, and the observers are connected in onActivityCreated. Each submitted list sets the
 * timeline colour and, once, scrolls to the item id given in the navigation arguments.
 */
package ch.brivetro.fuw.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.communication.model.TeaserType
import ch.brivetro.fuw.data.DataLoadingStatus
import ch.brivetro.fuw.data.viewmodel.FrontViewModel
import ch.brivetro.fuw.data.viewmodel.PaywallViewModel
import ch.brivetro.fuw.ui.adapter.list.AdapterItemClickListener
import ch.brivetro.fuw.ui.adapter.list.FuwAdapter
import ch.brivetro.fuw.ui.adapter.list.hasListSizeChanged
import ch.brivetro.fuw.ui.component.FrontUi
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper
import ch.brivetro.fuw.utility.hourOfDayOrFallback
import ch.brivetro.fuw.utility.mainActivityComponent
import javax.inject.Inject
import org.jetbrains.anko.AnkoContext
import timber.log.Timber

class FrontFragment : Fragment(), AdapterItemClickListener {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var frontAdapter: FuwAdapter
    @Inject lateinit var analytics: FirebaseAnalyticsWrapper

    private lateinit var frontUi: FrontUi
    private lateinit var frontViewModel: FrontViewModel
    private lateinit var paywallViewModel: PaywallViewModel

    // Item id of the teaser to scroll to once the list holds it; null when there is none (left).
    private var scrollToItemId: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needs the activity's component, so the activity must have built it before fragments
        // attach; this fragment is also passed to the component as the item click listener.
        mainActivityComponent.newFrontFragmentComponent().fragment(this).listener(this).build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        frontUi = FrontUi(frontAdapter, analytics)
        frontViewModel = ViewModelProvider(this, viewModelFactory).get(FrontViewModel::class.java)
        // The paywall view model is scoped to the activity, so its status is shared across that
        // activity's screens; the front view model belongs to this fragment.
        paywallViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PaywallViewModel::class.java)
        // The argument "0" means no target and becomes null; any other id is kept until a list
        // holds it.
        scrollToItemId = arguments?.let { FrontFragmentArgs.fromBundle(it).scrollToItemId }?.takeIf { it != "0" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            frontUi.createView(AnkoContext.create(requireContext()))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        frontViewModel.frontItems.observe(viewLifecycleOwner) { items ->
            // A reload first clears the items (null, then the empty list before the load ends); the
            // shown list stays until the reloaded one is compared with it.
            if (items.isNullOrEmpty()) return@observe
            // Computed before submitList, while the adapter still holds the old list.
            frontUi.updateButtonVisibility = frontAdapter.hasListSizeChanged(items.size)
            // The callback runs once the adapter has applied the new list, so the positions found
            // there match the items.
            frontAdapter.submitList(items) { onFrontItemsShown(items) }
        }

        frontViewModel.status.observe(viewLifecycleOwner) { status ->
            if (status?.versionBlocked == true) {
                // A blocked version stops here without updating the progress bar.
                findNavController().navigate(R.id.action_global_versionBlockerFragment)
                return@observe
            }
            // A null status hides the bar.
            frontUi.progressBar.visibility =
                if (status?.hasDataLoading == DataLoadingStatus.LOADING) View.VISIBLE else View.GONE
        }

        paywallViewModel.paywallStatus.observe(viewLifecycleOwner) {
            // An unknown status counts as premium access, as on the pin screen.
            frontAdapter.hasPremiumAccess = it?.hasPremiumAccess ?: true
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreen("front")
        // The view model loads the front when first observed; a shown front is loaded again.
        if (frontAdapter.itemCount > 0) {
            frontViewModel.loadTeasers()
        }
    }

    private fun onFrontItemsShown(items: List<FrontItem>) {
        // The line behind the list goes on in the colour of the latest hour.
        frontUi.gradientColorResource = items.lastOrNull()?.endColorRes ?: R.color.timeline_start
        scrollToItemId?.let { id ->
            val position = items.indexOfFirst { it is Teaser && it.itemId == id }
            if (position >= 0) {
                frontUi.scrollToItem(position)
                // Cleared once scrolled, so later lists do not scroll again; an id not yet found
                // stays for the next list.
                scrollToItemId = null
            }
        }
    }

    override fun adapterItemClicked(item: Teaser) {
        Timber.d("clicked teaser with id ${item.articleId}")
        when (item.type) {
            // Colours are resolved against the current theme and passed as ints, with the article
            // id, the publish hour value and the content URL; types other than the two handled
            // here open nothing.
            TeaserType.ARTICLE -> {
                val theme = requireContext().theme
                findNavController().navigate(FrontFragmentDirections.actionFrontFragmentToArticleFragment(
                        item.articleId, item.publishedTimestamp.hourOfDayOrFallback,
                        resources.getColor(item.startColorRes, theme),
                        resources.getColor(item.endColorRes, theme),
                        item.contentUrl))
            }
            TeaserType.SPLIT_ARTICLE -> findNavController().navigate(
                    FrontFragmentDirections.actionFrontFragmentToSplitArticleFragment(item.articleId, item.timelineSection.name))
            else -> Unit
        }
    }

    // The front's teasers have no options control.
    override fun adapterItemOptionsClicked(view: View, item: Teaser) {}
}
