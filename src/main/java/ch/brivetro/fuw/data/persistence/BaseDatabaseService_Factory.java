/*
 * Supplies BaseDatabaseService objects to Dagger from a FuwDatabase provider and an AsyncExecutor
 * provider. Unlike the app-rating and article service factories, its scope metadata is empty, so
 * no scope is recorded and each get() call yields a new service.
 */
package ch.brivetro.fuw.data.persistence;

import ch.brivetro.fuw.utility.AsyncExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseDatabaseService_Factory implements Factory<BaseDatabaseService> {
  private final Provider<FuwDatabase> databaseProvider;

  private final Provider<AsyncExecutor> executorProvider;

  public BaseDatabaseService_Factory(Provider<FuwDatabase> databaseProvider,
      Provider<AsyncExecutor> executorProvider) {
    this.databaseProvider = databaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BaseDatabaseService get() {
    // Both providers are resolved per call, the database first and then the executor; a throw from
    // either one stops construction.
    return newInstance(databaseProvider.get(), executorProvider.get());
  }

  public static BaseDatabaseService_Factory create(Provider<FuwDatabase> databaseProvider,
      Provider<AsyncExecutor> executorProvider) {
    return new BaseDatabaseService_Factory(databaseProvider, executorProvider);
  }

  public static BaseDatabaseService newInstance(FuwDatabase database, AsyncExecutor executor) {
    return new BaseDatabaseService(database, executor);
  }
}
