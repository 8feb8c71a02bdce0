/*
 * Supplies FuwSpecialApi through NetworkingModule.provideFuwSpecialApi, feeding it a Gson pulled
 * from the provider when get() is called rather than at construction. Holding a Provider instead
 * of a Gson means nothing is resolved until the first get(). Each call builds anew, and the
 * singleton scope is only recorded in the metadata.
 */
package ch.brivetro.fuw.di;

import ch.brivetro.fuw.communication.FuwSpecialApi;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkingModule_ProvideFuwSpecialApiFactory implements Factory<FuwSpecialApi> {
  private final NetworkingModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkingModule_ProvideFuwSpecialApiFactory(NetworkingModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FuwSpecialApi get() {
    return provideFuwSpecialApi(module, gsonProvider.get());
  }

  public static NetworkingModule_ProvideFuwSpecialApiFactory create(NetworkingModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkingModule_ProvideFuwSpecialApiFactory(module, gsonProvider);
  }

  // Any null from the module is rejected here with a NullPointerException.
  public static FuwSpecialApi provideFuwSpecialApi(NetworkingModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideFuwSpecialApi(gson));
  }
}
