/*
 * Supplies ExternalUrlChecker objects to Dagger through its Factory interface, each built from a
 * Context taken from the held provider. The scope metadata records dagger.Reusable, but nothing
 * here caches, so every get() call constructs a new checker.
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
public final class ExternalUrlChecker_Factory implements Factory<ExternalUrlChecker> {
  private final Provider<Context> contextProvider;

  public ExternalUrlChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalUrlChecker get() {
    // The Context is resolved at call time, not when the factory is constructed.
    return newInstance(contextProvider.get());
  }

  public static ExternalUrlChecker_Factory create(Provider<Context> contextProvider) {
    return new ExternalUrlChecker_Factory(contextProvider);
  }

  public static ExternalUrlChecker newInstance(Context context) {
    return new ExternalUrlChecker(context);
  }
}
