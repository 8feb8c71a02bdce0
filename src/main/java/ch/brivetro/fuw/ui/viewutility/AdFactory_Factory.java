/*
 * Dagger factory that builds a new AdFactory on each get(), taking the Context from the injected
 * provider at that moment rather than holding one itself. The metadata marks the binding reusable
 * and the context as qualified with ApplicationContext.
 */
package ch.brivetro.fuw.ui.viewutility;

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
public final class AdFactory_Factory implements Factory<AdFactory> {
  private final Provider<Context> contextProvider;

  public AdFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdFactory get() {
    // The provider is read on every call, so no Context is ever stored in this factory.
    return newInstance(contextProvider.get());
  }

  public static AdFactory_Factory create(Provider<Context> contextProvider) {
    return new AdFactory_Factory(contextProvider);
  }

  public static AdFactory newInstance(Context context) {
    return new AdFactory(context);
  }
}
