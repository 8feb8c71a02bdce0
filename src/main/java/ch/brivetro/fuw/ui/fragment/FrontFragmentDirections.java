/*
 * Builds navigation actions that leave the front screen, each pairing an action id from R.id with
 * a Bundle of arguments for the target screen. Static factories create the two local action types
 * directly and pass the four global ones on to FuwNavGraphDirections. Each local action keeps its
 * arguments in a name-keyed map. The factory fills the required arguments, fluent setters change
 * them or add the optional homeAsUpShouldGoToFront flag, and getArguments copies the map into a
 * Bundle when the action is navigated. Equality and hashing follow the stored arguments and the
 * action id, so two actions built with the same values compare equal.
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

public class FrontFragmentDirections {
  /**
   * The private constructor keeps this class a holder of static factories; it is never
   * instantiated.
   */
  private FrontFragmentDirections() {
  }

  /**
   * The constructor rejects a null articleId with IllegalArgumentException, while a null
   * contentUrl is stored as is. homeAsUpShouldGoToFront stays unset until
   * setHomeAsUpShouldGoToFront is called on the result.
   */
  @NonNull
  public static ActionFrontFragmentToArticleFragment actionFrontFragmentToArticleFragment(
      @NonNull String articleId, int articleReleaseHour, int gradientStartColor,
      int gradientEndColor, @Nullable String contentUrl) {
    return new ActionFrontFragmentToArticleFragment(articleId, articleReleaseHour, gradientStartColor, gradientEndColor, contentUrl);
  }

  /**
   * Both split-article strings are required; a null for either throws IllegalArgumentException
   * from the constructor, so no action is returned.
   */
  @NonNull
  public static ActionFrontFragmentToSplitArticleFragment actionFrontFragmentToSplitArticleFragment(
      @NonNull String splitArticleId, @NonNull String splitArticleType) {
    return new ActionFrontFragmentToSplitArticleFragment(splitArticleId, splitArticleType);
  }

  /**
   * The global actions are passed straight through to FuwNavGraphDirections, so their argument
   * checks and action ids live there, not in this class.
   */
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
   * Unlike the other global factories, this one is typed only as NavDirections, so callers can
   * navigate with it but get no argument setters or getters.
   */
  @NonNull
  public static NavDirections actionGlobalVersionBlockerFragment() {
    return FuwNavGraphDirections.actionGlobalVersionBlockerFragment();
  }

  /**
   * Action from the front screen to the split-article screen, carrying two required strings and an
   * optional boolean flag.
   */
  public static class ActionFrontFragmentToSplitArticleFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. The presence of a key matters as well as its
     * value, because getArguments, equals and the flag getter all test containsKey. Keys must
     * match the names the destination reads from the Bundle.
     */
    private final HashMap argumentMap = new HashMap();

    private ActionFrontFragmentToSplitArticleFragment(@NonNull String splitArticleId,
        @NonNull String splitArticleType) {
      // Each id is checked before it is stored, so a null splitArticleId throws before
      // splitArticleType is even looked at.
      if (splitArticleId == null) {
        throw new IllegalArgumentException("Argument \"splitArticleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleId", splitArticleId);
      if (splitArticleType == null) {
        throw new IllegalArgumentException("Argument \"splitArticleType\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleType", splitArticleType);
    }

    @NonNull
    public ActionFrontFragmentToSplitArticleFragment setSplitArticleId(
        @NonNull String splitArticleId) {
      if (splitArticleId == null) {
        throw new IllegalArgumentException("Argument \"splitArticleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleId", splitArticleId);
      return this;
    }

    @NonNull
    public ActionFrontFragmentToSplitArticleFragment setSplitArticleType(
        @NonNull String splitArticleType) {
      if (splitArticleType == null) {
        throw new IllegalArgumentException("Argument \"splitArticleType\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleType", splitArticleType);
      return this;
    }

    /**
     * The flag is the only argument the constructor leaves out. Calling this setter adds the key,
     * even with false, and that changes the result of equals as described there.
     */
    @NonNull
    public ActionFrontFragmentToSplitArticleFragment setHomeAsUpShouldGoToFront(
        boolean homeAsUpShouldGoToFront) {
      this.argumentMap.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both ids are present in every instance because the constructor stores them and nothing
      // removes keys, so these branches always copy them.
      if (argumentMap.containsKey("splitArticleId")) {
        String splitArticleId = (String) argumentMap.get("splitArticleId");
        __result.putString("splitArticleId", splitArticleId);
      }
      if (argumentMap.containsKey("splitArticleType")) {
        String splitArticleType = (String) argumentMap.get("splitArticleType");
        __result.putString("splitArticleType", splitArticleType);
      }
      // When the flag was never set, the Bundle still gets an explicit false, so the destination
      // always finds the key and reads false by default.
      if (argumentMap.containsKey("homeAsUpShouldGoToFront")) {
        boolean homeAsUpShouldGoToFront = (boolean) argumentMap.get("homeAsUpShouldGoToFront");
        __result.putBoolean("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      } else {
        __result.putBoolean("homeAsUpShouldGoToFront", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_frontFragment_to_splitArticleFragment;
    }

    /**
     * Casts the stored id back to String; the constructor and the setter both refuse null, so the
     * value is never null.
     */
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

    /**
     * Reports false when the flag key is absent, instead of unboxing a missing value, which would
     * throw NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public boolean getHomeAsUpShouldGoToFront() {
      return argumentMap.containsKey("homeAsUpShouldGoToFront") && (boolean) argumentMap.get("homeAsUpShouldGoToFront");
    }

    /**
     * Two actions are equal only if they are of the same class, hold the same keys with the same
     * values, and share an action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFrontFragmentToSplitArticleFragment that = (ActionFrontFragmentToSplitArticleFragment) object;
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
      // Key presence is compared before the value. An action whose flag was never set and one
      // whose flag was set to false both report false from the getter, yet this check makes them
      // unequal.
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
     * Combines the values in the same order as equals, multiplying by 31 at each step. An unset
     * flag and a false flag both add 0, which is allowed because unequal objects may share a hash.
     * For example, with id hash 5, type hash 7 and the flag true, the running value goes 1, 36,
     * 1123, 34814 before the action id is added.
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
      return "ActionFrontFragmentToSplitArticleFragment(actionId=" + getActionId() + "){"
          + "splitArticleId=" + getSplitArticleId()
          + ", splitArticleType=" + getSplitArticleType()
          + ", homeAsUpShouldGoToFront=" + getHomeAsUpShouldGoToFront()
          + "}";
    }
  }

  /**
   * Action from the front screen to the single-article screen: one required id, three ints, a
   * nullable content URL and the optional flag.
   */
  public static class ActionFrontFragmentToArticleFragment implements NavDirections {
    private final HashMap argumentMap = new HashMap();

    /**
     * All five constructor arguments go into the map, including a null contentUrl, so every key
     * except the flag is present from the start.
     */
    private ActionFrontFragmentToArticleFragment(@NonNull String articleId, int articleReleaseHour,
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
    public ActionFrontFragmentToArticleFragment setArticleId(@NonNull String articleId) {
      if (articleId == null) {
        throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("articleId", articleId);
      return this;
    }

    @NonNull
    public ActionFrontFragmentToArticleFragment setArticleReleaseHour(int articleReleaseHour) {
      this.argumentMap.put("articleReleaseHour", articleReleaseHour);
      return this;
    }

    @NonNull
    public ActionFrontFragmentToArticleFragment setGradientStartColor(int gradientStartColor) {
      this.argumentMap.put("gradientStartColor", gradientStartColor);
      return this;
    }

    @NonNull
    public ActionFrontFragmentToArticleFragment setGradientEndColor(int gradientEndColor) {
      this.argumentMap.put("gradientEndColor", gradientEndColor);
      return this;
    }

    @NonNull
    public ActionFrontFragmentToArticleFragment setHomeAsUpShouldGoToFront(
        boolean homeAsUpShouldGoToFront) {
      this.argumentMap.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      return this;
    }

    /**
     * Accepts null without a check. The key stays in the map, so getArguments later writes a null
     * string under contentUrl rather than leaving it out.
     */
    @NonNull
    public ActionFrontFragmentToArticleFragment setContentUrl(@Nullable String contentUrl) {
      this.argumentMap.put("contentUrl", contentUrl);
      return this;
    }

    /**
     * The three ints are unboxed from the Integer values that autoboxing stored; the constructor
     * puts all three, so these casts never meet a missing key.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
      if (argumentMap.containsKey("homeAsUpShouldGoToFront")) {
        boolean homeAsUpShouldGoToFront = (boolean) argumentMap.get("homeAsUpShouldGoToFront");
        __result.putBoolean("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      } else {
        __result.putBoolean("homeAsUpShouldGoToFront", false);
      }
      // contentUrl is present as a key in every instance, so a null URL reaches the Bundle as a
      // null string entry and the destination sees the key with no value.
      if (argumentMap.containsKey("contentUrl")) {
        String contentUrl = (String) argumentMap.get("contentUrl");
        __result.putString("contentUrl", contentUrl);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_frontFragment_to_articleFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getArticleId() {
      return (String) argumentMap.get("articleId");
    }

    /**
     * Unboxes the stored Integer with no presence check, unlike the flag getter; it relies on the
     * constructor having stored the hour.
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

    @SuppressWarnings("unchecked")
    public boolean getHomeAsUpShouldGoToFront() {
      return argumentMap.containsKey("homeAsUpShouldGoToFront") && (boolean) argumentMap.get("homeAsUpShouldGoToFront");
    }

    /**
     * May return null, since both the constructor and setContentUrl store null unchanged.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getContentUrl() {
      return (String) argumentMap.get("contentUrl");
    }

    /**
     * Checks each argument in constructor order, presence first and then value, and compares the
     * action id last. Ints compare with != after unboxing; strings use equals with a null guard.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFrontFragmentToArticleFragment that = (ActionFrontFragmentToArticleFragment) object;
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
      // Both sides always hold the contentUrl key, so this check never fails and the null-safe
      // value comparison below decides.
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
     * Int arguments are added unchanged, so a negative gradient value lowers the sum and large
     * values wrap on overflow like any int arithmetic. An unset flag and a false flag both
     * contribute 0.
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
     * Reads through the getters, so an unset flag prints as false and a null URL prints as null.
     */
    @Override
    public String toString() {
      return "ActionFrontFragmentToArticleFragment(actionId=" + getActionId() + "){"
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
