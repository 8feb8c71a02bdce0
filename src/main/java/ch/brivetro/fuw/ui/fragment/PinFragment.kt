/*
 * Lists pinned teasers from an activity-scoped PinViewModel and opens an article when one is
 * tapped. Dependencies are injected in onAttach with this fragment as the adapter's click
 * listener. onCreate then builds PinUi around the injected adapter and fetches the pin and paywall
 * view models, and onActivityCreated binds their LiveData to the adapter. The list's scroll
 * position is saved in onDestroyView and restored once in onResume.
 */
package ch.brivetro.fuw.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.data.viewmodel.PaywallViewModel
import ch.brivetro.fuw.data.viewmodel.PinViewModel
import ch.brivetro.fuw.ui.adapter.list.AdapterItemClickListener
import ch.brivetro.fuw.ui.adapter.list.FuwAdapter
import ch.brivetro.fuw.ui.component.PinUi
import ch.brivetro.fuw.ui.viewutility.ColorHandler
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper
import ch.brivetro.fuw.utility.hourOfDayOrFallback
import ch.brivetro.fuw.utility.mainActivityComponent
import org.jetbrains.anko.AnkoContext
import org.joda.time.DateTime
import timber.log.Timber
import javax.inject.Inject

class PinFragment : Fragment(), AdapterItemClickListener {
    private lateinit var pinUi: PinUi
    @Inject lateinit var pinAdapter: FuwAdapter
    @Inject lateinit var colorHandler: ColorHandler
    @Inject lateinit var analytics: FirebaseAnalyticsWrapper
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Layout manager state kept while the view is gone; taken and cleared on the next resume.
     */
    private var savedListState: Parcelable? = null

    private lateinit var pinViewModel: PinViewModel
    private lateinit var paywallViewModel: PaywallViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mainActivityComponent.newPinFragmentComponent().fragment(this).listener(this).build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pinUi = PinUi(pinAdapter)
        pinViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PinViewModel::class.java)
        paywallViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PaywallViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            pinUi.createView(AnkoContext.create(requireContext(), this))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pinViewModel.getPinnedTeaserList().observe(viewLifecycleOwner, Observer {
            pinAdapter.submitList(it)
            // A null or empty list passes false to setViewVisibility.
            pinUi.setViewVisibility(it?.isNotEmpty() == true)
        })

        paywallViewModel.paywallStatus.observe(viewLifecycleOwner, Observer {
            // With no paywall status yet the adapter assumes premium access.
            pinAdapter.hasPremiumAccess = it?.hasPremiumAccess ?: true
        })
    }

    override fun adapterItemClicked(item: Teaser) {
        Timber.d("clicked teaser with id ${item.articleId}")
        // The publish hour sets the colour passed as both gradient ends; the content URL goes
        // along for the article screen.
        val hour = DateTime(item.publishedTimestamp).hourOfDayOrFallback
        val action = PinFragmentDirections.actionPinFragmentToArticleFragment(
                item.articleId, hour,
                resources.getColor(colorHandler.getColorByHourOfDay(hour), requireContext().theme),
                resources.getColor(colorHandler.getColorByHourOfDay(hour), requireContext().theme),
                item.contentUrl)
        findNavController().navigate(action)
    }

    override fun adapterItemOptionsClicked(view: View, item: Teaser) {
        PopupMenu(requireContext(), view).run {
            inflate(R.menu.menu_popup_pin)
            // Only the remove item unpins and logs; the listener returns true for any item.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.pin_popup_item_remove) {
                    pinViewModel.removePin(item.articleId)
                    val publicationDate = item.publishedTimestamp.toLocalDate()
                    analytics.logPinEvent(false, "article", publicationDate, item.category,
                            item.title, item.premium)
                }
                true
            }
            show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        savedListState = pinUi.pinList.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreen("pin")
        // State is restored once; clearing it keeps later resumes from reapplying an old position.
        savedListState?.let {
            pinUi.pinList.layoutManager?.onRestoreInstanceState(it)
            savedListState = null
        }
    }
}
