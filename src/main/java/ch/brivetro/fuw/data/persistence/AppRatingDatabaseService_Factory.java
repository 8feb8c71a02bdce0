/*
 * Supplies AppRatingDatabaseService objects to Dagger, built from a FuwDatabase and an
 * AsyncExecutor that the two held providers return when get() runs. The scope metadata records
 * javax.inject.Singleton with no qualifier, but nothing in the factory caches. Each get()
 * constructs a new service, so single-instance behaviour depends on what wraps this factory.
 */
package ch.brivetro.fuw.data.persistence;

import ch.brivetro.fuw.utility.AsyncExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppRatingDatabaseService_Factory implements Factory<AppRatingDatabaseService> {
  private final Provider<FuwDatabase> databaseProvider;

  private final Provider<AsyncExecutor> executorProvider;

  public AppRatingDatabaseService_Factory(Provider<FuwDatabase> databaseProvider,
      Provider<AsyncExecutor> executorProvider) {
    this.databaseProvider = databaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public AppRatingDatabaseService get() {
    // Following argument order, the database provider is asked before the executor provider.
    return newInstance(databaseProvider.get(), executorProvider.get());
  }

  public static AppRatingDatabaseService_Factory create(Provider<FuwDatabase> databaseProvider,
      Provider<AsyncExecutor> executorProvider) {
    return new AppRatingDatabaseService_Factory(databaseProvider, executorProvider);
  }

  public static AppRatingDatabaseService newInstance(FuwDatabase database,
      AsyncExecutor executor) {
    return new AppRatingDatabaseService(database, executor);
  }
}
