/*
 * Builds the front screen in code with Anko as one frame holding a 2dp gradient strip, a full-size
 * list fed by the adapter, a hidden progress bar and a floating update button. createView must run
 * before any setter or method here, because they all reach the lateinit views it assigns. Setting
 * updateButtonVisibility to true fades the button in only when the last item is off screen.
 * Tapping the button smooth-scrolls to the last item and fades it out, and any scroll start also
 * fades it out.
 */
package ch.brivetro.fuw.ui.component

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.adapter.list.FuwAdapter
import ch.brivetro.fuw.ui.widget.UpdateButton
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper
import ch.brivetro.fuw.utility.attrAsDimen
import ch.brivetro.fuw.utility.fadeIn
import ch.brivetro.fuw.utility.fadeOut

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

class FrontUi(
        private val frontAdapter: FuwAdapter,
        private val analytics: FirebaseAnalyticsWrapper
) : AnkoComponent<Context> {

    lateinit var layoutManager: LinearLayoutManager
    lateinit var progressBar: ProgressBar
    private lateinit var updateButton: UpdateButton
    lateinit var recyclerView: RecyclerView
    lateinit var gradient: View

    /**
     * Setting false only stores the flag and does not hide a button that is already shown.
     */
    var updateButtonVisibility: Boolean = false
        set(updateNeeded) {
            field = updateNeeded
            if (updateNeeded) {
                showUpdateButton()
            }
        }

    @ColorRes
    var gradientColorResource: Int = R.color.timeline_start
        // only recolours the gradient view, the stored value is not replaced
        set(resource) {
            // Calling this before createView throws, because gradient is not assigned yet.
            gradient.backgroundColorResource = resource
        }


    private fun handleUpdateButtonClick(updateButton: UpdateButton) {
        analytics.logNewContentButtonTapEvent()
        // Targets the last adapter position, so with 10 items it scrolls to position 9, which is
        // also the scroll that the listener reacts to.
        layoutManager.smoothScrollToPosition(recyclerView, RecyclerView.State(), frontAdapter.itemCount - 1)
        updateButton.fadeOut()
    }

    private fun showUpdateButton() {
        // With 10 items and position 6 as the last visible one, 6 < 9 and the button fades in, but
        // once position 9 is visible it stays hidden.
        if (layoutManager.findLastVisibleItemPosition() < frontAdapter.itemCount - 1) {
            updateButton.fadeIn()
        }
    }

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        layoutManager = LinearLayoutManager(ui.ctx)

        frameLayout {

            gradient = view {
                backgroundColorResource = gradientColorResource
            }.lparams(width = dip(2), height = matchParent) {
                leftMargin = dimen(R.dimen.margin_gradient_left)
            }

            recyclerView = recyclerView {
                layoutManager = this@FrontUi.layoutManager
                adapter = frontAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Reads the list's own scrollState rather than newState, so both dragging
                        // and settling (including the button's smooth scroll) hide the button.
                        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                            if (updateButton.visibility == View.VISIBLE) {
                                updateButton.fadeOut()
                            }
                        }
                    }
                })
            }.lparams(matchParent, matchParent)

            progressBar = progressBar {
                id = R.id.frontview_progressBar
                visibility = View.GONE
            }.lparams(wrapContent, wrapContent) {
                margin = dimen(R.dimen.margin_quadruple)
                gravity = Gravity.CENTER_HORIZONTAL
            }

            updateButton = ankoView({ UpdateButton(it) }, theme = 0) {

                elevation = dip(2).toFloat()

                // INVISIBLE keeps the button's layout space, so fadeIn can show it in place later.
                visibility = View.INVISIBLE

                setOnClickListener {
                    handleUpdateButtonClick(this)
                }
            }.lparams {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                // Lifts the button by one action-bar height plus 32dp above the bottom edge.
                bottomMargin = context.attrAsDimen(android.R.attr.actionBarSize) + dip(32)
            }

            lparams(matchParent, matchParent)
        }
    }

    /**
     * Jumps straight to the position without animation and does not touch the update button.
     */
    fun scrollToItem(position: Int) {
        layoutManager.scrollToPosition(position)
    }
}
