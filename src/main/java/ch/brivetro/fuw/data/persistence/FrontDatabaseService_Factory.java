/*
 * Builds FrontDatabaseService instances for dependency injection from three providers: the
 * database, an async executor and a teaser type converter. get() pulls a fresh value from each
 * provider and passes them to newInstance. The factory itself keeps no instance, so it creates a
 * new service on every call. create only wires the providers together.
 */
package ch.brivetro.fuw.data.persistence;

import ch.brivetro.fuw.data.persistence.converter.TeaserTypeConverter;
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
public final class FrontDatabaseService_Factory implements Factory<FrontDatabaseService> {
  private final Provider<FuwDatabase> databaseProvider;

  private final Provider<AsyncExecutor> executorProvider;

  private final Provider<TeaserTypeConverter> converterProvider;

  public FrontDatabaseService_Factory(Provider<FuwDatabase> databaseProvider,
      Provider<AsyncExecutor> executorProvider, Provider<TeaserTypeConverter> converterProvider) {
    this.databaseProvider = databaseProvider;
    this.executorProvider = executorProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public FrontDatabaseService get() {
    // Providers are queried in constructor argument order: database, then executor, then
    // converter.
    return newInstance(databaseProvider.get(), executorProvider.get(), converterProvider.get());
  }

  public static FrontDatabaseService_Factory create(Provider<FuwDatabase> databaseProvider,
      Provider<AsyncExecutor> executorProvider, Provider<TeaserTypeConverter> converterProvider) {
    return new FrontDatabaseService_Factory(databaseProvider, executorProvider, converterProvider);
  }

  // Lets callers that already hold the three dependencies build the service without going through
  // providers.
  public static FrontDatabaseService newInstance(FuwDatabase database, AsyncExecutor executor,
      TeaserTypeConverter converter) {
    return new FrontDatabaseService(database, executor, converter);
  }
}
