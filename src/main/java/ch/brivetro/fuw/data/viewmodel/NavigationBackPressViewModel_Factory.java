/*
 * Supplies NavigationBackPressViewModel objects through one shared factory: create() returns the
 * holder's single instance, and get() and newInstance() construct a new view model with no
 * dependencies on every call.
 */
package ch.brivetro.fuw.data.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NavigationBackPressViewModel_Factory implements Factory<NavigationBackPressViewModel> {
  @Override
  public NavigationBackPressViewModel get() {
    return newInstance();
  }

  public static NavigationBackPressViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationBackPressViewModel newInstance() {
    return new NavigationBackPressViewModel();
  }

  // Holder idiom: JVM class initialization builds INSTANCE once, on first use of create(), without
  // explicit locking.
  private static final class InstanceHolder {
    private static final NavigationBackPressViewModel_Factory INSTANCE = new NavigationBackPressViewModel_Factory();
  }
}
