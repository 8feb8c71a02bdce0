/*
 * Builds SplitArticleRepository objects for Dagger from three stored providers. Each get() draws
 * one WebService, ArticleDatabaseService and AsyncExecutor and passes them to newInstance(), which
 * calls the repository constructor. The Singleton scope is only recorded in the annotation, and no
 * instance is kept here, so repeated get() calls each yield a new repository.
 */
package ch.brivetro.fuw.data.repository;

import ch.brivetro.fuw.communication.WebService;
import ch.brivetro.fuw.data.persistence.ArticleDatabaseService;
import ch.brivetro.fuw.utility.AsyncExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplitArticleRepository_Factory implements Factory<SplitArticleRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<ArticleDatabaseService> articleDatabaseServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  public SplitArticleRepository_Factory(Provider<WebService> webServiceProvider,
      Provider<ArticleDatabaseService> articleDatabaseServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    this.webServiceProvider = webServiceProvider;
    this.articleDatabaseServiceProvider = articleDatabaseServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
  }

  @Override
  public SplitArticleRepository get() {
    // The providers are read left to right (web service, article database, executor), and every
    // call reads all three again.
    return newInstance(webServiceProvider.get(), articleDatabaseServiceProvider.get(), asyncExecutorProvider.get());
  }

  public static SplitArticleRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<ArticleDatabaseService> articleDatabaseServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    return new SplitArticleRepository_Factory(webServiceProvider, articleDatabaseServiceProvider, asyncExecutorProvider);
  }

  // Builds from already-resolved values without providers, forwarding them to the constructor in
  // the same order.
  public static SplitArticleRepository newInstance(WebService webService,
      ArticleDatabaseService articleDatabaseService, AsyncExecutor asyncExecutor) {
    return new SplitArticleRepository(webService, articleDatabaseService, asyncExecutor);
  }
}
