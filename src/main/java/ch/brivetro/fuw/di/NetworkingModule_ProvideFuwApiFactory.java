/*
 * Supplies FuwApi by resolving Gson through its provider and calling
 * NetworkingModule.provideFuwApi with it. The Gson provider is read afresh on each get() and no
 * result is stored, so this class does nothing to cache for the singleton scope.
 */
package ch.brivetro.fuw.di;

import ch.brivetro.fuw.communication.FuwApi;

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
public final class NetworkingModule_ProvideFuwApiFactory implements Factory<FuwApi> {
  private final NetworkingModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkingModule_ProvideFuwApiFactory(NetworkingModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FuwApi get() {
    return provideFuwApi(module, gsonProvider.get());
  }

  public static NetworkingModule_ProvideFuwApiFactory create(NetworkingModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkingModule_ProvideFuwApiFactory(module, gsonProvider);
  }

  // Static entry that needs the module and a ready Gson; a null FuwApi from the module ends in a
  // NullPointerException.
  public static FuwApi provideFuwApi(NetworkingModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideFuwApi(gson));
  }
}
