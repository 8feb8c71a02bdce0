/*
 * Fills the five dependency fields of a SplitArticleFragment after the fragment has been created.
 * The constructor, or the static create factory, captures one Provider for each dependency.
 * injectMembers then asks each provider for a value and passes it to a static inject method that
 * assigns the matching fragment field directly. This requires those fields to be reachable from
 * this package.
 */
package ch.brivetro.fuw.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import ch.brivetro.fuw.communication.LoginHelper;
import ch.brivetro.fuw.ui.adapter.viewpager.SplitArticleViewPagerAdapter;
import ch.brivetro.fuw.ui.viewutility.ColorHandler;
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Field injection is used because fragments are instantiated by the framework rather than through
 * an injected constructor. An injector is therefore applied to an already existing instance.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplitArticleFragment_MembersInjector implements MembersInjector<SplitArticleFragment> {
  // Providers are stored instead of values, so each injectMembers call fetches a value at that
  // time. Whether it is new or shared depends on the scope of the binding.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SplitArticleViewPagerAdapter> viewPagerAdapterProvider;

  private final Provider<ColorHandler> colorHandlerProvider;

  private final Provider<FirebaseAnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public SplitArticleFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SplitArticleViewPagerAdapter> viewPagerAdapterProvider,
      Provider<ColorHandler> colorHandlerProvider,
      Provider<FirebaseAnalyticsWrapper> analyticsWrapperProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewPagerAdapterProvider = viewPagerAdapterProvider;
    this.colorHandlerProvider = colorHandlerProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  // Static factory with the same parameters as the constructor, returning the injector typed as
  // the MembersInjector interface.
  public static MembersInjector<SplitArticleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SplitArticleViewPagerAdapter> viewPagerAdapterProvider,
      Provider<ColorHandler> colorHandlerProvider,
      Provider<FirebaseAnalyticsWrapper> analyticsWrapperProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new SplitArticleFragment_MembersInjector(viewModelFactoryProvider, viewPagerAdapterProvider, colorHandlerProvider, analyticsWrapperProvider, loginHelperProvider);
  }

  @Override
  public void injectMembers(SplitArticleFragment instance) {
    // Fields are assigned in this fixed order, with each get() made just before its assignment. If
    // a provider throws, the fields after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewPagerAdapter(instance, viewPagerAdapterProvider.get());
    injectColorHandler(instance, colorHandlerProvider.get());
    injectAnalytics(instance, analyticsWrapperProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  // The annotation records the fully qualified name of the field this method writes. The method
  // assigns the field without any check, so calling it again overwrites the earlier value.
  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.SplitArticleFragment.viewModelFactory")
  public static void injectViewModelFactory(SplitArticleFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.SplitArticleFragment.viewPagerAdapter")
  public static void injectViewPagerAdapter(SplitArticleFragment instance,
      SplitArticleViewPagerAdapter viewPagerAdapter) {
    instance.viewPagerAdapter = viewPagerAdapter;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.SplitArticleFragment.colorHandler")
  public static void injectColorHandler(SplitArticleFragment instance, ColorHandler colorHandler) {
    instance.colorHandler = colorHandler;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.SplitArticleFragment.analytics")
  public static void injectAnalytics(SplitArticleFragment instance,
      FirebaseAnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.SplitArticleFragment.loginHelper")
  public static void injectLoginHelper(SplitArticleFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
