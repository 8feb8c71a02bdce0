/*
 * Builds FuwAdapter objects from three providers: a view holder factory, a view binder and a diff
 * callback. The providers are stored at construction and asked for values only when get() runs, so
 * each adapter receives whatever those providers hand out at that moment. newInstance lets callers
 * build an adapter from ready values without providers.
 */
package ch.brivetro.fuw.ui.adapter.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FuwAdapter_Factory implements Factory<FuwAdapter> {
  private final Provider<AdapterViewHolderFactory> adapterViewHolderFactoryProvider;

  private final Provider<AdapterViewBinder> adapterViewBinderProvider;

  private final Provider<DiffCallback> diffCallbackProvider;

  public FuwAdapter_Factory(Provider<AdapterViewHolderFactory> adapterViewHolderFactoryProvider,
      Provider<AdapterViewBinder> adapterViewBinderProvider,
      Provider<DiffCallback> diffCallbackProvider) {
    this.adapterViewHolderFactoryProvider = adapterViewHolderFactoryProvider;
    this.adapterViewBinderProvider = adapterViewBinderProvider;
    this.diffCallbackProvider = diffCallbackProvider;
  }

  @Override
  public FuwAdapter get() {
    // The providers are called in constructor-argument order, and if any of them throws, no
    // adapter is built.
    return newInstance(adapterViewHolderFactoryProvider.get(), adapterViewBinderProvider.get(), diffCallbackProvider.get());
  }

  /**
   * Does the same as the constructor, and no provider is called here.
   */
  public static FuwAdapter_Factory create(
      Provider<AdapterViewHolderFactory> adapterViewHolderFactoryProvider,
      Provider<AdapterViewBinder> adapterViewBinderProvider,
      Provider<DiffCallback> diffCallbackProvider) {
    return new FuwAdapter_Factory(adapterViewHolderFactoryProvider, adapterViewBinderProvider, diffCallbackProvider);
  }

  public static FuwAdapter newInstance(AdapterViewHolderFactory adapterViewHolderFactory,
      AdapterViewBinder adapterViewBinder, DiffCallback diffCallback) {
    return new FuwAdapter(adapterViewHolderFactory, adapterViewBinder, diffCallback);
  }
}
