/*
 * Creates FrontAdapterViewBinderImpl objects, each given a FrontDateFormatter taken from the held
 * provider at the moment get() is called. create stores the provider without calling it, and
 * newInstance builds a binder directly from a formatter already in hand.
 */
package ch.brivetro.fuw.ui.adapter.list.front;

import ch.brivetro.fuw.utility.FrontDateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FrontAdapterViewBinderImpl_Factory implements Factory<FrontAdapterViewBinderImpl> {
  private final Provider<FrontDateFormatter> formatterProvider;

  public FrontAdapterViewBinderImpl_Factory(Provider<FrontDateFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FrontAdapterViewBinderImpl get() {
    // The formatter provider is asked once per get(), so each binder receives the result of its
    // own call.
    return newInstance(formatterProvider.get());
  }

  public static FrontAdapterViewBinderImpl_Factory create(
      Provider<FrontDateFormatter> formatterProvider) {
    return new FrontAdapterViewBinderImpl_Factory(formatterProvider);
  }

  public static FrontAdapterViewBinderImpl newInstance(FrontDateFormatter formatter) {
    return new FrontAdapterViewBinderImpl(formatter);
  }
}
