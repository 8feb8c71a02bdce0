/*
 * Supplies TeaserTypeConverter objects through one shared factory: create() returns the single
 * holder instance, and get() and newInstance() each construct a new converter that needs no
 * dependencies.
 */
package ch.brivetro.fuw.data.persistence.converter;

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
public final class TeaserTypeConverter_Factory implements Factory<TeaserTypeConverter> {
  @Override
  public TeaserTypeConverter get() {
    return newInstance();
  }

  public static TeaserTypeConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeaserTypeConverter newInstance() {
    return new TeaserTypeConverter();
  }

  // Holder idiom: the JVM runs this class's static initializer once, on first access from
  // create(), so INSTANCE is built lazily without locking.
  private static final class InstanceHolder {
    private static final TeaserTypeConverter_Factory INSTANCE = new TeaserTypeConverter_Factory();
  }
}
