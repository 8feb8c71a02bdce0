/*
 * Creates FrontAdapterViewHolderFactoryImpl objects that pair a Fragment with an
 * AdapterItemClickListener. Both providers are held from construction and called only inside
 * get(), so the fragment and listener reflect what the providers yield at that point rather than
 * when this factory was made. newInstance skips the providers for callers that already hold both
 * values.
 */
package ch.brivetro.fuw.ui.adapter.list.front;

import androidx.fragment.app.Fragment;

import ch.brivetro.fuw.ui.adapter.list.AdapterItemClickListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FrontAdapterViewHolderFactoryImpl_Factory implements Factory<FrontAdapterViewHolderFactoryImpl> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<AdapterItemClickListener> listenerProvider;

  public FrontAdapterViewHolderFactoryImpl_Factory(Provider<Fragment> fragmentProvider,
      Provider<AdapterItemClickListener> listenerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public FrontAdapterViewHolderFactoryImpl get() {
    // The fragment provider is read before the listener provider, and one pair is fetched per
    // call.
    return newInstance(fragmentProvider.get(), listenerProvider.get());
  }

  public static FrontAdapterViewHolderFactoryImpl_Factory create(
      Provider<Fragment> fragmentProvider, Provider<AdapterItemClickListener> listenerProvider) {
    return new FrontAdapterViewHolderFactoryImpl_Factory(fragmentProvider, listenerProvider);
  }

  public static FrontAdapterViewHolderFactoryImpl newInstance(Fragment fragment,
      AdapterItemClickListener listener) {
    return new FrontAdapterViewHolderFactoryImpl(fragment, listener);
  }
}
