/*
 * Supplies a FragmentManager for the split article fragment scope. It takes the
 * SplitArticleFragment from its provider and passes it to
 * SplitArticleModule.provideFragmentManager. The fragment is resolved on every get(), so the
 * result depends on whatever fragment the provider yields at that moment. No result is stored
 * here, even though the metadata records the fragment scope.
 */
package ch.brivetro.fuw.di;

import androidx.fragment.app.FragmentManager;

import ch.brivetro.fuw.ui.fragment.SplitArticleFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("ch.brivetro.fuw.di.scope.SplitArticleFragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplitArticleModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final SplitArticleModule module;

  private final Provider<SplitArticleFragment> fragmentProvider;

  public SplitArticleModule_ProvideFragmentManagerFactory(SplitArticleModule module,
      Provider<SplitArticleFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module, fragmentProvider.get());
  }

  public static SplitArticleModule_ProvideFragmentManagerFactory create(SplitArticleModule module,
      Provider<SplitArticleFragment> fragmentProvider) {
    return new SplitArticleModule_ProvideFragmentManagerFactory(module, fragmentProvider);
  }

  // Static path for a caller that already holds the fragment; a null manager throws a
  // NullPointerException.
  public static FragmentManager provideFragmentManager(SplitArticleModule instance,
      SplitArticleFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager(fragment));
  }
}
