/*
 * Builds FrontViewModel objects for Dagger from three providers: a FrontItemRepository, a
 * FrontItemSorter and a ColorHandler. get() takes one value from each and passes them to
 * newInstance(), which calls the view-model constructor. The scope metadata is empty and no
 * instance is stored, so every get() returns a separate view model.
 */
package ch.brivetro.fuw.data.viewmodel;

import ch.brivetro.fuw.data.repository.FrontItemRepository;
import ch.brivetro.fuw.ui.viewutility.ColorHandler;
import ch.brivetro.fuw.ui.viewutility.FrontItemSorter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FrontViewModel_Factory implements Factory<FrontViewModel> {
  private final Provider<FrontItemRepository> frontItemRepositoryProvider;

  private final Provider<FrontItemSorter> frontItemSorterProvider;

  private final Provider<ColorHandler> colorHandlerProvider;

  public FrontViewModel_Factory(Provider<FrontItemRepository> frontItemRepositoryProvider,
      Provider<FrontItemSorter> frontItemSorterProvider,
      Provider<ColorHandler> colorHandlerProvider) {
    this.frontItemRepositoryProvider = frontItemRepositoryProvider;
    this.frontItemSorterProvider = frontItemSorterProvider;
    this.colorHandlerProvider = colorHandlerProvider;
  }

  @Override
  public FrontViewModel get() {
    // Repository, sorter and color handler are requested in that order, which is also the
    // constructor's parameter order; the values are passed on without null checks.
    return newInstance(frontItemRepositoryProvider.get(), frontItemSorterProvider.get(), colorHandlerProvider.get());
  }

  public static FrontViewModel_Factory create(
      Provider<FrontItemRepository> frontItemRepositoryProvider,
      Provider<FrontItemSorter> frontItemSorterProvider,
      Provider<ColorHandler> colorHandlerProvider) {
    return new FrontViewModel_Factory(frontItemRepositoryProvider, frontItemSorterProvider, colorHandlerProvider);
  }

  // Builds a view model from values that are already resolved, without touching any provider.
  public static FrontViewModel newInstance(FrontItemRepository frontItemRepository,
      FrontItemSorter frontItemSorter, ColorHandler colorHandler) {
    return new FrontViewModel(frontItemRepository, frontItemSorter, colorHandler);
  }
}
