/*
 * Fills the four injected fields of a ProfileFragment from Dagger providers: the view model
 * factory, the billing repository, the analytics wrapper and the login helper. Providers are
 * stored by the constructor or by create. injectMembers then pulls one instance from each provider
 * in turn and passes it to a static setter that writes the fragment field directly. Unlike the pin
 * injector, the view model factory here is the concrete ViewModelFactory type.
 */
package ch.brivetro.fuw.ui.fragment;

import ch.brivetro.fuw.communication.LoginHelper;
import ch.brivetro.fuw.data.repository.BillingRepository;
import ch.brivetro.fuw.data.viewmodel.ViewModelFactory;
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
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  // Typed to the app's own ViewModelFactory, so the fragment's field must accept that class.
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<FirebaseAnalyticsWrapper> analyticsProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public ProfileFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<FirebaseAnalyticsWrapper> analyticsProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  // Static entry point used to obtain the injector. It just wraps the four providers without
  // calling any of them.
  public static MembersInjector<ProfileFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<FirebaseAnalyticsWrapper> analyticsProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new ProfileFragment_MembersInjector(viewModelFactoryProvider, billingRepositoryProvider, analyticsProvider, loginHelperProvider);
  }

  // Each provider is asked once per call, so injecting the same fragment twice runs every get()
  // again and overwrites each field.
  @Override
  public void injectMembers(ProfileFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBillingRepository(instance, billingRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.ProfileFragment.viewModelFactory")
  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.ProfileFragment.billingRepository")
  public static void injectBillingRepository(ProfileFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.ProfileFragment.analytics")
  public static void injectAnalytics(ProfileFragment instance, FirebaseAnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  // The setters are public and static, so one field, such as the login helper, can be set without
  // touching the others.
  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.ProfileFragment.loginHelper")
  public static void injectLoginHelper(ProfileFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
