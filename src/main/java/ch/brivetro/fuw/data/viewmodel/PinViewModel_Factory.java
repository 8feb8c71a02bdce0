/*
 * Builds PinViewModel objects for Dagger from a single PinDatabaseService provider: get() reads
 * the provider and passes the service to newInstance(), which constructs a new view model. The
 * binding is unscoped, and no instance is retained.
 */
package ch.brivetro.fuw.data.viewmodel;

import ch.brivetro.fuw.data.persistence.PinDatabaseService;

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
public final class PinViewModel_Factory implements Factory<PinViewModel> {
  private final Provider<PinDatabaseService> pinDatabaseServiceProvider;

  public PinViewModel_Factory(Provider<PinDatabaseService> pinDatabaseServiceProvider) {
    this.pinDatabaseServiceProvider = pinDatabaseServiceProvider;
  }

  @Override
  public PinViewModel get() {
    // The provider is read again on every call, and its result goes to the constructor without a
    // null check.
    return newInstance(pinDatabaseServiceProvider.get());
  }

  public static PinViewModel_Factory create(
      Provider<PinDatabaseService> pinDatabaseServiceProvider) {
    return new PinViewModel_Factory(pinDatabaseServiceProvider);
  }

  public static PinViewModel newInstance(PinDatabaseService pinDatabaseService) {
    return new PinViewModel(pinDatabaseService);
  }
}
