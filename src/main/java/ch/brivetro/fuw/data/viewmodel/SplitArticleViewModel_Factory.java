/*
 * Builds SplitArticleViewModel objects for Dagger from a SplitArticleRepository provider and a
 * Gson provider. get() takes one value from each and passes them to newInstance(), which calls the
 * view-model constructor. The scope metadata is empty and nothing is cached, so every call yields
 * a new view model.
 */
package ch.brivetro.fuw.data.viewmodel;

import ch.brivetro.fuw.data.repository.SplitArticleRepository;

import com.google.gson.Gson;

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
public final class SplitArticleViewModel_Factory implements Factory<SplitArticleViewModel> {
  private final Provider<SplitArticleRepository> splitArticleRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public SplitArticleViewModel_Factory(
      Provider<SplitArticleRepository> splitArticleRepositoryProvider, Provider<Gson> gsonProvider) {
    this.splitArticleRepositoryProvider = splitArticleRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SplitArticleViewModel get() {
    // The repository is requested before Gson, matching the constructor's parameter order.
    return newInstance(splitArticleRepositoryProvider.get(), gsonProvider.get());
  }

  public static SplitArticleViewModel_Factory create(
      Provider<SplitArticleRepository> splitArticleRepositoryProvider, Provider<Gson> gsonProvider) {
    return new SplitArticleViewModel_Factory(splitArticleRepositoryProvider, gsonProvider);
  }

  // Builds a view model from resolved values without going through the providers.
  public static SplitArticleViewModel newInstance(SplitArticleRepository splitArticleRepository,
      Gson gson) {
    return new SplitArticleViewModel(splitArticleRepository, gson);
  }
}
