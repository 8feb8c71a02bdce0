/*
 * Dagger factory that builds PinDatabaseService from a FuwDatabase provider and an AsyncExecutor
 * provider. get() pulls fresh values from both providers and passes them to newInstance, while
 * create wires the providers once; the Singleton scope metadata lets the component keep a single
 * service instead of calling get() repeatedly.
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
public final class PinDatabaseService_Factory implements Factory<PinDatabaseService> {
  private final Provider<FuwDatabase> dbProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  public PinDatabaseService_Factory(Provider<FuwDatabase> dbProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    this.dbProvider = dbProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
  }

  @Override
  public PinDatabaseService get() {
    return newInstance(dbProvider.get(), asyncExecutorProvider.get());
  }

  public static PinDatabaseService_Factory create(Provider<FuwDatabase> dbProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    return new PinDatabaseService_Factory(dbProvider, asyncExecutorProvider);
  }

  // Also used directly when the caller already has both dependencies and needs no providers.
  public static PinDatabaseService newInstance(FuwDatabase db, AsyncExecutor asyncExecutor) {
    return new PinDatabaseService(db, asyncExecutor);
  }
}
