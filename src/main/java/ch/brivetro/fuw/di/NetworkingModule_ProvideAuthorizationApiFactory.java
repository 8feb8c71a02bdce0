/*
 * Supplies AuthorizationAPI by resolving a Gson instance from its provider and passing it to
 * NetworkingModule.provideAuthorizationApi. get() reads the provider first, so any failure while
 * building Gson surfaces before the module method runs. No instance is cached here: the singleton
 * scope is only recorded in the metadata, and each get() builds through the module again.
 */
package ch.brivetro.fuw.di;

import ch.brivetro.fuw.communication.AuthorizationAPI;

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
public final class NetworkingModule_ProvideAuthorizationApiFactory implements Factory<AuthorizationAPI> {
  private final NetworkingModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkingModule_ProvideAuthorizationApiFactory(NetworkingModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthorizationAPI get() {
    return provideAuthorizationApi(module, gsonProvider.get());
  }

  public static NetworkingModule_ProvideAuthorizationApiFactory create(NetworkingModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkingModule_ProvideAuthorizationApiFactory(module, gsonProvider);
  }

  // Dagger's check turns a null module result into a NullPointerException.
  public static AuthorizationAPI provideAuthorizationApi(NetworkingModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationApi(gson));
  }
}
