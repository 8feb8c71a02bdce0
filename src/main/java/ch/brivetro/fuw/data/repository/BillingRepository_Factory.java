/*
 * Builds BillingRepository objects for Dagger. The constructor stores four dependency providers.
 * Each get() draws one Context, BillingClientFactory, FirebaseAnalyticsWrapper and LoginHelper and
 * passes them to newInstance(), which calls the repository constructor. The recorded scope is
 * Singleton, but nothing here holds on to the result, so each get() makes a new repository.
 */
package ch.brivetro.fuw.data.repository;

import android.content.Context;

import ch.brivetro.fuw.communication.LoginHelper;
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ApplicationContext is the one qualifier recorded among this binding's dependencies.
 */
@DaggerGenerated
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingRepository_Factory implements Factory<BillingRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<BillingClientFactory> billingClientFactoryProvider;

  private final Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public BillingRepository_Factory(Provider<Context> contextProvider,
      Provider<BillingClientFactory> billingClientFactoryProvider,
      Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapperProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.contextProvider = contextProvider;
    this.billingClientFactoryProvider = billingClientFactoryProvider;
    this.firebaseAnalyticsWrapperProvider = firebaseAnalyticsWrapperProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public BillingRepository get() {
    // The providers are queried left to right in constructor-parameter order. Every get() queries
    // all four again, and none of the results is checked for null.
    return newInstance(contextProvider.get(), billingClientFactoryProvider.get(), firebaseAnalyticsWrapperProvider.get(), loginHelperProvider.get());
  }

  public static BillingRepository_Factory create(Provider<Context> contextProvider,
      Provider<BillingClientFactory> billingClientFactoryProvider,
      Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapperProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new BillingRepository_Factory(contextProvider, billingClientFactoryProvider, firebaseAnalyticsWrapperProvider, loginHelperProvider);
  }

  // Takes already-resolved values, so a repository can be built without any providers, for example
  // with substitute dependencies.
  public static BillingRepository newInstance(Context context,
      BillingClientFactory billingClientFactory,
      FirebaseAnalyticsWrapper firebaseAnalyticsWrapper, LoginHelper loginHelper) {
    return new BillingRepository(context, billingClientFactory, firebaseAnalyticsWrapper, loginHelper);
  }
}
