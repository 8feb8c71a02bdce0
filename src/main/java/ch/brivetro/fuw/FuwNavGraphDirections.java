/*
 * Builds navigation requests for four app-wide destinations, each pairing a navigation action id
 * with the arguments that destination reads. A static factory on the outer class creates each
 * request, and required values are checked for null as they are stored. The three
 * argument-carrying request types keep their values in a private map keyed by argument name, which
 * setters overwrite and getters read back. `getArguments` copies that map into a `Bundle`, filling
 * defaults for optional keys that were never set, and `equals`, `hashCode` and `toString` are
 * derived from the same stored values.
 */
package ch.brivetro.fuw;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class FuwNavGraphDirections {
  /**
   * Private, so the class is never instantiated; callers use only the static factory methods.
   */
  private FuwNavGraphDirections() {
  }

  /**
   * Returns a request holding all five constructor values; `homeAsUpShouldGoToFront` can be added
   * afterwards through the returned object's setter.
   */
  @NonNull
  public static ActionGlobalArticleFragment actionGlobalArticleFragment(@NonNull String articleId,
      int articleReleaseHour, int gradientStartColor, int gradientEndColor,
      @Nullable String contentUrl) {
    return new ActionGlobalArticleFragment(articleId, articleReleaseHour, gradientStartColor, gradientEndColor, contentUrl);
  }

  /**
   * Needs no arguments, so a plain `ActionOnlyNavDirections` carrying only the action id is enough
   * here.
   */
  @NonNull
  public static NavDirections actionGlobalVersionBlockerFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_versionBlockerFragment);
  }

  /**
   * Starts with no stored arguments; `scrollToItemId` is optional and set through the returned
   * object's setter.
   */
  @NonNull
  public static ActionGlobalFrontFragment actionGlobalFrontFragment() {
    return new ActionGlobalFrontFragment();
  }

  /**
   * Both strings are required; a null for either makes the constructor throw
   * `IllegalArgumentException` before any request is returned.
   */
  @NonNull
  public static ActionGlobalSplitArticleFragment actionGlobalSplitArticleFragment(
      @NonNull String splitArticleId, @NonNull String splitArticleType) {
    return new ActionGlobalSplitArticleFragment(splitArticleId, splitArticleType);
  }

  /**
   * Request for the article destination; values live in `argumentMap` until `getArguments`
   * converts them into a `Bundle`.
   */
  public static class ActionGlobalArticleFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; whether a key is present marks whether that
     * argument was ever stored, which `getArguments` and `equals` both check.
     */
    private final HashMap argumentMap = new HashMap();

    private ActionGlobalArticleFragment(@NonNull String articleId, int articleReleaseHour,
        int gradientStartColor, int gradientEndColor, @Nullable String contentUrl) {
      // The `@NonNull` annotation is not enforced at run time, so this explicit check stops a null
      // id from being stored.
      if (articleId == null) {
        throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
      }
      // All five constructor arguments are stored, so the `int` getters below always find their
      // keys; `contentUrl` is stored even when it is null.
      argumentMap.put("articleId", articleId);
      argumentMap.put("articleReleaseHour", articleReleaseHour);
      argumentMap.put("gradientStartColor", gradientStartColor);
      argumentMap.put("gradientEndColor", gradientEndColor);
      argumentMap.put("contentUrl", contentUrl);
    }

    /**
     * Each setter overwrites one map entry and returns this same object, so calls can be chained
     * after the factory.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalArticleFragment setArticleId(@NonNull String articleId) {
      if (articleId == null) {
        throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("articleId", articleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalArticleFragment setArticleReleaseHour(int articleReleaseHour) {
      this.argumentMap.put("articleReleaseHour", articleReleaseHour);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalArticleFragment setGradientStartColor(int gradientStartColor) {
      this.argumentMap.put("gradientStartColor", gradientStartColor);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalArticleFragment setGradientEndColor(int gradientEndColor) {
      this.argumentMap.put("gradientEndColor", gradientEndColor);
      return this;
    }

    /**
     * The only way this key enters the map; until this is called it is absent, not false.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalArticleFragment setHomeAsUpShouldGoToFront(boolean homeAsUpShouldGoToFront) {
      this.argumentMap.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalArticleFragment setContentUrl(@Nullable String contentUrl) {
      this.argumentMap.put("contentUrl", contentUrl);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_articleFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Fills a fresh `Bundle` on every call, copying each present key with its typed put method.
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("articleId")) {
        String articleId = (String) argumentMap.get("articleId");
        __result.putString("articleId", articleId);
      }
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
      // An absent flag is written as false, so the bundle always carries this key even when the
      // setter was never called.
      if (argumentMap.containsKey("homeAsUpShouldGoToFront")) {
        boolean homeAsUpShouldGoToFront = (boolean) argumentMap.get("homeAsUpShouldGoToFront");
        __result.putBoolean("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      } else {
        __result.putBoolean("homeAsUpShouldGoToFront", false);
      }
      // The key is always present from the constructor, so `putString` may store a null value in
      // the bundle.
      if (argumentMap.containsKey("contentUrl")) {
        String contentUrl = (String) argumentMap.get("contentUrl");
        __result.putString("contentUrl", contentUrl);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getArticleId() {
      return (String) argumentMap.get("articleId");
    }

    /**
     * Unboxes the stored `Integer`; the constructor always stores this key, so the value is found.
     */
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
     * Short-circuits to false when the flag was never set, which matches the default
     * `getArguments` writes.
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
     * Two requests are equal only if every argument has the same presence and the same value and
     * the action ids match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalArticleFragment that = (ActionGlobalArticleFragment) object;
      // Presence is compared before value, so a flag never set and a flag explicitly set to false
      // compare unequal even though their bundles hold the same value.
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
     * Combines the values in the same order as `equals` using the 31-multiplier scheme; a null
     * string contributes 0 and the flag contributes 1 or 0, and int overflow simply wraps.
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
     * Prints values through the getters, so an unset flag shows as false and a null URL shows as
     * "null".
     */
    @Override
    public String toString() {
      return "ActionGlobalArticleFragment(actionId=" + getActionId() + "){"
          + "articleId=" + getArticleId()
          + ", articleReleaseHour=" + getArticleReleaseHour()
          + ", gradientStartColor=" + getGradientStartColor()
          + ", gradientEndColor=" + getGradientEndColor()
          + ", homeAsUpShouldGoToFront=" + getHomeAsUpShouldGoToFront()
          + ", contentUrl=" + getContentUrl()
          + "}";
    }
  }

  /**
   * Request for the front destination with one optional string argument.
   */
  public static class ActionGlobalFrontFragment implements NavDirections {
    private final HashMap argumentMap = new HashMap();

    /**
     * No arguments are required, so the map starts empty.
     */
    private ActionGlobalFrontFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalFrontFragment setScrollToItemId(@NonNull String scrollToItemId) {
      // Null is rejected even though the argument is optional; leaving it unset is how a caller
      // chooses the default.
      if (scrollToItemId == null) {
        throw new IllegalArgumentException("Argument \"scrollToItemId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("scrollToItemId", scrollToItemId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_frontFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the caller never set an id, the bundle receives the string "0" instead.
      if (argumentMap.containsKey("scrollToItemId")) {
        String scrollToItemId = (String) argumentMap.get("scrollToItemId");
        __result.putString("scrollToItemId", scrollToItemId);
      } else {
        __result.putString("scrollToItemId", "0");
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getScrollToItemId() {
      return (String) argumentMap.get("scrollToItemId");
    }

    /**
     * Equality depends on whether an id was set and on its value, plus the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalFrontFragment that = (ActionGlobalFrontFragment) object;
      if (argumentMap.containsKey("scrollToItemId") != that.argumentMap.containsKey("scrollToItemId")) {
        return false;
      }
      if (getScrollToItemId() != null ? !getScrollToItemId().equals(that.getScrollToItemId()) : that.getScrollToItemId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With no id set, the first step gives 31 * 1 + 0 = 31, and the result becomes 961 + the
     * action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getScrollToItemId() != null ? getScrollToItemId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows "null" for an id that was never set, not the "0" the bundle would carry.
      return "ActionGlobalFrontFragment(actionId=" + getActionId() + "){"
          + "scrollToItemId=" + getScrollToItemId()
          + "}";
    }
  }

  /**
   * Request for the split-article destination, with two required strings and an optional flag.
   */
  public static class ActionGlobalSplitArticleFragment implements NavDirections {
    private final HashMap argumentMap = new HashMap();

    private ActionGlobalSplitArticleFragment(@NonNull String splitArticleId,
        @NonNull String splitArticleType) {
      // The id is stored before the type is checked; if the type is null the constructor throws,
      // so the partly filled map is never reachable.
      if (splitArticleId == null) {
        throw new IllegalArgumentException("Argument \"splitArticleId\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("splitArticleId", splitArticleId);
      if (splitArticleType == null) {
        throw new IllegalArgumentException("Argument \"splitArticleType\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("splitArticleType", splitArticleType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalSplitArticleFragment setSplitArticleId(@NonNull String splitArticleId) {
      if (splitArticleId == null) {
        throw new IllegalArgumentException("Argument \"splitArticleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleId", splitArticleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalSplitArticleFragment setSplitArticleType(
        @NonNull String splitArticleType) {
      if (splitArticleType == null) {
        throw new IllegalArgumentException("Argument \"splitArticleType\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleType", splitArticleType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalSplitArticleFragment setHomeAsUpShouldGoToFront(
        boolean homeAsUpShouldGoToFront) {
      this.argumentMap.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_splitArticleFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both string keys are stored by the constructor and never removed, so these branches always
      // run.
      if (argumentMap.containsKey("splitArticleId")) {
        String splitArticleId = (String) argumentMap.get("splitArticleId");
        __result.putString("splitArticleId", splitArticleId);
      }
      if (argumentMap.containsKey("splitArticleType")) {
        String splitArticleType = (String) argumentMap.get("splitArticleType");
        __result.putString("splitArticleType", splitArticleType);
      }
      // An absent flag is written as false, so every bundle built here carries the key.
      if (argumentMap.containsKey("homeAsUpShouldGoToFront")) {
        boolean homeAsUpShouldGoToFront = (boolean) argumentMap.get("homeAsUpShouldGoToFront");
        __result.putBoolean("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      } else {
        __result.putBoolean("homeAsUpShouldGoToFront", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSplitArticleId() {
      return (String) argumentMap.get("splitArticleId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSplitArticleType() {
      return (String) argumentMap.get("splitArticleType");
    }

    @SuppressWarnings("unchecked")
    public boolean getHomeAsUpShouldGoToFront() {
      // Short-circuits to false when the flag was never stored, avoiding unboxing a missing value.
      return argumentMap.containsKey("homeAsUpShouldGoToFront") && (boolean) argumentMap.get("homeAsUpShouldGoToFront");
    }

    /**
     * Compares presence and value of the id, the type and the flag, then the action id; as in the
     * article request, an unset flag and an explicit false compare unequal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalSplitArticleFragment that = (ActionGlobalSplitArticleFragment) object;
      if (argumentMap.containsKey("splitArticleId") != that.argumentMap.containsKey("splitArticleId")) {
        return false;
      }
      if (getSplitArticleId() != null ? !getSplitArticleId().equals(that.getSplitArticleId()) : that.getSplitArticleId() != null) {
        return false;
      }
      if (argumentMap.containsKey("splitArticleType") != that.argumentMap.containsKey("splitArticleType")) {
        return false;
      }
      if (getSplitArticleType() != null ? !getSplitArticleType().equals(that.getSplitArticleType()) : that.getSplitArticleType() != null) {
        return false;
      }
      if (argumentMap.containsKey("homeAsUpShouldGoToFront") != that.argumentMap.containsKey("homeAsUpShouldGoToFront")) {
        return false;
      }
      if (getHomeAsUpShouldGoToFront() != that.getHomeAsUpShouldGoToFront()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds id, type, flag and action id in the same order as `equals`, so equal requests always
     * produce equal hashes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSplitArticleId() != null ? getSplitArticleId().hashCode() : 0);
      result = 31 * result + (getSplitArticleType() != null ? getSplitArticleType().hashCode() : 0);
      result = 31 * result + (getHomeAsUpShouldGoToFront() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists all three arguments, with an unset flag shown as false.
      return "ActionGlobalSplitArticleFragment(actionId=" + getActionId() + "){"
          + "splitArticleId=" + getSplitArticleId()
          + ", splitArticleType=" + getSplitArticleType()
          + ", homeAsUpShouldGoToFront=" + getHomeAsUpShouldGoToFront()
          + "}";
    }
  }
}
