/*
 * Gives Dagger NetworkConnectivityChecker objects, each constructed around the Context that the
 * held provider returns at get() time. The recorded scope is dagger.Reusable, but the factory
 * keeps no instance, so repeated get() calls yield distinct checkers.
 */
package ch.brivetro.fuw.communication;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkConnectivityChecker_Factory implements Factory<NetworkConnectivityChecker> {
  private final Provider<Context> contextProvider;

  public NetworkConnectivityChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityChecker get() {
    return newInstance(contextProvider.get());
  }

  // Only wraps the provider; the Context is not requested until get() is called.
  public static NetworkConnectivityChecker_Factory create(Provider<Context> contextProvider) {
    return new NetworkConnectivityChecker_Factory(contextProvider);
  }

  // Builds a checker straight from a Context, with no provider involved.
  public static NetworkConnectivityChecker newInstance(Context context) {
    return new NetworkConnectivityChecker(context);
  }
}
