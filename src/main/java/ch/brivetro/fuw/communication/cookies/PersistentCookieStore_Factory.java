/*
 * Supplies PersistentCookieStore objects to Dagger, each built around the SharedPreferences that
 * the held provider returns. The scope metadata records javax.inject.Singleton and no qualifier,
 * but the factory keeps no instance. Every get() call constructs a new store over whatever
 * preferences object the provider yields.
 */
package ch.brivetro.fuw.communication.cookies;

import android.content.SharedPreferences;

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
public final class PersistentCookieStore_Factory implements Factory<PersistentCookieStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PersistentCookieStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PersistentCookieStore get() {
    // The preferences are fetched at call time, not when the factory is created.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PersistentCookieStore_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PersistentCookieStore_Factory(sharedPreferencesProvider);
  }

  public static PersistentCookieStore newInstance(SharedPreferences sharedPreferences) {
    return new PersistentCookieStore(sharedPreferences);
  }
}
