/*
 * Builds WebService objects for Dagger out of two API clients, a SharedPreferences instance and a
 * NetworkConnectivityChecker. The constructor and create() just keep the four providers. get()
 * resolves them in parameter order and hands the values to newInstance, which calls the WebService
 * constructor. The qualifier metadata records DefaultSharedPreferences and the scope metadata
 * records dagger.Reusable, though the factory itself caches nothing and returns a new WebService
 * per get().
 */
package ch.brivetro.fuw.communication;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebService_Factory implements Factory<WebService> {
  private final Provider<FuwApi> fuwApiProvider;

  private final Provider<FuwSpecialApi> fuwSpecialApiProvider;

  // The DefaultSharedPreferences qualifier in the metadata names which preferences binding feeds
  // this provider.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  public WebService_Factory(Provider<FuwApi> fuwApiProvider,
      Provider<FuwSpecialApi> fuwSpecialApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider) {
    this.fuwApiProvider = fuwApiProvider;
    this.fuwSpecialApiProvider = fuwSpecialApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
  }

  @Override
  public WebService get() {
    // If any of the four providers throws, the remaining ones are not asked and no WebService is
    // created.
    return newInstance(fuwApiProvider.get(), fuwSpecialApiProvider.get(), sharedPreferencesProvider.get(), networkConnectivityCheckerProvider.get());
  }

  public static WebService_Factory create(Provider<FuwApi> fuwApiProvider,
      Provider<FuwSpecialApi> fuwSpecialApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider) {
    return new WebService_Factory(fuwApiProvider, fuwSpecialApiProvider, sharedPreferencesProvider, networkConnectivityCheckerProvider);
  }

  public static WebService newInstance(FuwApi fuwApi, FuwSpecialApi fuwSpecialApi,
      SharedPreferences sharedPreferences,
      NetworkConnectivityChecker networkConnectivityChecker) {
    return new WebService(fuwApi, fuwSpecialApi, sharedPreferences, networkConnectivityChecker);
  }
}
