/*
 * Gives Dagger ArticleDatabaseService objects made from a FuwDatabase, an AsyncExecutor and a Gson
 * instance, each taken from its provider only when get() runs. The constructor and create() merely
 * store the three providers. The scope metadata records javax.inject.Singleton, but the factory
 * holds no instance. Every get() call therefore constructs a new service, and a single shared one
 * has to come from the surrounding component.
 */
package ch.brivetro.fuw.data.persistence;

import ch.brivetro.fuw.utility.AsyncExecutor;

import com.google.gson.Gson;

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
public final class ArticleDatabaseService_Factory implements Factory<ArticleDatabaseService> {
  private final Provider<FuwDatabase> databaseProvider;

  private final Provider<AsyncExecutor> executorProvider;

  private final Provider<Gson> gsonProvider;

  public ArticleDatabaseService_Factory(Provider<FuwDatabase> databaseProvider,
      Provider<AsyncExecutor> executorProvider, Provider<Gson> gsonProvider) {
    this.databaseProvider = databaseProvider;
    this.executorProvider = executorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ArticleDatabaseService get() {
    return newInstance(databaseProvider.get(), executorProvider.get(), gsonProvider.get());
  }

  public static ArticleDatabaseService_Factory create(Provider<FuwDatabase> databaseProvider,
      Provider<AsyncExecutor> executorProvider, Provider<Gson> gsonProvider) {
    return new ArticleDatabaseService_Factory(databaseProvider, executorProvider, gsonProvider);
  }

  // Builds a service straight from ready values, in the order database, executor, Gson.
  public static ArticleDatabaseService newInstance(FuwDatabase database, AsyncExecutor executor,
      Gson gson) {
    return new ArticleDatabaseService(database, executor, gson);
  }
}
