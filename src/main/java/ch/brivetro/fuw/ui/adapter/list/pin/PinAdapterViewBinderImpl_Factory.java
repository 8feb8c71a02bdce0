/*
 * Supplies PinAdapterViewBinderImpl objects, which take no constructor arguments. create() hands
 * out one shared factory instance, while every get() builds a new binder.
 */
package ch.brivetro.fuw.ui.adapter.list.pin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PinAdapterViewBinderImpl_Factory implements Factory<PinAdapterViewBinderImpl> {
  @Override
  public PinAdapterViewBinderImpl get() {
    return newInstance();
  }

  public static PinAdapterViewBinderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PinAdapterViewBinderImpl newInstance() {
    return new PinAdapterViewBinderImpl();
  }

  /**
   * Initialized when create() first loads this holder class, so the shared factory is made only
   * once.
   */
  private static final class InstanceHolder {
    private static final PinAdapterViewBinderImpl_Factory INSTANCE = new PinAdapterViewBinderImpl_Factory();
  }
}
