/*
 * Supplies a NavController to Dagger. On every get() it pulls a Context from the injected provider
 * and passes it to MainActivityModule.providesNavController. The result goes through Dagger's null
 * check, so a null from the module fails with a NullPointerException when it is injected instead
 * of later. The metadata records the activity scope, but get() keeps no cache and calls the module
 * again each time.
 */
package ch.brivetro.fuw.di;

import android.content.Context;

import androidx.navigation.NavController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("ch.brivetro.fuw.di.scope.MainActivityScope")
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivityModule_ProvidesNavControllerFactory implements Factory<NavController> {
  private final MainActivityModule module;

  private final Provider<Context> contextProvider;

  public MainActivityModule_ProvidesNavControllerFactory(MainActivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NavController get() {
    return providesNavController(module, contextProvider.get());
  }

  public static MainActivityModule_ProvidesNavControllerFactory create(MainActivityModule module,
      Provider<Context> contextProvider) {
    return new MainActivityModule_ProvidesNavControllerFactory(module, contextProvider);
  }

  // Static form that takes a Context already resolved, so a caller holding one can skip the
  // Provider.
  public static NavController providesNavController(MainActivityModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavController(context));
  }
}
