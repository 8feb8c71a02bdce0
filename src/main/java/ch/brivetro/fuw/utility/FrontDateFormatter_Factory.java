/*
 * Dagger factory creating FrontDateFormatter objects without dependencies; get() delegates to
 * newInstance(), which constructs a fresh formatter every time, and create() returns a single
 * shared factory.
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
public final class FrontDateFormatter_Factory implements Factory<FrontDateFormatter> {
  @Override
  public FrontDateFormatter get() {
    return newInstance();
  }

  public static FrontDateFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FrontDateFormatter newInstance() {
    return new FrontDateFormatter();
  }

  // Lazy holder: the JVM builds INSTANCE once, on the first create() call.
  private static final class InstanceHolder {
    private static final FrontDateFormatter_Factory INSTANCE = new FrontDateFormatter_Factory();
  }
}
