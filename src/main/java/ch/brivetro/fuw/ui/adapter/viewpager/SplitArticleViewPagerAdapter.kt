/*
 * Serves split-article section fragments to a pager and keeps one cached fragment per section
 * position. setupAdapter must run first: it stores the article id that getItem falls back on and
 * rebuilds the cache, and getCount reports the cache size.
 */
package ch.brivetro.fuw.ui.adapter.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ch.brivetro.fuw.di.scope.SplitArticleFragmentScope
import ch.brivetro.fuw.ui.fragment.SplitArticleSectionFragment
import javax.inject.Inject

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the section/tabs/pages.
 */
@SplitArticleFragmentScope
class SplitArticleViewPagerAdapter @Inject constructor(
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val sectionFragments: ArrayList<SplitArticleSectionFragment> = arrayListOf()
    private lateinit var articleId: String

    /**
     * Returns the cached fragment, or creates one for this position and inserts it at that index.
     */
    override fun getItem(position: Int): Fragment {
        return sectionFragments.getOrNull(position) ?: SplitArticleSectionFragment.newInstance(position, articleId)
            .also {
                sectionFragments.add(position, it)
            }
    }

    override fun getCount() = sectionFragments.size

    fun setupAdapter(sectionCount: Int, articleId: String) {
        this.articleId = articleId

        sectionFragments.clear()

        // The range 0..sectionCount is inclusive, so sectionCount 3 yields four fragments
        // (positions 0 to 3). A negative count leaves the list empty and getCount at 0.
        if (sectionCount >= 0) {
            for (i: Int in 0..sectionCount)
                sectionFragments.add(
                    SplitArticleSectionFragment.newInstance(i, articleId)
                )
        }

        notifyDataSetChanged()
    }
}
