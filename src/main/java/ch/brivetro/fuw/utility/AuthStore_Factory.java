/*
 * Dagger factory for AuthStore, combining the SharedPreferences qualified as
 * DefaultSharedPreferences with a Gson instance. Each get() builds a new AuthStore from both
 * providers; nothing here caches it, so the Singleton scope named in the metadata is applied by
 * the component that uses this factory.
 */
package ch.brivetro.fuw.utility;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthStore_Factory implements Factory<AuthStore> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public AuthStore_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthStore get() {
    // Java evaluates arguments left to right, so preferences are resolved before Gson, each
    // provider queried afresh on every call.
    return newInstance(preferencesProvider.get(), gsonProvider.get());
  }

  public static AuthStore_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new AuthStore_Factory(preferencesProvider, gsonProvider);
  }

  public static AuthStore newInstance(SharedPreferences preferences, Gson gson) {
    return new AuthStore(preferences, gson);
  }
}
