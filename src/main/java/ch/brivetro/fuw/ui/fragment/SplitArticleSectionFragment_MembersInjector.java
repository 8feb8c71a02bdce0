/*
 * Fills the two dependency fields of a SplitArticleSectionFragment, a view-model factory and a
 * UrlHandler. It captures one Provider for each, and injectMembers fetches the values and assigns
 * them through the static inject methods, which write the fragment's fields directly.
 */
package ch.brivetro.fuw.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import ch.brivetro.fuw.communication.UrlHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplitArticleSectionFragment_MembersInjector implements MembersInjector<SplitArticleSectionFragment> {
  // Providers are kept rather than instances, so each injection asks for values at that time.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UrlHandler> urlHandlerProvider;

  public SplitArticleSectionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UrlHandler> urlHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.urlHandlerProvider = urlHandlerProvider;
  }

  public static MembersInjector<SplitArticleSectionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UrlHandler> urlHandlerProvider) {
    return new SplitArticleSectionFragment_MembersInjector(viewModelFactoryProvider, urlHandlerProvider);
  }

  @Override
  public void injectMembers(SplitArticleSectionFragment instance) {
    // The view-model factory is set before the UrlHandler. If the first provider throws,
    // urlHandler is left unassigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUrlHandler(instance, urlHandlerProvider.get());
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.SplitArticleSectionFragment.viewModelFactory")
  public static void injectViewModelFactory(SplitArticleSectionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Plain field assignment with no null check. Calling it again replaces the earlier value.
  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.SplitArticleSectionFragment.urlHandler")
  public static void injectUrlHandler(SplitArticleSectionFragment instance, UrlHandler urlHandler) {
    instance.urlHandler = urlHandler;
  }
}
