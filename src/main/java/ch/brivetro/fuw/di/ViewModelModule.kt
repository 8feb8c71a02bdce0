/*
 * Dagger module that binds ViewModelProvider.Factory to ViewModelFactory and puts six view models
 * into a multibound map of ViewModel, each entry keyed by its own class through ViewModelKey. Each
 * @Binds method only declares a binding and has no body.
 */
package ch.brivetro.fuw.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.brivetro.fuw.data.viewmodel.ArticleViewModel
import ch.brivetro.fuw.data.viewmodel.FrontViewModel
import ch.brivetro.fuw.data.viewmodel.NavigationBackPressViewModel
import ch.brivetro.fuw.data.viewmodel.PaywallViewModel
import ch.brivetro.fuw.data.viewmodel.PinViewModel
import ch.brivetro.fuw.data.viewmodel.SplitArticleViewModel
import ch.brivetro.fuw.data.viewmodel.ViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * A new view model needs one more method in this same pattern, and Dagger rejects the build if
     * two entries use the same key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ArticleViewModel::class)
    abstract fun bindArticleViewModel(articleViewModel: ArticleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FrontViewModel::class)
    abstract fun bindFrontViewModel(frontViewModel: FrontViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NavigationBackPressViewModel::class)
    abstract fun bindNavigationBackPressViewModel(navigationBackPressViewModel: NavigationBackPressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaywallViewModel::class)
    abstract fun bindPaywallViewModel(paywallViewModel: PaywallViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PinViewModel::class)
    abstract fun bindPinViewModel(pinViewModel: PinViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplitArticleViewModel::class)
    abstract fun bindSplitArticleViewModel(splitArticleViewModel: SplitArticleViewModel): ViewModel
}
