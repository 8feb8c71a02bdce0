/*
 * Builds PaywallViewModel objects for Dagger from a BillingRepository provider and an AuthStore
 * provider. get() takes one value from each and hands them to newInstance(), which calls the
 * view-model constructor. The binding is unscoped, and nothing is cached here.
 */
package ch.brivetro.fuw.data.viewmodel;

import ch.brivetro.fuw.data.repository.BillingRepository;
import ch.brivetro.fuw.utility.AuthStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  public PaywallViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<AuthStore> authStoreProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public PaywallViewModel get() {
    // The repository is requested before the auth store, and each call requests both again.
    return newInstance(billingRepositoryProvider.get(), authStoreProvider.get());
  }

  public static PaywallViewModel_Factory create(
      Provider<BillingRepository> billingRepositoryProvider, Provider<AuthStore> authStoreProvider) {
    return new PaywallViewModel_Factory(billingRepositoryProvider, authStoreProvider);
  }

  // Builds directly from resolved values, without providers.
  public static PaywallViewModel newInstance(BillingRepository billingRepository,
      AuthStore authStore) {
    return new PaywallViewModel(billingRepository, authStore);
  }
}
