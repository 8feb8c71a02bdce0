/*
 * Dagger factory building a new FrontItemSorter on each get(), handing it whatever AdFactory the
 * provider returns at that moment; the binding is marked reusable.
 */
package ch.brivetro.fuw.ui.viewutility;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FrontItemSorter_Factory implements Factory<FrontItemSorter> {
  private final Provider<AdFactory> adFactoryProvider;

  public FrontItemSorter_Factory(Provider<AdFactory> adFactoryProvider) {
    this.adFactoryProvider = adFactoryProvider;
  }

  @Override
  public FrontItemSorter get() {
    // Resolving the AdFactory here, not in the constructor, puts off obtaining it until a sorter
    // is requested.
    return newInstance(adFactoryProvider.get());
  }

  public static FrontItemSorter_Factory create(Provider<AdFactory> adFactoryProvider) {
    return new FrontItemSorter_Factory(adFactoryProvider);
  }

  public static FrontItemSorter newInstance(AdFactory adFactory) {
    return new FrontItemSorter(adFactory);
  }
}
