/*
 * Builds FrontItemRepository objects for Dagger from four stored providers. Each get() draws one
 * WebService, FrontDatabaseService, PinDatabaseService and AsyncExecutor and passes them to
 * newInstance(), which calls the repository constructor. The Singleton scope is only recorded in
 * the annotation; this class keeps no built repository, so each get() call constructs a new one,
 * and any reuse has to come from whoever holds this factory.
 */
package ch.brivetro.fuw.data.repository;

import ch.brivetro.fuw.communication.WebService;
import ch.brivetro.fuw.data.persistence.FrontDatabaseService;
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
public final class FrontItemRepository_Factory implements Factory<FrontItemRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<FrontDatabaseService> frontDatabaseServiceProvider;

  private final Provider<PinDatabaseService> pinDatabaseServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  public FrontItemRepository_Factory(Provider<WebService> webServiceProvider,
      Provider<FrontDatabaseService> frontDatabaseServiceProvider,
      Provider<PinDatabaseService> pinDatabaseServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    this.webServiceProvider = webServiceProvider;
    this.frontDatabaseServiceProvider = frontDatabaseServiceProvider;
    this.pinDatabaseServiceProvider = pinDatabaseServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
  }

  @Override
  public FrontItemRepository get() {
    // Arguments are evaluated left to right, so the providers are asked in order: web service,
    // front database, pin database, executor. A null from any of them goes to the constructor
    // unchecked.
    return newInstance(webServiceProvider.get(), frontDatabaseServiceProvider.get(), pinDatabaseServiceProvider.get(), asyncExecutorProvider.get());
  }

  public static FrontItemRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<FrontDatabaseService> frontDatabaseServiceProvider,
      Provider<PinDatabaseService> pinDatabaseServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    return new FrontItemRepository_Factory(webServiceProvider, frontDatabaseServiceProvider, pinDatabaseServiceProvider, asyncExecutorProvider);
  }

  // Builds a repository directly from supplied values without any provider; they are passed to the
  // constructor in the same order.
  public static FrontItemRepository newInstance(WebService webService,
      FrontDatabaseService frontDatabaseService, PinDatabaseService pinDatabaseService,
      AsyncExecutor asyncExecutor) {
    return new FrontItemRepository(webService, frontDatabaseService, pinDatabaseService, asyncExecutor);
  }
}
