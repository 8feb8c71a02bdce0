/*
 * Builds navigation actions that leave the pin screen. The four global factories pass straight on
 * to FuwNavGraphDirections. The one local action leads to the article screen with an article id,
 * three int arguments, a nullable content URL and an optional homeAsUpShouldGoToFront flag. That
 * action keeps its arguments in a name-keyed map that the factory fills and fluent setters change.
 * getArguments turns the map into the Bundle handed to the destination along with the action id.
 */
package ch.brivetro.fuw.ui.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ch.brivetro.fuw.FuwNavGraphDirections;
import ch.brivetro.fuw.R;

import java.util.HashMap;

/**
 * Never instantiated; only the static factories are used.
 */
public class PinFragmentDirections {
  private PinFragmentDirections() {
  }

  @NonNull
  public static FuwNavGraphDirections.ActionGlobalArticleFragment actionGlobalArticleFragment(
      @NonNull String articleId, int articleReleaseHour, int gradientStartColor,
      int gradientEndColor, @Nullable String contentUrl) {
    return FuwNavGraphDirections.actionGlobalArticleFragment(articleId, articleReleaseHour, gradientStartColor, gradientEndColor, contentUrl);
  }

  @NonNull
  public static FuwNavGraphDirections.ActionGlobalFrontFragment actionGlobalFrontFragment() {
    return FuwNavGraphDirections.actionGlobalFrontFragment();
  }

  @NonNull
  public static FuwNavGraphDirections.ActionGlobalSplitArticleFragment actionGlobalSplitArticleFragment(
      @NonNull String splitArticleId, @NonNull String splitArticleType) {
    return FuwNavGraphDirections.actionGlobalSplitArticleFragment(splitArticleId, splitArticleType);
  }

  /**
   * Returned as plain NavDirections, so the caller can neither set nor read arguments on it.
   */
  @NonNull
  public static NavDirections actionGlobalVersionBlockerFragment() {
    return FuwNavGraphDirections.actionGlobalVersionBlockerFragment();
  }

  /**
   * The only factory here that builds an action defined in this class; a null articleId throws
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionPinFragmentToArticleFragment actionPinFragmentToArticleFragment(
      @NonNull String articleId, int articleReleaseHour, int gradientStartColor,
      int gradientEndColor, @Nullable String contentUrl) {
    return new ActionPinFragmentToArticleFragment(articleId, articleReleaseHour, gradientStartColor, gradientEndColor, contentUrl);
  }

  /**
   * Pin-screen version of the article action. Its arguments match the front-screen version, but
   * getActionId returns the pin action's id, and equals rejects any object of another class.
   */
  public static class ActionPinFragmentToArticleFragment implements NavDirections {
    /**
     * Name-to-value map; whether the flag key is present is tracked separately from the flag's
     * value.
     */
    private final HashMap argumentMap = new HashMap();

