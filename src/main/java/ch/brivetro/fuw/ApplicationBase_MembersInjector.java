/*
 * Fills the five injected fields of an ApplicationBase from providers. The constructor, or create,
 * keeps one Provider per field. injectMembers calls get() on each provider in a fixed order and
 * passes each value to a static setter that assigns the field directly. The setters can also be
 * called on their own to set a single field, and the annotation on each one names the field it
 * writes.
 */
package ch.brivetro.fuw;

import ch.brivetro.fuw.communication.LoginHelper;
import ch.brivetro.fuw.data.persistence.BaseDatabaseService;
import ch.brivetro.fuw.data.repository.BillingRepository;
import ch.brivetro.fuw.utility.AuthStore;
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationBase_MembersInjector implements MembersInjector<ApplicationBase> {
  // Providers are held instead of values, so each injectMembers call asks for its values at that
  // moment. Whether a provider hands out a shared object or a new one depends on how it was bound.
  private final Provider<BillingRepository> billingProvider;

  private final Provider<BaseDatabaseService> baseDatabaseServiceProvider;

  private final Provider<FirebaseAnalyticsWrapper> analyticsProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AuthStore> authStoreProvider;

  public ApplicationBase_MembersInjector(Provider<BillingRepository> billingProvider,
      Provider<BaseDatabaseService> baseDatabaseServiceProvider,
      Provider<FirebaseAnalyticsWrapper> analyticsProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<AuthStore> authStoreProvider) {
    this.billingProvider = billingProvider;
    this.baseDatabaseServiceProvider = baseDatabaseServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.authStoreProvider = authStoreProvider;
  }

  // Same as the constructor. It takes the providers in the same order: billing, database service,
  // analytics, login helper, auth store.
  public static MembersInjector<ApplicationBase> create(
      Provider<BillingRepository> billingProvider,
      Provider<BaseDatabaseService> baseDatabaseServiceProvider,
      Provider<FirebaseAnalyticsWrapper> analyticsProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<AuthStore> authStoreProvider) {
    return new ApplicationBase_MembersInjector(billingProvider, baseDatabaseServiceProvider, analyticsProvider, loginHelperProvider, authStoreProvider);
  }

  // Fields are set in declaration order, billing first and auth store last. If a provider throws,
  // the fields before it are already set and the ones after it are left as they were.
  @Override
  public void injectMembers(ApplicationBase instance) {
    injectBilling(instance, billingProvider.get());
    injectBaseDatabaseService(instance, baseDatabaseServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectAuthStore(instance, authStoreProvider.get());
  }

  // Assigns the field directly, so ApplicationBase.billing must be visible from this package and
  // cannot be private. The other four setters follow the same rule.
  @InjectedFieldSignature("ch.brivetro.fuw.ApplicationBase.billing")
  public static void injectBilling(ApplicationBase instance, BillingRepository billing) {
    instance.billing = billing;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ApplicationBase.baseDatabaseService")
  public static void injectBaseDatabaseService(ApplicationBase instance,
      BaseDatabaseService baseDatabaseService) {
    instance.baseDatabaseService = baseDatabaseService;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ApplicationBase.analytics")
  public static void injectAnalytics(ApplicationBase instance, FirebaseAnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ApplicationBase.loginHelper")
  public static void injectLoginHelper(ApplicationBase instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ApplicationBase.authStore")
  public static void injectAuthStore(ApplicationBase instance, AuthStore authStore) {
    instance.authStore = authStore;
  }
}
