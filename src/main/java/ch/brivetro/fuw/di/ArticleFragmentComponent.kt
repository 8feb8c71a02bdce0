/*
 * Unscoped subcomponent of MainActivityComponent that injects ArticleFragment using only the
 * bindings of its parent components.
 */
package ch.brivetro.fuw.di

import ch.brivetro.fuw.ui.fragment.ArticleFragment
import dagger.Subcomponent

@Subcomponent
interface ArticleFragmentComponent {
    fun inject(articleFragment: ArticleFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): ArticleFragmentComponent
    }
}
