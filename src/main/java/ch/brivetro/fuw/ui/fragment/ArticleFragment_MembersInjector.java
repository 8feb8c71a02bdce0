/*
 * Fills the dependency fields of an ArticleFragment from a fixed set of Providers. The
 * constructor, or create, stores one Provider per dependency. injectMembers then calls get() on
 * each Provider in turn and writes the result into the matching fragment field through the static
 * inject methods, which can also be called alone to set a single field. The fields are assigned
 * directly, so every target field on ArticleFragment must be visible from this package and must
 * not be final.
 */
package ch.brivetro.fuw.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import ch.brivetro.fuw.communication.LoginHelper;
import ch.brivetro.fuw.communication.NetworkConnectivityChecker;
import ch.brivetro.fuw.communication.UrlHandler;
import ch.brivetro.fuw.ui.viewutility.ColorHandler;
import ch.brivetro.fuw.utility.AsyncExecutor;
import ch.brivetro.fuw.utility.AuthStore;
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
public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  // One Provider per injected field. Each is stored once and asked for a value on every
  // injectMembers call, so whether a fragment gets a shared object or a new one is up to the
  // Provider.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UrlHandler> urlHandlerProvider;

  private final Provider<ColorHandler> colorHandlerProvider;

  private final Provider<FirebaseAnalyticsWrapper> analyticsProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<NetworkConnectivityChecker> connectivityCheckerProvider;

  private final Provider<AuthStore> authStoreProvider;

  public ArticleFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UrlHandler> urlHandlerProvider, Provider<ColorHandler> colorHandlerProvider,
      Provider<FirebaseAnalyticsWrapper> analyticsProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<NetworkConnectivityChecker> connectivityCheckerProvider,
      Provider<AuthStore> authStoreProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.urlHandlerProvider = urlHandlerProvider;
    this.colorHandlerProvider = colorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.authStoreProvider = authStoreProvider;
  }

  // Static factory with the same parameters as the constructor, typed as the MembersInjector
  // interface.
  public static MembersInjector<ArticleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UrlHandler> urlHandlerProvider, Provider<ColorHandler> colorHandlerProvider,
      Provider<FirebaseAnalyticsWrapper> analyticsProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<NetworkConnectivityChecker> connectivityCheckerProvider,
      Provider<AuthStore> authStoreProvider) {
    return new ArticleFragment_MembersInjector(viewModelFactoryProvider, urlHandlerProvider, colorHandlerProvider, analyticsProvider, asyncExecutorProvider, loginHelperProvider, connectivityCheckerProvider, authStoreProvider);
  }

  @Override
  public void injectMembers(ArticleFragment instance) {
    // Fields are set in this fixed order, with one get() per dependency. If a Provider throws, the
    // earlier fields stay set and the later ones are left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUrlHandler(instance, urlHandlerProvider.get());
    injectColorHandler(instance, colorHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAsyncExecutor(instance, asyncExecutorProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
    injectAuthStore(instance, authStoreProvider.get());
  }

  // The annotation names the ArticleFragment field that this method writes. The method only
  // assigns and has no null check, so passing null sets the field to null.
  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.ArticleFragment.analytics")
  public static void injectAnalytics(ArticleFragment instance, FirebaseAnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.ArticleFragment.asyncExecutor")
  public static void injectAsyncExecutor(ArticleFragment instance, AsyncExecutor asyncExecutor) {
    instance.asyncExecutor = asyncExecutor;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.ArticleFragment.authStore")
  public static void injectAuthStore(ArticleFragment instance, AuthStore authStore) {
    instance.authStore = authStore;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.ArticleFragment.colorHandler")
  public static void injectColorHandler(ArticleFragment instance, ColorHandler colorHandler) {
    instance.colorHandler = colorHandler;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.ArticleFragment.connectivityChecker")
  public static void injectConnectivityChecker(ArticleFragment instance,
      NetworkConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.ArticleFragment.loginHelper")
  public static void injectLoginHelper(ArticleFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.ArticleFragment.urlHandler")
  public static void injectUrlHandler(ArticleFragment instance, UrlHandler urlHandler) {
    instance.urlHandler = urlHandler;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.fragment.ArticleFragment.viewModelFactory")
  public static void injectViewModelFactory(ArticleFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
