/*
 * Supplies UrlHandler objects to Dagger, each wrapping an ExternalUrlChecker obtained from the
 * held provider when get() runs. No qualifier is recorded, and although the scope metadata says
 * dagger.Reusable, every get() call constructs a new handler.
 */
package ch.brivetro.fuw.communication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UrlHandler_Factory implements Factory<UrlHandler> {
  private final Provider<ExternalUrlChecker> externalUrlCheckerProvider;

  public UrlHandler_Factory(Provider<ExternalUrlChecker> externalUrlCheckerProvider) {
    this.externalUrlCheckerProvider = externalUrlCheckerProvider;
  }

  @Override
  public UrlHandler get() {
    // The ExternalUrlChecker is requested from the provider on each call, never at factory
    // construction.
    return newInstance(externalUrlCheckerProvider.get());
  }

  public static UrlHandler_Factory create(Provider<ExternalUrlChecker> externalUrlCheckerProvider) {
    return new UrlHandler_Factory(externalUrlCheckerProvider);
  }

  public static UrlHandler newInstance(ExternalUrlChecker externalUrlChecker) {
    return new UrlHandler(externalUrlChecker);
  }
}
