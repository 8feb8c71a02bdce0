/*
 * Dagger factory for the dependency-free AsyncExecutorImpl: each get() or newInstance() call
 * constructs a new executor object, and create() returns one process-wide factory instance.
 */
package ch.brivetro.fuw.utility;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AsyncExecutorImpl_Factory implements Factory<AsyncExecutorImpl> {
  @Override
  public AsyncExecutorImpl get() {
    return newInstance();
  }

  public static AsyncExecutorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AsyncExecutorImpl newInstance() {
    return new AsyncExecutorImpl();
  }

  // Initialised by the JVM on first access, so the shared factory exists only after create() is
  // first called.
  private static final class InstanceHolder {
    private static final AsyncExecutorImpl_Factory INSTANCE = new AsyncExecutorImpl_Factory();
  }
}
