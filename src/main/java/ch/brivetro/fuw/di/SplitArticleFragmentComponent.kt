/*
 * Subcomponent shared by SplitArticleFragment and SplitArticleSectionFragment. Its builder
 * receives the SplitArticleFragment, from which SplitArticleModule derives a child FragmentManager
 * cached per component.
 */
package ch.brivetro.fuw.di

import ch.brivetro.fuw.di.scope.SplitArticleFragmentScope
import ch.brivetro.fuw.ui.fragment.SplitArticleFragment
import ch.brivetro.fuw.ui.fragment.SplitArticleSectionFragment
import dagger.BindsInstance
import dagger.Subcomponent

@SplitArticleFragmentScope
@Subcomponent(modules = [SplitArticleModule::class])
interface SplitArticleFragmentComponent {
    fun inject(articleFragment: SplitArticleFragment)
    fun inject(splitArticleSectionFragment: SplitArticleSectionFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): SplitArticleFragmentComponent

        // Must be called before build; Dagger's generated builder throws on build if this non-null
        // instance was never set.
        @BindsInstance
        fun splitArticleFragment(splitArticleFragment: SplitArticleFragment): Builder
    }
}
