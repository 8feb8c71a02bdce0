/*
 * Provides the split article fragment's child FragmentManager once per
 * SplitArticleFragmentComponent, so everything that component injects shares the same manager.
 */
package ch.brivetro.fuw.di

import androidx.fragment.app.FragmentManager
import ch.brivetro.fuw.di.scope.SplitArticleFragmentScope
import ch.brivetro.fuw.ui.fragment.SplitArticleFragment
import dagger.Module
import dagger.Provides

@Module
class SplitArticleModule {

    @Provides
    @SplitArticleFragmentScope
    fun provideFragmentManager(splitArticleFragment: SplitArticleFragment): FragmentManager {
        // Read on first request, which assumes the fragment is already attached to a host.
        return splitArticleFragment.childFragmentManager
    }
}
