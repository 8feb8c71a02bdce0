/*
 * Builds FuwIntentHandler objects for Dagger by resolving four of its five providers and passing
 * the NavController provider through unresolved. The empty scope metadata means no scope is
 * recorded, and get() constructs a new handler on every call. The constructor and create() only
 * store providers, so no dependency is requested until get() runs.
 */
package ch.brivetro.fuw.communication;

import android.content.Context;

import androidx.navigation.NavController;

import ch.brivetro.fuw.ui.viewutility.ColorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FuwIntentHandler_Factory implements Factory<FuwIntentHandler> {
  private final Provider<UrlHandler> urlHandlerProvider;

  // This stays a Provider rather than a value because get() hands it over as is, so building a
  // handler never asks for a NavController; when it is fetched is up to FuwIntentHandler.
  private final Provider<NavController> navControllerProvider;

  private final Provider<ColorHandler> colorHandlerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<Context> contextProvider;

  public FuwIntentHandler_Factory(Provider<UrlHandler> urlHandlerProvider,
      Provider<NavController> navControllerProvider, Provider<ColorHandler> colorHandlerProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<Context> contextProvider) {
    this.urlHandlerProvider = urlHandlerProvider;
    this.navControllerProvider = navControllerProvider;
    this.colorHandlerProvider = colorHandlerProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FuwIntentHandler get() {
    // Arguments are evaluated left to right, so the UrlHandler, ColorHandler, LoginHelper and
    // Context providers are asked in that order.
    return newInstance(urlHandlerProvider.get(), navControllerProvider, colorHandlerProvider.get(), loginHelperProvider.get(), contextProvider.get());
  }

  public static FuwIntentHandler_Factory create(Provider<UrlHandler> urlHandlerProvider,
      Provider<NavController> navControllerProvider, Provider<ColorHandler> colorHandlerProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<Context> contextProvider) {
    return new FuwIntentHandler_Factory(urlHandlerProvider, navControllerProvider, colorHandlerProvider, loginHelperProvider, contextProvider);
  }

  public static FuwIntentHandler newInstance(UrlHandler urlHandler,
      Provider<NavController> navControllerProvider, ColorHandler colorHandler,
      LoginHelper loginHelper, Context context) {
    return new FuwIntentHandler(urlHandler, navControllerProvider, colorHandler, loginHelper, context);
  }
}
