/*
 * Supplies FrontDateMapper objects through one shared factory: create() returns the holder's
 * single instance, and get() and newInstance() construct a new mapper on each call.
 */
package ch.brivetro.fuw.data.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FrontDateMapper_Factory implements Factory<FrontDateMapper> {
  @Override
  public FrontDateMapper get() {
    return newInstance();
  }

  public static FrontDateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FrontDateMapper newInstance() {
    return new FrontDateMapper();
  }

  // The JVM initializes this nested class once, on first access from create(), so the shared
  // factory is built lazily and without locking.
  private static final class InstanceHolder {
    private static final FrontDateMapper_Factory INSTANCE = new FrontDateMapper_Factory();
  }
}
