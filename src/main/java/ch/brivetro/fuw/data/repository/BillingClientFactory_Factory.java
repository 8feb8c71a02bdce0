/*
 * Builds BillingClientFactory objects for Dagger from a single Context provider: get() reads the
 * provider once per call and hands that Context to newInstance(), which constructs a new factory
 * each time.
 */
package ch.brivetro.fuw.data.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ApplicationContext is the only qualifier recorded for this binding's dependency.
 */
@DaggerGenerated
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.ApplicationContext")
@ScopeMetadata("dagger.Reusable")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingClientFactory_Factory implements Factory<BillingClientFactory> {
  private final Provider<Context> contextProvider;

  public BillingClientFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientFactory get() {
    // A Context is requested from the provider on every call, and nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static BillingClientFactory_Factory create(Provider<Context> contextProvider) {
    return new BillingClientFactory_Factory(contextProvider);
  }

  public static BillingClientFactory newInstance(Context context) {
    return new BillingClientFactory(context);
  }
}
