/*
 * Supplies NetMetrixApi from NetworkingModule.provideNetMetrixApi. Unlike the module's other API
 * bindings shown, its input is a PersistentCookieStore rather than Gson. get() fetches the cookie
 * store from its provider first and then passes it on, so whether calls share one store depends on
 * how that provider is built. This factory caches nothing itself.
 */
package ch.brivetro.fuw.di;

import ch.brivetro.fuw.communication.NetMetrixApi;
import ch.brivetro.fuw.communication.cookies.PersistentCookieStore;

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
public final class NetworkingModule_ProvideNetMetrixApiFactory implements Factory<NetMetrixApi> {
  private final NetworkingModule module;

  private final Provider<PersistentCookieStore> cookieStoreProvider;

  public NetworkingModule_ProvideNetMetrixApiFactory(NetworkingModule module,
      Provider<PersistentCookieStore> cookieStoreProvider) {
    this.module = module;
    this.cookieStoreProvider = cookieStoreProvider;
  }

  @Override
  public NetMetrixApi get() {
    return provideNetMetrixApi(module, cookieStoreProvider.get());
  }

  public static NetworkingModule_ProvideNetMetrixApiFactory create(NetworkingModule module,
      Provider<PersistentCookieStore> cookieStoreProvider) {
    return new NetworkingModule_ProvideNetMetrixApiFactory(module, cookieStoreProvider);
  }

  // Takes a ready cookie store; a null API result throws a NullPointerException.
  public static NetMetrixApi provideNetMetrixApi(NetworkingModule instance,
      PersistentCookieStore cookieStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetMetrixApi(cookieStore));
  }
}
