/*
 * Creates PinAdapterViewHolderFactoryImpl objects from three providers: a Fragment, an
 * AdapterItemClickListener and a ColorHandler. Unlike the front variant in this package tree, the
 * pin variant also takes a color handler. The providers are stored unread at construction, and
 * get() reads each one once and passes the three values to newInstance. Callers that already hold
 * the values can call newInstance directly.
 */
package ch.brivetro.fuw.ui.adapter.list.pin;

import androidx.fragment.app.Fragment;

import ch.brivetro.fuw.ui.adapter.list.AdapterItemClickListener;
import ch.brivetro.fuw.ui.viewutility.ColorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PinAdapterViewHolderFactoryImpl_Factory implements Factory<PinAdapterViewHolderFactoryImpl> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<AdapterItemClickListener> listenerProvider;

  private final Provider<ColorHandler> colorHandlerProvider;

  public PinAdapterViewHolderFactoryImpl_Factory(Provider<Fragment> fragmentProvider,
      Provider<AdapterItemClickListener> listenerProvider,
      Provider<ColorHandler> colorHandlerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.listenerProvider = listenerProvider;
    this.colorHandlerProvider = colorHandlerProvider;
  }

  @Override
  public PinAdapterViewHolderFactoryImpl get() {
    // Reads the fragment, then the listener, then the color handler; if any provider throws, no
    // instance is returned.
    return newInstance(fragmentProvider.get(), listenerProvider.get(), colorHandlerProvider.get());
  }

  /**
   * Only stores the providers, and none of them is called until get().
   */
  public static PinAdapterViewHolderFactoryImpl_Factory create(
      Provider<Fragment> fragmentProvider, Provider<AdapterItemClickListener> listenerProvider,
      Provider<ColorHandler> colorHandlerProvider) {
    return new PinAdapterViewHolderFactoryImpl_Factory(fragmentProvider, listenerProvider, colorHandlerProvider);
  }

  public static PinAdapterViewHolderFactoryImpl newInstance(Fragment fragment,
      AdapterItemClickListener listener, ColorHandler colorHandler) {
    return new PinAdapterViewHolderFactoryImpl(fragment, listener, colorHandler);
  }
}
