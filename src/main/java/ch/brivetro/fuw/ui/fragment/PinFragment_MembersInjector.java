/*
 * Fills the four injected fields of a PinFragment from Dagger providers. The constructor or the
 * static create factory stores one javax.inject Provider per field. injectMembers then calls get()
 * on each provider in a fixed order and passes the result to a matching static setter, which
 * assigns the fragment's field directly. The fragment's fields therefore have to be accessible
 * from this package, and injectMembers must run before the fragment relies on any of them.
 */
package ch.brivetro.fuw.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import ch.brivetro.fuw.ui.adapter.list.FuwAdapter;
import ch.brivetro.fuw.ui.viewutility.ColorHandler;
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
public final class PinFragment_MembersInjector implements MembersInjector<PinFragment> {
  // Supplies the ViewModelProvider.Factory. It is typed to the androidx interface, not to a
  // concrete factory class.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FuwAdapter> pinAdapterProvider;

  private final Provider<ColorHandler> colorHandlerProvider;

  private final Provider<FirebaseAnalyticsWrapper> analyticsProvider;

  // Only stores the providers. No get() call happens here, so no dependency is created until
  // injectMembers runs.
  public PinFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FuwAdapter> pinAdapterProvider, Provider<ColorHandler> colorHandlerProvider,
      Provider<FirebaseAnalyticsWrapper> analyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pinAdapterProvider = pinAdapterProvider;
    this.colorHandlerProvider = colorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PinFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FuwAdapter> pinAdapterProvider, Provider<ColorHandler> colorHandlerProvider,
      Provider<FirebaseAnalyticsWrapper> analyticsProvider) {
    return new PinFragment_MembersInjector(viewModelFactoryProvider, pinAdapterProvider, colorHandlerProvider, analyticsProvider);
  }

  // The providers are asked in declaration order. Whether each get() returns a fresh or shared
  // instance depends on how the provider was bound, not on this class.
  @Override
  public void injectMembers(PinFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPinAdapter(instance, pinAdapterProvider.get());
    injectColorHandler(instance, colorHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // The annotation ties this setter to the PinFragment field it writes. The setter can also be
  // called alone to replace that single field, for example with a test double.
  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.PinFragment.viewModelFactory")
  public static void injectViewModelFactory(PinFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.PinFragment.pinAdapter")
  public static void injectPinAdapter(PinFragment instance, FuwAdapter pinAdapter) {
    instance.pinAdapter = pinAdapter;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.PinFragment.colorHandler")
  public static void injectColorHandler(PinFragment instance, ColorHandler colorHandler) {
    instance.colorHandler = colorHandler;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.PinFragment.analytics")
  public static void injectAnalytics(PinFragment instance, FirebaseAnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }
}
