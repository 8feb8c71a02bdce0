/*
 * Builds SplitArticleViewPagerAdapter objects around a FragmentManager drawn from the held
 * provider each time get() runs. The scope metadata names SplitArticleFragmentScope, recording the
 * scope of the adapter's binding. This factory itself keeps no instance and constructs a new
 * adapter on every get().
 */
package ch.brivetro.fuw.ui.adapter.viewpager;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("ch.brivetro.fuw.di.scope.SplitArticleFragmentScope")
@QualifierMetadata
public final class SplitArticleViewPagerAdapter_Factory implements Factory<SplitArticleViewPagerAdapter> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public SplitArticleViewPagerAdapter_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public SplitArticleViewPagerAdapter get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static SplitArticleViewPagerAdapter_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new SplitArticleViewPagerAdapter_Factory(fragmentManagerProvider);
  }

  /**
   * Constructs the adapter straight from a FragmentManager without going through a provider.
   */
  public static SplitArticleViewPagerAdapter newInstance(FragmentManager fragmentManager) {
    return new SplitArticleViewPagerAdapter(fragmentManager);
  }
}
