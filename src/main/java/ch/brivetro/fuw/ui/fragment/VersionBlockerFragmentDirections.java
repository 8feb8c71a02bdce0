/*
 * Gives the version-blocker screen access to the graph-wide navigation actions by forwarding each
 * static call to FuwNavGraphDirections. The class holds no state and defines no action of its own,
 * so only global routes are offered from this screen.
 */
package ch.brivetro.fuw.ui.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ch.brivetro.fuw.FuwNavGraphDirections;

public class VersionBlockerFragmentDirections {
  /**
   * Private, so only the static methods are used.
   */
  private VersionBlockerFragmentDirections() {
  }

  /**
   * Takes no arguments and returns whatever the global factory builds.
   */
  @NonNull
  public static NavDirections actionGlobalVersionBlockerFragment(
      ) {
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

  /**
   * The arguments pass through unchanged, so the null rules and defaults of the global article
   * action apply.
   */
  @NonNull
  public static FuwNavGraphDirections.ActionGlobalArticleFragment actionGlobalArticleFragment(
      @NonNull String articleId, int articleReleaseHour, int gradientStartColor,
      int gradientEndColor, @Nullable String contentUrl) {
    return FuwNavGraphDirections.actionGlobalArticleFragment(articleId, articleReleaseHour, gradientStartColor, gradientEndColor, contentUrl);
  }
}