    /**
     * Stores every argument except the flag. articleId is checked first, so a null never reaches
     * the map.
     */
    private ActionPinFragmentToArticleFragment(@NonNull String articleId, int articleReleaseHour,
        int gradientStartColor, int gradientEndColor, @Nullable String contentUrl) {
      if (articleId == null) {
        throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("articleId", articleId);
      this.argumentMap.put("articleReleaseHour", articleReleaseHour);
      this.argumentMap.put("gradientStartColor", gradientStartColor);
      this.argumentMap.put("gradientEndColor", gradientEndColor);
      this.argumentMap.put("contentUrl", contentUrl);
    }

    @NonNull
    public ActionPinFragmentToArticleFragment setArticleId(@NonNull String articleId) {
      if (articleId == null) {
        throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("articleId", articleId);
      return this;
    }

    @NonNull
    public ActionPinFragmentToArticleFragment setArticleReleaseHour(int articleReleaseHour) {
      this.argumentMap.put("articleReleaseHour", articleReleaseHour);
      return this;
    }

    @NonNull
    public ActionPinFragmentToArticleFragment setGradientStartColor(int gradientStartColor) {
      this.argumentMap.put("gradientStartColor", gradientStartColor);
      return this;
    }

    @NonNull
    public ActionPinFragmentToArticleFragment setGradientEndColor(int gradientEndColor) {
      this.argumentMap.put("gradientEndColor", gradientEndColor);
      return this;
    }

    /**
     * Adds the flag key. Once set, the key cannot be removed, so the action keeps reporting the
     * flag as present.
     */
    @NonNull
    public ActionPinFragmentToArticleFragment setHomeAsUpShouldGoToFront(
        boolean homeAsUpShouldGoToFront) {
      this.argumentMap.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      return this;
    }

    @NonNull
    public ActionPinFragmentToArticleFragment setContentUrl(@Nullable String contentUrl) {
      this.argumentMap.put("contentUrl", contentUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("articleId")) {
        String articleId = (String) argumentMap.get("articleId");
        __result.putString("articleId", articleId);
      }
      // The int casts unbox the Integers stored by autoboxing; the constructor puts all three, so
      // none is missing.
      if (argumentMap.containsKey("articleReleaseHour")) {
        int articleReleaseHour = (int) argumentMap.get("articleReleaseHour");
        __result.putInt("articleReleaseHour", articleReleaseHour);
      }
      if (argumentMap.containsKey("gradientStartColor")) {
        int gradientStartColor = (int) argumentMap.get("gradientStartColor");
        __result.putInt("gradientStartColor", gradientStartColor);
      }
      if (argumentMap.containsKey("gradientEndColor")) {
        int gradientEndColor = (int) argumentMap.get("gradientEndColor");
        __result.putInt("gradientEndColor", gradientEndColor);
      }
      // An unset flag is written as false, so the Bundle always carries the key.
      if (argumentMap.containsKey("homeAsUpShouldGoToFront")) {
        boolean homeAsUpShouldGoToFront = (boolean) argumentMap.get("homeAsUpShouldGoToFront");
        __result.putBoolean("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      } else {
        __result.putBoolean("homeAsUpShouldGoToFront", false);
      }
      if (argumentMap.containsKey("contentUrl")) {
        String contentUrl = (String) argumentMap.get("contentUrl");
        __result.putString("contentUrl", contentUrl);
      }
      return __result;
    }

    /**
     * The resource id the navigation graph uses to find this action; it differs from the
     * front-screen action's id.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_pinFragment_to_articleFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getArticleId() {
      return (String) argumentMap.get("articleId");
    }

    @SuppressWarnings("unchecked")
    public int getArticleReleaseHour() {
      return (int) argumentMap.get("articleReleaseHour");
    }

    @SuppressWarnings("unchecked")
    public int getGradientStartColor() {
      return (int) argumentMap.get("gradientStartColor");
    }

    @SuppressWarnings("unchecked")
    public int getGradientEndColor() {
      return (int) argumentMap.get("gradientEndColor");
    }

    /**
     * Guards the unboxing with containsKey, so an unset flag reads as false instead of throwing
     * NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public boolean getHomeAsUpShouldGoToFront() {
      return argumentMap.containsKey("homeAsUpShouldGoToFront") && (boolean) argumentMap.get("homeAsUpShouldGoToFront");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getContentUrl() {
      return (String) argumentMap.get("contentUrl");
    }

    /**
     * Compares presence and value for each argument. A flag never set and a flag set to false
     * compare unequal, even though the getter returns false for both.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPinFragmentToArticleFragment that = (ActionPinFragmentToArticleFragment) object;
      if (argumentMap.containsKey("articleId") != that.argumentMap.containsKey("articleId")) {
        return false;
      }
      if (getArticleId() != null ? !getArticleId().equals(that.getArticleId()) : that.getArticleId() != null) {
        return false;
      }
      if (argumentMap.containsKey("articleReleaseHour") != that.argumentMap.containsKey("articleReleaseHour")) {
        return false;
      }
      if (getArticleReleaseHour() != that.getArticleReleaseHour()) {
        return false;
      }
      if (argumentMap.containsKey("gradientStartColor") != that.argumentMap.containsKey("gradientStartColor")) {
        return false;
      }
      if (getGradientStartColor() != that.getGradientStartColor()) {
        return false;
      }
      if (argumentMap.containsKey("gradientEndColor") != that.argumentMap.containsKey("gradientEndColor")) {
        return false;
      }
      if (getGradientEndColor() != that.getGradientEndColor()) {
        return false;
      }
      if (argumentMap.containsKey("homeAsUpShouldGoToFront") != that.argumentMap.containsKey("homeAsUpShouldGoToFront")) {
        return false;
      }
      if (getHomeAsUpShouldGoToFront() != that.getHomeAsUpShouldGoToFront()) {
        return false;
      }
      // The constructor stores contentUrl, so both sides always hold the key and only the
      // null-safe value test matters.
      if (argumentMap.containsKey("contentUrl") != that.argumentMap.containsKey("contentUrl")) {
        return false;
      }
      if (getContentUrl() != null ? !getContentUrl().equals(that.getContentUrl()) : that.getContentUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Hashes in the same order as equals, multiplying by 31 at each step. With article id hash 2
     * and hour 9 the value reads 1, 33, 1032 before the gradient ints follow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArticleId() != null ? getArticleId().hashCode() : 0);
      result = 31 * result + getArticleReleaseHour();
      result = 31 * result + getGradientStartColor();
      result = 31 * result + getGradientEndColor();
      result = 31 * result + (getHomeAsUpShouldGoToFront() ? 1 : 0);
      result = 31 * result + (getContentUrl() != null ? getContentUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads through the getters, so an unset flag shows as false and a null URL shows as null.
     */
    @Override
    public String toString() {
      return "ActionPinFragmentToArticleFragment(actionId=" + getActionId() + "){"
          + "articleId=" + getArticleId()
          + ", articleReleaseHour=" + getArticleReleaseHour()
          + ", gradientStartColor=" + getGradientStartColor()
          + ", gradientEndColor=" + getGradientEndColor()
          + ", homeAsUpShouldGoToFront=" + getHomeAsUpShouldGoToFront()
          + ", contentUrl=" + getContentUrl()
          + "}";
    }
  }
}
