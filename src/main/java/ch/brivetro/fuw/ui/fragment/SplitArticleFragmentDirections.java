/*
 * Builds the navigation actions that leave the split-article screen, each as a NavDirections
 * object that pairs an action id from R.id with a Bundle of arguments. The static factories either
 * construct one of the three nested action classes or forward to FuwNavGraphDirections for the
 * graph-wide actions. Each nested class keeps its arguments in a private map keyed by argument
 * name. Constructors and chained setters write into that map, and getArguments copies it into a
 * fresh Bundle, adding defaults for optional arguments that were never set. equals and hashCode
 * cover the argument values and the action id, and equals also checks which keys are present.
 */
package ch.brivetro.fuw.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ch.brivetro.fuw.FuwNavGraphDirections;
import ch.brivetro.fuw.R;

import java.util.HashMap;

public class SplitArticleFragmentDirections {
  /**
   * Private, so the class is reached only through its static factories.
   */
  private SplitArticleFragmentDirections() {
  }

  /**
   * The required arguments come in here, and a null articleId makes the constructor throw
   * IllegalArgumentException. homeAsUpShouldGoToFront is not a parameter: it can be set only
   * through its setter on the returned object, and otherwise the Bundle carries false.
   */
  @NonNull
  public static ActionSplitArticleFragmentToArticleFragment actionSplitArticleFragmentToArticleFragment(
      @NonNull String articleId, int articleReleaseHour, int gradientStartColor,
      int gradientEndColor, @Nullable String contentUrl) {
    return new ActionSplitArticleFragmentToArticleFragment(articleId, articleReleaseHour, gradientStartColor, gradientEndColor, contentUrl);
  }

  /**
   * Takes no arguments because the destination's only argument, preselectedItem, is optional and
   * falls back to -1 unless setPreselectedItem is called.
   */
  @NonNull
  public static ActionSplitArticleFragmentToProfileFragment actionSplitArticleFragmentToProfileFragment(
      ) {
    return new ActionSplitArticleFragmentToProfileFragment();
  }

  /**
   * Re-enters the split-article screen with a new id and type, and both must be non-null or
   * construction throws.
   */
  @NonNull
  public static ActionSplitArticleFragmentSelf actionSplitArticleFragmentSelf(
      @NonNull String splitArticleId, @NonNull String splitArticleType) {
    return new ActionSplitArticleFragmentSelf(splitArticleId, splitArticleType);
  }

  /**
   * Global actions are not built in this class: this factory and the three after it forward to
   * FuwNavGraphDirections and return whatever it builds.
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

  @NonNull
  public static FuwNavGraphDirections.ActionGlobalArticleFragment actionGlobalArticleFragment(
      @NonNull String articleId, int articleReleaseHour, int gradientStartColor,
      int gradientEndColor, @Nullable String contentUrl) {
    return FuwNavGraphDirections.actionGlobalArticleFragment(articleId, articleReleaseHour, gradientStartColor, gradientEndColor, contentUrl);
  }

  public static class ActionSplitArticleFragmentToArticleFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. Whether a key is present is what separates a set
     * argument from an unset one, in getArguments, in the getters and in equals.
     */
    private final HashMap argumentMap = new HashMap();

