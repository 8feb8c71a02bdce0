/*
 * Exposes the app nav graph's four global navigation actions under ProfileFragment's name. Each
 * static method passes its arguments unchanged to the matching FuwNavGraphDirections factory and
 * returns that result. Any checking of arguments or defaults happens there. The private
 * constructor prevents instances.
 */
package ch.brivetro.fuw.ui.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ch.brivetro.fuw.FuwNavGraphDirections;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static FuwNavGraphDirections.ActionGlobalArticleFragment actionGlobalArticleFragment(
      @NonNull String articleId, int articleReleaseHour, int gradientStartColor, int gradientEndColor,
      @Nullable String contentUrl) {
    return FuwNavGraphDirections.actionGlobalArticleFragment(articleId, articleReleaseHour, gradientStartColor, gradientEndColor, contentUrl);
  }

  @NonNull
  public static NavDirections actionGlobalVersionBlockerFragment() {
    return FuwNavGraphDirections.actionGlobalVersionBlockerFragment();
  }

  @NonNull
  public static FuwNavGraphDirections.ActionGlobalSplitArticleFragment actionGlobalSplitArticleFragment(
      @NonNull String splitArticleId, @NonNull String splitArticleType) {
    return FuwNavGraphDirections.actionGlobalSplitArticleFragment(splitArticleId, splitArticleType);
  }

  @NonNull
  public static FuwNavGraphDirections.ActionGlobalFrontFragment actionGlobalFrontFragment() {
    return FuwNavGraphDirections.actionGlobalFrontFragment();
  }
}
