/*
 * Supplies the PersistentCookieStore that the NetMetrix binding consumes. It passes the
 * SharedPreferences taken from the injected provider to
 * NetworkingModule.providePersistenceCookieStore. The metadata names the CookieSharedPreferences
 * qualifier, which selects which SharedPreferences binding is meant. get() does not cache, so each
 * call reaches the module again, and this class does not enforce the recorded singleton scope.
 */
package ch.brivetro.fuw.di;

import android.content.SharedPreferences;

import ch.brivetro.fuw.communication.cookies.PersistentCookieStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.CookieSharedPreferences")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkingModule_ProvidePersistenceCookieStoreFactory implements Factory<PersistentCookieStore> {
  private final NetworkingModule module;

  // Read only inside get(), so the preferences are not resolved until a store is requested.
  private final Provider<SharedPreferences> preferencesProvider;

  public NetworkingModule_ProvidePersistenceCookieStoreFactory(NetworkingModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PersistentCookieStore get() {
    return providePersistenceCookieStore(module, preferencesProvider.get());
  }

  public static NetworkingModule_ProvidePersistenceCookieStoreFactory create(
      NetworkingModule module, Provider<SharedPreferences> preferencesProvider) {
    return new NetworkingModule_ProvidePersistenceCookieStoreFactory(module, preferencesProvider);
  }

  // A null store from the module fails here with a NullPointerException.
  public static PersistentCookieStore providePersistenceCookieStore(NetworkingModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePersistenceCookieStore(preferences));
  }
}
