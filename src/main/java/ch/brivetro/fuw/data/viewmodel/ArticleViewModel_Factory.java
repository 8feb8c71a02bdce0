/*
 * Builds ArticleViewModel objects for Dagger from five providers: two repositories, a
 * FrontDateMapper, a ColorHandler and a Gson instance. get() pulls one value from each and passes
 * them to newInstance(), which calls the view-model constructor. The empty scope metadata marks
 * the binding as unscoped, and this class stores no instance, so each get() produces a separate
 * view model.
 */
package ch.brivetro.fuw.data.viewmodel;

import ch.brivetro.fuw.data.repository.ArticleRepository;
import ch.brivetro.fuw.data.repository.FrontItemRepository;
import ch.brivetro.fuw.ui.viewutility.ColorHandler;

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
public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<FrontItemRepository> frontItemRepositoryProvider;

  // FrontDateMapper_Factory shares one factory object through its holder, but its get() still
  // constructs a new mapper on every call.
  private final Provider<FrontDateMapper> frontDateMapperProvider;

  private final Provider<ColorHandler> colorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public ArticleViewModel_Factory(Provider<ArticleRepository> articleRepositoryProvider,
      Provider<FrontItemRepository> frontItemRepositoryProvider,
      Provider<FrontDateMapper> frontDateMapperProvider,
      Provider<ColorHandler> colorHandlerProvider, Provider<Gson> gsonProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.frontItemRepositoryProvider = frontItemRepositoryProvider;
    this.frontDateMapperProvider = frontDateMapperProvider;
    this.colorHandlerProvider = colorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ArticleViewModel get() {
    // The providers are read left to right in constructor-parameter order, and none of the results
    // is checked for null.
    return newInstance(articleRepositoryProvider.get(), frontItemRepositoryProvider.get(), frontDateMapperProvider.get(), colorHandlerProvider.get(), gsonProvider.get());
  }

  public static ArticleViewModel_Factory create(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<FrontItemRepository> frontItemRepositoryProvider,
      Provider<FrontDateMapper> frontDateMapperProvider,
      Provider<ColorHandler> colorHandlerProvider, Provider<Gson> gsonProvider) {
    return new ArticleViewModel_Factory(articleRepositoryProvider, frontItemRepositoryProvider, frontDateMapperProvider, colorHandlerProvider, gsonProvider);
  }

  // Builds a view model from resolved values without any provider, forwarding them in constructor
  // order.
  public static ArticleViewModel newInstance(ArticleRepository articleRepository,
      FrontItemRepository frontItemRepository, FrontDateMapper frontDateMapper,
      ColorHandler colorHandler, Gson gson) {
    return new ArticleViewModel(articleRepository, frontItemRepository, frontDateMapper, colorHandler, gson);
  }
}
