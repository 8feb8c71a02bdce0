/*
 * Fills the dependency fields of a MainActivity instance. Five javax.inject providers are held
 * from construction, and injectMembers asks each provider for a value once per call, then writes
 * the result straight into the matching activity field through one static setter per field. Other
 * code can call those static setters on their own to set a single field without any provider. The
 * two Animation providers share a type, so the ExitAnimation and EnterAnimation qualifiers are
 * what keep the exit and enter bindings apart.
 */
package ch.brivetro.fuw.ui;

import android.view.animation.Animation;

import androidx.lifecycle.ViewModelProvider;

import ch.brivetro.fuw.communication.FuwIntentHandler;
import ch.brivetro.fuw.data.persistence.AppRatingDatabaseService;
import ch.brivetro.fuw.di.qualifier.EnterAnimation;
import ch.brivetro.fuw.di.qualifier.ExitAnimation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The qualifier list names both animation qualifiers because the exit and enter fields have the
 * same Animation type and could not be told apart by type alone.
 */
@DaggerGenerated
@QualifierMetadata({
    "ch.brivetro.fuw.di.qualifier.ExitAnimation",
    "ch.brivetro.fuw.di.qualifier.EnterAnimation"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FuwIntentHandler> fuwIntentHandlerProvider;

  private final Provider<Animation> exitAnimationProvider;

  private final Provider<Animation> enterAnimationProvider;

  private final Provider<AppRatingDatabaseService> appRatingDatabaseServiceProvider;

  public MainActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FuwIntentHandler> fuwIntentHandlerProvider,
      Provider<Animation> exitAnimationProvider,
      Provider<Animation> enterAnimationProvider,
      Provider<AppRatingDatabaseService> appRatingDatabaseServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fuwIntentHandlerProvider = fuwIntentHandlerProvider;
    this.exitAnimationProvider = exitAnimationProvider;
    this.enterAnimationProvider = enterAnimationProvider;
    this.appRatingDatabaseServiceProvider = appRatingDatabaseServiceProvider;
  }

  // Does the same as calling the constructor: the providers are stored as given, and none of them
  // is called until injectMembers runs.
  public static MembersInjector<MainActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FuwIntentHandler> fuwIntentHandlerProvider,
      Provider<Animation> exitAnimationProvider,
      Provider<Animation> enterAnimationProvider,
      Provider<AppRatingDatabaseService> appRatingDatabaseServiceProvider) {
    return new MainActivity_MembersInjector(viewModelFactoryProvider, fuwIntentHandlerProvider, exitAnimationProvider, enterAnimationProvider, appRatingDatabaseServiceProvider);
  }

  // Fields are filled in this order: view model factory, intent handler, exit animation, enter
  // animation, rating service. Each provider's get() runs once per call, so if one provider
  // throws, the later fields stay unset while the earlier ones are already assigned.
  @Override
  public void injectMembers(MainActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFuwIntentHandler(instance, fuwIntentHandlerProvider.get());
    injectExitAnimation(instance, exitAnimationProvider.get());
    injectEnterAnimation(instance, enterAnimationProvider.get());
    injectAppRatingDatabaseService(instance, appRatingDatabaseServiceProvider.get());
  }

  // Writes the field directly, so the activity field must be at least package-visible, and the
  // value is assigned without any null check.
  @InjectedFieldSignature("ch.brivetro.fuw.ui.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.MainActivity.fuwIntentHandler")
  public static void injectFuwIntentHandler(MainActivity instance, FuwIntentHandler fuwIntentHandler) {
    instance.fuwIntentHandler = fuwIntentHandler;
  }

  @ExitAnimation
  @InjectedFieldSignature("ch.brivetro.fuw.ui.MainActivity.exitAnimation")
  public static void injectExitAnimation(MainActivity instance, Animation exitAnimation) {
    instance.exitAnimation = exitAnimation;
  }

  @EnterAnimation
  @InjectedFieldSignature("ch.brivetro.fuw.ui.MainActivity.enterAnimation")
  public static void injectEnterAnimation(MainActivity instance, Animation enterAnimation) {
    instance.enterAnimation = enterAnimation;
  }

  @InjectedFieldSignature("ch.brivetro.fuw.ui.MainActivity.appRatingDatabaseService")
  public static void injectAppRatingDatabaseService(MainActivity instance,
      AppRatingDatabaseService appRatingDatabaseService) {
    instance.appRatingDatabaseService = appRatingDatabaseService;
  }
}
