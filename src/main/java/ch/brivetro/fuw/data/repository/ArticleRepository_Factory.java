/*
 * Builds ArticleRepository objects for Dagger from four stored providers. Each get() draws one
 * WebService, ArticleDatabaseService, PinDatabaseService and AsyncExecutor and passes them to
 * newInstance(), which calls the repository constructor. The Singleton scope appears only in the
 * annotation; this class keeps no built repository, so every get() call constructs a new one, and
 * any sharing has to come from whoever holds this factory.
 */
package ch.brivetro.fuw.data.repository;

import ch.brivetro.fuw.communication.WebService;
import ch.brivetro.fuw.data.persistence.ArticleDatabaseService;
import ch.brivetro.fuw.data.persistence.PinDatabaseService;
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
public final class ArticleRepository_Factory implements Factory<ArticleRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<ArticleDatabaseService> articleDatabaseServiceProvider;

  private final Provider<PinDatabaseService> pinDatabaseServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  public ArticleRepository_Factory(Provider<WebService> webServiceProvider,
      Provider<ArticleDatabaseService> articleDatabaseServiceProvider,
      Provider<PinDatabaseService> pinDatabaseServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    this.webServiceProvider = webServiceProvider;
    this.articleDatabaseServiceProvider = articleDatabaseServiceProvider;
    this.pinDatabaseServiceProvider = pinDatabaseServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
  }

  @Override
  public ArticleRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in order: web service,
    // article database, pin database, executor. A null from any of them reaches the constructor
    // unchecked.
    return newInstance(webServiceProvider.get(), articleDatabaseServiceProvider.get(), pinDatabaseServiceProvider.get(), asyncExecutorProvider.get());
  }

  public static ArticleRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<ArticleDatabaseService> articleDatabaseServiceProvider,
      Provider<PinDatabaseService> pinDatabaseServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    return new ArticleRepository_Factory(webServiceProvider, articleDatabaseServiceProvider, pinDatabaseServiceProvider, asyncExecutorProvider);
  }

  // Builds a repository from values that are already resolved, without touching any provider; the
  // arguments go to the constructor in the order received.
  public static ArticleRepository newInstance(WebService webService,
      ArticleDatabaseService articleDatabaseService, PinDatabaseService pinDatabaseService,
      AsyncExecutor asyncExecutor) {
    return new ArticleRepository(webService, articleDatabaseService, pinDatabaseService, asyncExecutor);
  }
}
