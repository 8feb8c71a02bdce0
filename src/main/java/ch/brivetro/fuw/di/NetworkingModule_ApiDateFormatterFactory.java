/*
 * Supplies the Joda DateTimeFormatter bound under the ApiDateFormatter qualifier by calling
 * NetworkingModule.apiDateFormatter. That method takes no arguments, so the factory holds only the
 * module. Each get() calls the module afresh, and this class does not enforce the singleton scope
 * named in the metadata.
 */
package ch.brivetro.fuw.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.joda.time.format.DateTimeFormatter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.ApiDateFormatter")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkingModule_ApiDateFormatterFactory implements Factory<DateTimeFormatter> {
  private final NetworkingModule module;

  public NetworkingModule_ApiDateFormatterFactory(NetworkingModule module) {
    this.module = module;
  }

  @Override
  public DateTimeFormatter get() {
    return apiDateFormatter(module);
  }

  public static NetworkingModule_ApiDateFormatterFactory create(NetworkingModule module) {
    return new NetworkingModule_ApiDateFormatterFactory(module);
  }

  // A null from the module throws a NullPointerException instead of reaching the injection site.
  public static DateTimeFormatter apiDateFormatter(NetworkingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.apiDateFormatter());
  }
}
