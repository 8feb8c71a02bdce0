/*
 * Supplies DiffCallback objects, which need no dependencies. Because of that, one shared factory
 * serves all callers, and each get() builds a fresh DiffCallback through newInstance.
 */
package ch.brivetro.fuw.ui.adapter.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
public final class DiffCallback_Factory implements Factory<DiffCallback> {
  @Override
  public DiffCallback get() {
    return newInstance();
  }

  public static DiffCallback_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiffCallback newInstance() {
    return new DiffCallback();
  }

  /**
   * This holder class delays creating the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final DiffCallback_Factory INSTANCE = new DiffCallback_Factory();
  }
}
