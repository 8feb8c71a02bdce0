/*
 * Sets three dependencies of a FrontFragment from Providers: the view model factory, the list
 * adapter and the analytics wrapper. injectMembers takes one value from each Provider and assigns
 * it straight to the matching fragment field, so those fields must not be private.
 */
package ch.brivetro.fuw.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import ch.brivetro.fuw.ui.adapter.list.FuwAdapter;
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FrontFragment_MembersInjector implements MembersInjector<FrontFragment> {
  // Providers are held instead of values, so each injectMembers call asks them again for the
  // objects to assign.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FuwAdapter> frontAdapterProvider;

  private final Provider<FirebaseAnalyticsWrapper> analyticsProvider;

  public FrontFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FuwAdapter> frontAdapterProvider,
      Provider<FirebaseAnalyticsWrapper> analyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.frontAdapterProvider = frontAdapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Static factory with the same effect as calling the constructor.
  public static MembersInjector<FrontFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FuwAdapter> frontAdapterProvider,
      Provider<FirebaseAnalyticsWrapper> analyticsProvider) {
    return new FrontFragment_MembersInjector(viewModelFactoryProvider, frontAdapterProvider, analyticsProvider);
  }

  // Fills the fields in a fixed order: view model factory, then adapter, then analytics. An
  // exception from any Provider stops the assignments that follow it.
  @Override
  public void injectMembers(FrontFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFrontAdapter(instance, frontAdapterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Each static setter writes a single field and can be called on its own; the annotation names
  // the field it targets.
  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.FrontFragment.viewModelFactory")
  public static void injectViewModelFactory(FrontFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.FrontFragment.frontAdapter")
  public static void injectFrontAdapter(FrontFragment instance, FuwAdapter frontAdapter) {
    instance.frontAdapter = frontAdapter;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.FrontFragment.analytics")
  public static void injectAnalytics(FrontFragment instance, FirebaseAnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }
}
