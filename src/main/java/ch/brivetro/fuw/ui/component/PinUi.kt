/*
 * Builds the pin screen in code with Anko as a full-screen constraint layout holding a progress
 * bar, an empty-state container, a thin vertical stripe and a recycler list fed by the injected
 * adapter. createView assigns the lateinit views, so it must run before setViewVisibility;
 * otherwise Kotlin throws UninitializedPropertyAccessException. At first only the progress bar is
 * visible. setViewVisibility later replaces it with either the list and stripe or the empty
 * container.
 */
package ch.brivetro.fuw.ui.component

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.adapter.list.FuwAdapter
import ch.brivetro.fuw.ui.widget.container.NoPinsAvailableContainer
import ch.brivetro.fuw.utility.attrAsDimen
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * PinUi builds the pin view: a loading indicator, an empty-state container and the list of pinned teasers.
 */
class PinUi(private val frontAdapter: FuwAdapter) : AnkoComponent<Any> {

    private lateinit var loadingIndicator: ProgressBar
    private lateinit var noPinsContainer: LinearLayout
    /**
     * Unlike the other views it is not private, so outside code can reach the list after
     * createView has run.
     */
    lateinit var pinList: RecyclerView
    private lateinit var gradient: View

    override fun createView(ui: AnkoContext<Any>) = with(ui) {
        constraintLayout {
            layoutParams = ConstraintLayout.LayoutParams(matchParent, matchParent)

            // Three color stops resolved against the current theme. GradientDrawable spreads them
            // top to bottom by default, giving the whole layout a vertical background gradient.
            val colors = intArrayOf(
                resources.getColor(R.color.pin_gradient_start, ctx.theme),
                resources.getColor(R.color.pin_gradient_middle, ctx.theme),
                resources.getColor(R.color.pin_gradient_end, ctx.theme)
            )
            backgroundDrawable = GradientDrawable().apply {
                this.colors = colors
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
            }

            gradient = view {
                id = R.id.pin_gradient

                // Both stops use the same color, so this stripe draws as a solid fill even though
                // it uses a gradient drawable.
                val teaserColors = intArrayOf(
                    resources.getColor(R.color.pin_teaser_gradient, ctx.theme),
                    resources.getColor(R.color.pin_teaser_gradient, ctx.theme)
                )
                backgroundDrawable = GradientDrawable().apply {
                    this.colors = teaserColors
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    shape = GradientDrawable.RECTANGLE
                }
                visibility = View.GONE
            }.apply {
                // 2dp wide and parent height. It stays GONE until setViewVisibility(true) shows it
                // beside the list.
                layoutParams = ConstraintLayout.LayoutParams(dip(2), matchParent)
            }

            loadingIndicator = progressBar {
                id = R.id.pin_loading_indicator
            }.apply {
                layoutParams = ConstraintLayout.LayoutParams(wrapContent, wrapContent)
            }

            // Passing theme = 0 makes Anko build the container with the unwrapped context, with no
            // extra theme applied.
            noPinsContainer = ankoView({ NoPinsAvailableContainer(it) }, theme = 0) {
                id = R.id.pin_no_pins_container
                visibility = View.GONE
            }

            // Hidden at first, like the stripe and the empty container, so the progress bar is the
            // only visible child until setViewVisibility is called.
            pinList = recyclerView {
                id = R.id.pin_pinList
                layoutManager = LinearLayoutManager(ui.ctx)
                adapter = frontAdapter
                visibility = View.GONE
            }.apply {
                layoutParams = ConstraintLayout.LayoutParams(matchParent, matchParent)
            }

            // The constraint set refers to each child by the id assigned above, so it has to come
            // after all four views exist.
            applyConstraintSet {
                gradient {
                    connect(
                        TOP to TOP of PARENT_ID,
                        LEFT to LEFT of PARENT_ID margin dimen(R.dimen.margin_gradient_left),
                        BOTTOM to BOTTOM of PARENT_ID
                    )
                }
                // Left and right together center the indicator horizontally at the top.
                loadingIndicator {
                    connect(
                        TOP to TOP of PARENT_ID,
                        LEFT to LEFT of PARENT_ID,
                        RIGHT to RIGHT of PARENT_ID
                    )
                }
                // Only top and left are constrained, so the container sits in the top-left corner
                // at its own size.
                noPinsContainer {
                    connect(
                        TOP to TOP of PARENT_ID,
                        LEFT to LEFT of PARENT_ID
                    )
                }
                // The bottom margin is the theme's actionBarSize, resolved to pixels, which keeps
                // the list's lower edge that far above the parent's bottom.
                pinList {
                    connect(
                        TOP to TOP of PARENT_ID,
                        LEFT to LEFT of PARENT_ID,
                        BOTTOM to BOTTOM of PARENT_ID margin context.attrAsDimen(android.R.attr.actionBarSize)
                    )
                }
            }
        }
    }

    /**
     * Both branches hide the loading indicator, and nothing here shows it again, so the first call
     * ends the loading state for good. true shows the list and stripe; false shows only the empty
     * container.
     */
    fun setViewVisibility(pinnedTeasersAvailable: Boolean) {
        if (pinnedTeasersAvailable) {
            loadingIndicator.visibility = View.GONE
            noPinsContainer.visibility = View.GONE
            pinList.visibility = View.VISIBLE
            gradient.visibility = View.VISIBLE
        } else {
            loadingIndicator.visibility = View.GONE
            noPinsContainer.visibility = View.VISIBLE
            pinList.visibility = View.GONE
            gradient.visibility = View.GONE
        }
    }
}
