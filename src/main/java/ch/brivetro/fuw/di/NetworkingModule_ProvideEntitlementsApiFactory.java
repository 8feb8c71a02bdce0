/*
 * Supplies EntitlementsApi, handing a Gson taken from the injected provider on each get() to
 * NetworkingModule.provideEntitlementsApi. create and the constructor differ only in call style,
 * since both just store the module and the provider. This class does not apply the singleton scope
 * named in the metadata, so repeated get() calls reach the module each time.
 */
package ch.brivetro.fuw.di;

import ch.brivetro.fuw.communication.EntitlementsApi;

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
public final class NetworkingModule_ProvideEntitlementsApiFactory implements Factory<EntitlementsApi> {
  private final NetworkingModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkingModule_ProvideEntitlementsApiFactory(NetworkingModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EntitlementsApi get() {
    return provideEntitlementsApi(module, gsonProvider.get());
  }

  public static NetworkingModule_ProvideEntitlementsApiFactory create(NetworkingModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkingModule_ProvideEntitlementsApiFactory(module, gsonProvider);
  }

  // Usable without a Provider when a Gson is already at hand; a null result throws a
  // NullPointerException.
  public static EntitlementsApi provideEntitlementsApi(NetworkingModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideEntitlementsApi(gson));
  }
}
