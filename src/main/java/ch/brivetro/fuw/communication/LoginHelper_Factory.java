/*
 * Supplies LoginHelper objects to Dagger from six dependency providers: the authorization and
 * entitlements APIs, a Gson instance, an AuthStore, an analytics wrapper and a Context. The
 * constructor and create() only store the providers, and get() resolves them all and passes them
 * to newInstance, which calls the LoginHelper constructor. The scope metadata records
 * javax.inject.Singleton, yet the factory holds no instance. Each get() therefore builds a new
 * helper, and keeping a single one is left to whatever wraps this factory.
 */
package ch.brivetro.fuw.communication;

import android.content.Context;

import ch.brivetro.fuw.utility.AuthStore;
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginHelper_Factory implements Factory<LoginHelper> {
  private final Provider<AuthorizationAPI> authorizationApiProvider;

  private final Provider<EntitlementsApi> entitlementsApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsProvider;

  private final Provider<Context> contextProvider;

  public LoginHelper_Factory(Provider<AuthorizationAPI> authorizationApiProvider,
      Provider<EntitlementsApi> entitlementsApiProvider, Provider<Gson> gsonProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsProvider,
      Provider<Context> contextProvider) {
    this.authorizationApiProvider = authorizationApiProvider;
    this.entitlementsApiProvider = entitlementsApiProvider;
    this.gsonProvider = gsonProvider;
    this.authStoreProvider = authStoreProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginHelper get() {
    // Each provider is asked once per call, in parameter order from the authorization API to the
    // Context. If any provider throws, no LoginHelper is built and the exception propagates.
    return newInstance(authorizationApiProvider.get(), entitlementsApiProvider.get(), gsonProvider.get(), authStoreProvider.get(), firebaseAnalyticsProvider.get(), contextProvider.get());
  }

  public static LoginHelper_Factory create(Provider<AuthorizationAPI> authorizationApiProvider,
      Provider<EntitlementsApi> entitlementsApiProvider, Provider<Gson> gsonProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsProvider,
      Provider<Context> contextProvider) {
    return new LoginHelper_Factory(authorizationApiProvider, entitlementsApiProvider, gsonProvider, authStoreProvider, firebaseAnalyticsProvider, contextProvider);
  }

  // Builds a helper directly from ready dependencies without touching any provider; the argument
  // order matches the LoginHelper constructor.
  public static LoginHelper newInstance(AuthorizationAPI authorizationApi,
      EntitlementsApi entitlementsApi, Gson gson, AuthStore authStore,
      FirebaseAnalyticsWrapper firebaseAnalytics, Context context) {
    return new LoginHelper(authorizationApi, entitlementsApi, gson, authStore, firebaseAnalytics, context);
  }
}