    private ActionSplitArticleFragmentToArticleFragment(@NonNull String articleId,
        int articleReleaseHour, int gradientStartColor, int gradientEndColor,
        @Nullable String contentUrl) {
      // The check runs before any put, so a failed construction stores nothing.
      if (articleId == null) {
        throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("articleId", articleId);
      // The int is autoboxed to Integer, and the getters and getArguments unbox it again with an
      // (int) cast.
      this.argumentMap.put("articleReleaseHour", articleReleaseHour);
      this.argumentMap.put("gradientStartColor", gradientStartColor);
      this.argumentMap.put("gradientEndColor", gradientEndColor);
      // Stored even when null, so the key is always present and getArguments always writes
      // contentUrl, possibly as a null string.
      this.argumentMap.put("contentUrl", contentUrl);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplitArticleFragmentToArticleFragment setArticleId(@NonNull String articleId) {
      if (articleId == null) {
        throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("articleId", articleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplitArticleFragmentToArticleFragment setArticleReleaseHour(int articleReleaseHour) {
      this.argumentMap.put("articleReleaseHour", articleReleaseHour);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplitArticleFragmentToArticleFragment setGradientStartColor(int gradientStartColor) {
      this.argumentMap.put("gradientStartColor", gradientStartColor);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplitArticleFragmentToArticleFragment setGradientEndColor(int gradientEndColor) {
      this.argumentMap.put("gradientEndColor", gradientEndColor);
      return this;
    }

    /**
     * This is the only way to set homeAsUpShouldGoToFront here, and once it is set the key stays
     * present for the life of the object.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplitArticleFragmentToArticleFragment setHomeAsUpShouldGoToFront(
        boolean homeAsUpShouldGoToFront) {
      this.argumentMap.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplitArticleFragmentToArticleFragment setContentUrl(
        @Nullable String contentUrl) {
      this.argumentMap.put("contentUrl", contentUrl);
      return this;
    }

    @Override
    public int getActionId() {
      // NavController looks up this action id in the navigation graph and passes the Bundle from
      // getArguments to the destination.
      return R.id.action_splitArticleFragment_to_articleFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so setter calls made after an earlier call do not
      // change a Bundle that was already handed out.
      Bundle __outBundle = new Bundle();
      // articleId and the three ints are always present because the constructor stores them, so in
      // practice these guarded puts always run.
      if (argumentMap.containsKey("articleId")) {
        String articleId = (String) argumentMap.get("articleId");
        __outBundle.putString("articleId", articleId);
      }
      if (argumentMap.containsKey("articleReleaseHour")) {
        int articleReleaseHour = (int) argumentMap.get("articleReleaseHour");
        __outBundle.putInt("articleReleaseHour", articleReleaseHour);
      }
      if (argumentMap.containsKey("gradientStartColor")) {
        int gradientStartColor = (int) argumentMap.get("gradientStartColor");
        __outBundle.putInt("gradientStartColor", gradientStartColor);
      }
      if (argumentMap.containsKey("gradientEndColor")) {
        int gradientEndColor = (int) argumentMap.get("gradientEndColor");
        __outBundle.putInt("gradientEndColor", gradientEndColor);
      }
      // An optional argument that was never set is written explicitly as false, so the destination
      // always finds this key in the Bundle.
      if (argumentMap.containsKey("homeAsUpShouldGoToFront")) {
        boolean homeAsUpShouldGoToFront = (boolean) argumentMap.get("homeAsUpShouldGoToFront");
        __outBundle.putBoolean("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      } else {
        __outBundle.putBoolean("homeAsUpShouldGoToFront", false);
      }
      if (argumentMap.containsKey("contentUrl")) {
        String contentUrl = (String) argumentMap.get("contentUrl");
        __outBundle.putString("contentUrl", contentUrl);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getArticleId() {
      return (String) argumentMap.get("articleId");
    }

    @SuppressWarnings("unchecked")
    public int getArticleReleaseHour() {
      // The constructor always stores this key, so the unboxing cast always has an Integer to
      // unbox.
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
      // The short-circuit returns false for an absent key without unboxing a null, which matches
      // the default written by getArguments.
      return argumentMap.containsKey("homeAsUpShouldGoToFront") && (boolean) argumentMap.get("homeAsUpShouldGoToFront");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getContentUrl() {
      return (String) argumentMap.get("contentUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplitArticleFragmentToArticleFragment that = (ActionSplitArticleFragmentToArticleFragment) object;
      if (argumentMap.containsKey("articleId") != that.argumentMap.containsKey("articleId")) {
        return false;
      }
      // Null-safe string comparison: two nulls count as equal and a single null counts as a
      // difference.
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
      // Presence is compared before value. For example, one action with
      // setHomeAsUpShouldGoToFront(false) and another where it was never called both return false
      // from the getter, but they are not equal.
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

    @Override
    public int hashCode() {
      // Folds each value with the usual multiply-by-31 step but ignores whether a key is present.
      // The two actions in the example above are therefore unequal yet have the same hash, which
      // the equals and hashCode contract allows.
      int result = 1;
      result = 31 * result + (getArticleId() != null ? getArticleId().hashCode() : 0);
      result = 31 * result + getArticleReleaseHour();
      result = 31 * result + getGradientStartColor();
      result = 31 * result + getGradientEndColor();
      // A boolean adds 1 for true and 0 for false.
      result = 31 * result + (getHomeAsUpShouldGoToFront() ? 1 : 0);
      result = 31 * result + (getContentUrl() != null ? getContentUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads every value through the getters, so an unset homeAsUpShouldGoToFront prints as
      // false.
      return "ActionSplitArticleFragmentToArticleFragment(actionId=" + getActionId() + "){"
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
   * Action to the profile screen, whose only argument is optional, so the map starts empty.
   */
  public static class ActionSplitArticleFragmentToProfileFragment implements NavDirections {
    private final HashMap argumentMap = new HashMap();

    private ActionSplitArticleFragmentToProfileFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplitArticleFragmentToProfileFragment setPreselectedItem(int preselectedItem) {
      this.argumentMap.put("preselectedItem", preselectedItem);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_splitArticleFragment_to_profileFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // When preselectedItem is absent, -1 is written. getPreselectedItem returns the same
      // default, so the getter and the Bundle agree.
      if (argumentMap.containsKey("preselectedItem")) {
        int preselectedItem = (int) argumentMap.get("preselectedItem");
        __outBundle.putInt("preselectedItem", preselectedItem);
      } else {
        __outBundle.putInt("preselectedItem", -1);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getPreselectedItem() {
      return argumentMap.containsKey("preselectedItem") ? (int) argumentMap.get("preselectedItem") : -1;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplitArticleFragmentToProfileFragment that = (ActionSplitArticleFragmentToProfileFragment) object;
      // setPreselectedItem(-1) and never calling it give the same getter value and the same hash,
      // but this presence check makes the two actions unequal.
      if (argumentMap.containsKey("preselectedItem") != that.argumentMap.containsKey("preselectedItem")) {
        return false;
      }
      if (getPreselectedItem() != that.getPreselectedItem()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The getter supplies -1 for an absent value, so an unset action hashes as if -1 had been
      // set.
      result = 31 * result + getPreselectedItem();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplitArticleFragmentToProfileFragment(actionId=" + getActionId() + "){"
          + "preselectedItem=" + getPreselectedItem()
          + "}";
    }
  }

  /**
   * Self-navigation action with two required strings and an optional homeAsUpShouldGoToFront flag
   * that defaults to false.
   */
  public static class ActionSplitArticleFragmentSelf implements NavDirections {
    private final HashMap argumentMap = new HashMap();

    private ActionSplitArticleFragmentSelf(@NonNull String splitArticleId,
        @NonNull String splitArticleType) {
      // The checks are interleaved with the puts. If splitArticleType is null, splitArticleId has
      // already been stored, but the exception discards the object before anyone can use it.
      if (splitArticleId == null) {
        throw new IllegalArgumentException("Argument \"splitArticleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleId", splitArticleId);
      if (splitArticleType == null) {
        throw new IllegalArgumentException("Argument \"splitArticleType\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleType", splitArticleType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplitArticleFragmentSelf setSplitArticleId(@NonNull String splitArticleId) {
      // The setter repeats the constructor's null rule, so the map never holds a null for this
      // key.
      if (splitArticleId == null) {
        throw new IllegalArgumentException("Argument \"splitArticleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleId", splitArticleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplitArticleFragmentSelf setSplitArticleType(@NonNull String splitArticleType) {
      if (splitArticleType == null) {
        throw new IllegalArgumentException("Argument \"splitArticleType\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleType", splitArticleType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplitArticleFragmentSelf setHomeAsUpShouldGoToFront(boolean homeAsUpShouldGoToFront) {
      this.argumentMap.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_splitArticleFragment_self;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (argumentMap.containsKey("splitArticleId")) {
        String splitArticleId = (String) argumentMap.get("splitArticleId");
        __outBundle.putString("splitArticleId", splitArticleId);
      }
      if (argumentMap.containsKey("splitArticleType")) {
        String splitArticleType = (String) argumentMap.get("splitArticleType");
        __outBundle.putString("splitArticleType", splitArticleType);
      }
      // Same default as the other action: false is written whenever the flag was never set.
      if (argumentMap.containsKey("homeAsUpShouldGoToFront")) {
        boolean homeAsUpShouldGoToFront = (boolean) argumentMap.get("homeAsUpShouldGoToFront");
        __outBundle.putBoolean("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      } else {
        __outBundle.putBoolean("homeAsUpShouldGoToFront", false);
      }
      return __outBundle;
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
      // Absent means false, which matches the Bundle default and avoids unboxing a null.
      return argumentMap.containsKey("homeAsUpShouldGoToFront") && (boolean) argumentMap.get("homeAsUpShouldGoToFront");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplitArticleFragmentSelf that = (ActionSplitArticleFragmentSelf) object;
      if (argumentMap.containsKey("splitArticleId") != that.argumentMap.containsKey("splitArticleId")) {
        return false;
      }
      // Presence was checked just above, so this compares the stored strings with null-safe
      // equality.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Both strings are always non-null by the constructor and setter checks, so the 0 fallback
      // is never used in practice.
      result = 31 * result + (getSplitArticleId() != null ? getSplitArticleId().hashCode() : 0);
      result = 31 * result + (getSplitArticleType() != null ? getSplitArticleType().hashCode() : 0);
      result = 31 * result + (getHomeAsUpShouldGoToFront() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplitArticleFragmentSelf(actionId=" + getActionId() + "){"
          + "splitArticleId=" + getSplitArticleId()
          + ", splitArticleType=" + getSplitArticleType()
          + ", homeAsUpShouldGoToFront=" + getHomeAsUpShouldGoToFront()
          + "}";
    }
  }
}
