/*
 * Builds one list row that shows a loaded ad next to a thin vertical gradient strip, using Anko's
 * layout DSL. createView must run first, because every property setter here reads the lateinit
 * views that only createView assigns. After that, assigning ad moves the ad's own view into the
 * row, lastItem sets the bottom spacing, and gradientColors recolours the strip.
 */
package ch.brivetro.fuw.ui.component

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.fragment.app.Fragment
import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.model.AdItem
import ch.brivetro.fuw.communication.model.AdLoadingState
import ch.brivetro.fuw.utility.attrAsDimen
import ch.brivetro.fuw.utility.setGradientColors
import com.bumptech.glide.Glide
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The fragment is passed to Glide so the fallback image load follows that fragment's lifecycle.
 */
class FuwAdView(private val fragment: Fragment) : AnkoComponent<ViewGroup> {
    private lateinit var container: ConstraintLayout
    lateinit var gradient: View
    private lateinit var adContainer: LinearLayout
    private lateinit var fallbackImage: ImageView
    /**
     * The setter clears adContainer first so it holds at most one ad view. The ad view is detached
     * from any earlier parent because a view can have only one parent. When the ad is null or
     * FAILED, nothing is added and visibility is left as it was.
     */
    var ad: AdItem? = null
        set(value) {
            adContainer.removeAllViews()
            // detach the ad view from a previous parent before adding it here
            if (value?.adView?.parent != null) {
                (value.adView?.parent as ViewGroup).removeView(value.adView)
            }
            if (value != null && value.adLoadingState != AdLoadingState.FAILED) {
                container.visibility = View.VISIBLE
                adContainer.addView(value.adView)
            }

            // The fallback image is loaded on every assignment, including null, so it stays under
            // or in place of the ad.
            Glide.with(fragment).load(R.drawable.ad_fallback).into(fallbackImage)
            field = value
        }

    /**
     * When true, the row gets a bottom margin of the theme's actionBarSize, and 0 otherwise. The
     * cast relies on the MarginLayoutParams given by lparams in createView.
     */
    var lastItem = false
        set(value) {
            (container.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = if (value) {
                container.context.attrAsDimen(android.R.attr.actionBarSize)
            } else {
                0
            }
            field = value
        }

    /**
     * Holds colour resource ids, not colour ints. createView resolves them through the theme, and
     * the setter pushes them to the existing strip, so the setter needs gradient to be created
     * already.
     */
    var gradientColors: Pair<Int, Int> = Pair(R.color.timeline_start, R.color.timeline_end)
        set(value) {
            field = value
            gradient.setGradientColors(value)
        }

    override fun createView(ui: AnkoContext<ViewGroup>): View {
        container = ui.constraintLayout {
            lparams(matchParent, wrapContent)
            // Stops the ad's child views from taking focus inside the row.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            gradient = view {
                id = R.id.frontview_item_teaser_gradient_ad

                backgroundDrawable = GradientDrawable().apply {
                    // Turns each resource id into a colour int using the current theme before it
                    // is given to the drawable.
                    val colors = listOf(gradientColors.first, gradientColors.second)
                            .map { resources.getColor(it, ui.ctx.theme) }
                    setColors(colors.toIntArray())
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    shape = GradientDrawable.RECTANGLE
                }
            }.lparams(dip(2), 0)

            // The fallback image and adContainer are pinned to the same spot. adContainer is added
            // second, so it is drawn over the image.
            val adLayout = constraintLayout {
                id = View.generateViewId()

                fallbackImage = imageView {
                    id = View.generateViewId()
                }.lparams(dip(300), dip(250))

                adContainer = linearLayout {
                    id = View.generateViewId()
                    // With zero elevation, drawing order comes only from child order.
                    elevation = 0f
                }.lparams(matchParent, wrapContent)

                applyConstraintSet {
                    fallbackImage {
                        connect(
                                TOP to TOP of PARENT_ID margin dimen(R.dimen.margin_double),
                                LEFT to LEFT of PARENT_ID,
                                BOTTOM to BOTTOM of PARENT_ID,
                                RIGHT to RIGHT of PARENT_ID
                        )
                    }
                    adContainer {
                        connect(
                                TOP to TOP of PARENT_ID margin dimen(R.dimen.margin_double),
                                LEFT to LEFT of PARENT_ID,
                                BOTTOM to BOTTOM of PARENT_ID,
                                LEFT to LEFT of PARENT_ID
                        )
                    }
                }
            }

            // The strip is held off the left edge by margin_gradient_left, while the ad block is
            // centred across the full width and keeps a double bottom margin.
            applyConstraintSet {
                gradient {
                    connect(
                            TOP to TOP of PARENT_ID,
                            LEFT to LEFT of PARENT_ID margin dimen(R.dimen.margin_gradient_left),
                            BOTTOM to BOTTOM of PARENT_ID
                    )
                }
                adLayout {
                    connect(
                            TOP to TOP of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID margin dimen(R.dimen.margin_double),
                            LEFT to LEFT of PARENT_ID,
                            RIGHT to RIGHT of PARENT_ID
                    )
                }
            }
        }
        return container
    }
}
