/*
 * Dagger factory for ColorHandler, which needs no dependencies: get() and newInstance() each build
 * a fresh ColorHandler, while create() hands out one shared factory.
 */
package ch.brivetro.fuw.ui.viewutility;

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
public final class ColorHandler_Factory implements Factory<ColorHandler> {
  @Override
  public ColorHandler get() {
    return newInstance();
  }

  public static ColorHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ColorHandler newInstance() {
    return new ColorHandler();
  }

  // The JVM initialises this holder on the first create() call, so the single factory is built
  // once, then.
  private static final class InstanceHolder {
    private static final ColorHandler_Factory INSTANCE = new ColorHandler_Factory();
  }
}
