/*
 * Builds the split-article screen with Anko: a gradient-backed ConstraintLayout holding a toolbar,
 * then a progress bar, a ViewPager and a hidden paywall overlay, all placed below the toolbar.
 * createView must run first, because it assigns the lateinit views that callers read and that
 * setDots uses. setDots puts a fresh page indicator into a row inside the toolbar, and
 * setActiveDot forwards to that indicator. The back arrow pops navigation back to the front
 * fragment.
 */
package ch.brivetro.fuw.ui.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.PageIndicatorView
import ch.brivetro.fuw.ui.widget.PaywallOverlay
import ch.brivetro.fuw.utility.attrAsDimen
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7._Toolbar
import org.jetbrains.anko.appcompat.v7.navigationIconResource
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.support.v4.viewPager

/**
 * toolbarColor is a color resource id, while gradientColors holds three resolved color values used
 * as the background gradient.
 */
class SplitArticleUi(
        @ColorRes private val toolbarColor: Int,
        private val gradientColors: Triple<Int, Int, Int>,
        private val paywallOverlayCallback: PaywallOverlay.PaywallOverlayCallback
) : AnkoComponent<Context> {

    /**
     * Row inside the toolbar that hosts the page indicator; assigned in createView.
     */
    private lateinit var container: LinearLayout

    /**
     * With inclusive set to false, frontFragment stays on the back stack and only the destinations
     * above it are removed.
     */
    private fun navigateToFront(toolbar : _Toolbar, view: View) {
        val navController = toolbar.findNavController()
        navController.popBackStack(R.id.frontFragment, false)
    }

    private lateinit var pageIndicator: PageIndicatorView

    override fun createView(ui: AnkoContext<Context>) = with(ui) {
        constraintLayout {
            // The triple becomes a three-element array, so first is drawn at the top, second in
            // the middle and third at the bottom.
            backgroundDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors.toList().toIntArray())

            val toolbar = toolbar {
                id = R.id.splitarticleview_toolBar
                title = ""
                backgroundColorResource = toolbarColor
                navigationIconResource = R.drawable.ic_arrow_back_white

                setNavigationOnClickListener {
                    navigateToFront(this, it)
                }

                container = linearLayout {
                    id = View.generateViewId()
                    // Translation shifts only where the row is drawn, 36 dp to the left; its
                    // layout bounds stay where the toolbar placed them.
                    translationX = (-dip(36)).toFloat()
                }.lparams(width = matchParent, height = context.attrAsDimen(android.R.attr.actionBarSize))
            }.lparams(width = matchParent, height = wrapContent)


            splitArticleProgressBar = progressBar {
                id = R.id.splitarticleview_progressBar
            }.lparams {
                margin = dimen(R.dimen.margin_quadruple)
            }

            // Height 0 with top and bottom both constrained lets the pager stretch from the
            // toolbar's bottom to the parent's bottom.
            splitArticleViewPager = viewPager {
                id = R.id.split_article_view_pager
            }.lparams(width = matchParent, height = dip(0))

            // Shares the pager's constraints and is added after it, so once made visible it draws
            // over the pager; it starts GONE.
            paywallOverlay = ankoView({ PaywallOverlay(paywallOverlayCallback, it) }, theme = 0) {
                id = R.id.splitarticleview_paywallOverlay
                visibility = View.GONE
            }.lparams(width = matchParent, height = dip(0))

            applyConstraintSet {
                toolbar {
                    connect(TOP to TOP of PARENT_ID, LEFT to LEFT of PARENT_ID)
                }
                // Constrained on both sides, the bar is centered horizontally; the pager added
                // later covers the same area and draws above it.
                splitArticleProgressBar {
                    connect(TOP to BOTTOM of toolbar, LEFT to LEFT of PARENT_ID, RIGHT to RIGHT of PARENT_ID)
                }
                splitArticleViewPager {
                    connect(TOP to BOTTOM of toolbar, LEFT to LEFT of PARENT_ID, RIGHT to RIGHT of PARENT_ID, BOTTOM to BOTTOM of PARENT_ID)
                }
                paywallOverlay {
                    connect(TOP to BOTTOM of toolbar, LEFT to LEFT of PARENT_ID, RIGHT to RIGHT of PARENT_ID, BOTTOM to BOTTOM of PARENT_ID)
                }
            }

        }
    }

    lateinit var splitArticleProgressBar: ProgressBar
    lateinit var splitArticleViewPager: ViewPager

    lateinit var paywallOverlay: PaywallOverlay

    /**
     * Needs a prior setDots call, otherwise the lateinit pageIndicator throws.
     */
    fun setActiveDot(activeDot: Int) {
        pageIndicator.activePage = activeDot
    }

    /**
     * Each call builds a new indicator and clears the row first, so repeated calls never stack
     * indicators.
     */
    fun setDots(pageCount: Int, context: Context) {
        pageIndicator = PageIndicatorView(pageCount,context)
        container.removeAllViews()
        container.addView(pageIndicator)
    }
}
