/*
 * Builds the navigation actions that leave the article screen, each of which packs its arguments
 * into a Bundle for the navigation library. The static factories either construct one of three
 * nested action classes or pass the call on to FuwNavGraphDirections for the global actions. Each
 * nested class keeps its values in its own HashMap keyed by argument name. Its setters write to
 * that map and return the same object, so calls can be chained, and getArguments reads the map
 * when navigation happens, filling in defaults for keys that were never set. Required string
 * arguments are checked for null as they come in, so a null value fails when the action is built
 * rather than when it is used.
 */
package ch.brivetro.fuw.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ch.brivetro.fuw.FuwNavGraphDirections;
import ch.brivetro.fuw.R;

import java.util.HashMap;

public class ArticleFragmentDirections {
  /**
   * Private, so the class only groups the static factories and is never instantiated.
   */
  private ArticleFragmentDirections() {
  }

  /**
   * Fixes all five arguments up front. homeAsUpShouldGoToFront is left unset and can be added with
   * its setter on the returned object. A null articleId throws IllegalArgumentException from the
   * constructor.
   */
  @NonNull
  public static ActionArticleFragmentSelf actionArticleFragmentSelf(@NonNull String articleId,
      int articleReleaseHour, int gradientStartColor, int gradientEndColor,
      @Nullable String contentUrl) {
    return new ActionArticleFragmentSelf(articleId, articleReleaseHour, gradientStartColor, gradientEndColor, contentUrl);
  }

  /**
   * No argument is required. preselectedItem can be set on the returned object and otherwise
   * defaults to -1 when the Bundle is built.
   */
  @NonNull
  public static ActionArticleFragmentToProfileFragment actionArticleFragmentToProfileFragment() {
    return new ActionArticleFragmentToProfileFragment();
  }

  /**
   * Both strings must be non-null; the constructor throws IllegalArgumentException for either one.
   */
  @NonNull
  public static ActionArticleFragmentToSplitArticleFragment actionArticleFragmentToSplitArticleFragment(
      @NonNull String splitArticleId, @NonNull String splitArticleType) {
    return new ActionArticleFragmentToSplitArticleFragment(splitArticleId, splitArticleType);
  }

  /**
   * The global actions are passed straight on to FuwNavGraphDirections, so the article screen can
   * reach them by the same names as its own actions. This method adds no checks of its own.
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
   * Returns the plain NavDirections type, unlike the other delegating factories, so through this
   * type callers see only the action id and the arguments.
   */
  @NonNull
  public static NavDirections actionGlobalVersionBlockerFragment() {
    return FuwNavGraphDirections.actionGlobalVersionBlockerFragment();
  }

  /**
   * Navigates from one article to another article on the same screen. Equality and hashing cover
   * every argument plus the action id.
   */
  public static class ActionArticleFragmentSelf implements NavDirections {
    /**
     * Raw map from argument name to boxed value. A key is absent only when its value was never
     * set, and getArguments uses this to tell an unset flag from an explicit false. Here the
     * constructor puts five keys, so only homeAsUpShouldGoToFront can be missing.
     */
    private final HashMap argumentMap = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionArticleFragmentSelf(@NonNull String articleId, int articleReleaseHour,
        int gradientStartColor, int gradientEndColor, @Nullable String contentUrl) {
      // Enforces at run time what @NonNull only annotates, so getArticleId never returns null on a
      // constructed instance; setArticleId keeps the same rule.
      if (articleId == null) {
        throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("articleId", articleId);
      // ints are autoboxed to Integer in the raw map. The int getters unbox them again, and that
      // never meets null, because these keys are always filled here.
      this.argumentMap.put("articleReleaseHour", articleReleaseHour);
      this.argumentMap.put("gradientStartColor", gradientStartColor);
      this.argumentMap.put("gradientEndColor", gradientEndColor);
      // contentUrl is stored even when it is null, so the key is always present and getArguments
      // passes it on as an explicit null string.
      this.argumentMap.put("contentUrl", contentUrl);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentSelf setArticleId(@NonNull String articleId) {
      if (articleId == null) {
        throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("articleId", articleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentSelf setArticleReleaseHour(int articleReleaseHour) {
      this.argumentMap.put("articleReleaseHour", articleReleaseHour);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentSelf setGradientStartColor(int gradientStartColor) {
      this.argumentMap.put("gradientStartColor", gradientStartColor);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentSelf setGradientEndColor(int gradientEndColor) {
      this.argumentMap.put("gradientEndColor", gradientEndColor);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentSelf setHomeAsUpShouldGoToFront(boolean homeAsUpShouldGoToFront) {
      // This setter is the only way to set this flag. Until it is called, getArguments writes
      // false for it.
      this.argumentMap.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentSelf setContentUrl(@Nullable String contentUrl) {
      this.argumentMap.put("contentUrl", contentUrl);
      return this;
    }

    @Override
    public int getActionId() {
      // Identifies this action in the navigation graph; equals and hashCode also include it.
      return R.id.action_articleFragment_self;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing the action afterwards does not alter a
      // Bundle that was already handed out.
      Bundle __result = new Bundle();
      // Every key is checked before it is read. In this class only the homeAsUpShouldGoToFront
      // check can fail, because the constructor fills the rest.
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
        // Writes false explicitly so the destination always finds the key, even if the setter was
        // never called.
        __result.putBoolean("homeAsUpShouldGoToFront", false);
      }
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

    @SuppressWarnings("unchecked")
    public int getArticleReleaseHour() {
      // The cast from Object to int unboxes the stored Integer and depends on the constructor
      // having put this key.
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
     * Unless setHomeAsUpShouldGoToFront was called, this gives false, the default that
     * getArguments uses.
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

    @Override
    public boolean equals(Object object) {
      // Compares argument by argument, first whether each key is present on both sides, then its
      // value, and last the action id. An action whose flag was never set therefore differs from
      // one with the flag set to false, although both give the same Bundle.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionArticleFragmentSelf that = (ActionArticleFragmentSelf) object;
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
      // contentUrl may be null, so the comparison is null-safe: two nulls match, and null against
      // a value does not.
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
      // Folds each value into a running total with multiplier 31, in the same order as equals. An
      // unset flag hashes like an explicit false, so two actions that equals tells apart can share
      // a hash code, which the hashCode contract allows.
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

    @Override
    public String toString() {
      // Reads through the getters, so an unset flag prints as false.
      return "ActionArticleFragmentSelf(actionId=" + getActionId() + "){"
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
   * Moves from the article screen to the split-article screen. Both string arguments are required
   * and the flag is optional.
   */
  public static class ActionArticleFragmentToSplitArticleFragment implements NavDirections {
    private final HashMap argumentMap = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionArticleFragmentToSplitArticleFragment(@NonNull String splitArticleId,
        @NonNull String splitArticleType) {
      if (splitArticleId == null) {
        throw new IllegalArgumentException("Argument \"splitArticleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleId", splitArticleId);
      // Each argument is checked just before it is stored. A null splitArticleType throws after
      // splitArticleId has been put, but the exception ends construction, so no half-filled object
      // reaches a caller.
      if (splitArticleType == null) {
        throw new IllegalArgumentException("Argument \"splitArticleType\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleType", splitArticleType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentToSplitArticleFragment setSplitArticleId(
        @NonNull String splitArticleId) {
      if (splitArticleId == null) {
        throw new IllegalArgumentException("Argument \"splitArticleId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleId", splitArticleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentToSplitArticleFragment setSplitArticleType(
        @NonNull String splitArticleType) {
      if (splitArticleType == null) {
        throw new IllegalArgumentException("Argument \"splitArticleType\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("splitArticleType", splitArticleType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentToSplitArticleFragment setHomeAsUpShouldGoToFront(
        boolean homeAsUpShouldGoToFront) {
      // Optional, as in the self action. When it is never set, getArguments writes false.
      this.argumentMap.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_articleFragment_to_splitArticleFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both string keys are always present here because the constructor requires them; only the
      // flag can fall through to its default branch.
      if (argumentMap.containsKey("splitArticleId")) {
        String splitArticleId = (String) argumentMap.get("splitArticleId");
        __result.putString("splitArticleId", splitArticleId);
      }
      if (argumentMap.containsKey("splitArticleType")) {
        String splitArticleType = (String) argumentMap.get("splitArticleType");
        __result.putString("splitArticleType", splitArticleType);
      }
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

    /**
     * Same rule as the article self action: if the setter was never called, this gives false.
     */
    @SuppressWarnings("unchecked")
    public boolean getHomeAsUpShouldGoToFront() {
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
      ActionArticleFragmentToSplitArticleFragment that = (ActionArticleFragmentToSplitArticleFragment) object;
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

    @Override
    public int hashCode() {
      int result = 1;
      // Each string adds its own hash code, or 0 for null, and the flag adds 1 or 0.
      result = 31 * result + (getSplitArticleId() != null ? getSplitArticleId().hashCode() : 0);
      result = 31 * result + (getSplitArticleType() != null ? getSplitArticleType().hashCode() : 0);
      result = 31 * result + (getHomeAsUpShouldGoToFront() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionArticleFragmentToSplitArticleFragment(actionId=" + getActionId() + "){"
          + "splitArticleId=" + getSplitArticleId()
          + ", splitArticleType=" + getSplitArticleType()
          + ", homeAsUpShouldGoToFront=" + getHomeAsUpShouldGoToFront()
          + "}";
    }
  }

  /**
   * Opens the profile screen with one optional int argument, preselectedItem.
   */
  public static class ActionArticleFragmentToProfileFragment implements NavDirections {
    private final HashMap argumentMap = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionArticleFragmentToProfileFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentToProfileFragment setPreselectedItem(int preselectedItem) {
      this.argumentMap.put("preselectedItem", preselectedItem);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_articleFragment_to_profileFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("preselectedItem")) {
        int preselectedItem = (int) argumentMap.get("preselectedItem");
        __result.putInt("preselectedItem", preselectedItem);
      } else {
        // -1 is written whenever the setter was not called, so the destination always receives the
        // key.
        __result.putInt("preselectedItem", -1);
      }
      return __result;
    }

    /**
     * Gives the -1 default of getArguments unless setPreselectedItem was called.
     */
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
      ActionArticleFragmentToProfileFragment that = (ActionArticleFragmentToProfileFragment) object;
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
      // Example: with preselectedItem unset, getPreselectedItem gives -1, so result becomes 31 * 1
      // + (-1) = 30 and then 31 * 30 + actionId = 930 + actionId. Any overflow wraps silently
      // under int arithmetic.
      result = 31 * result + getPreselectedItem();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionArticleFragmentToProfileFragment(actionId=" + getActionId() + "){"
          + "preselectedItem=" + getPreselectedItem()
          + "}";
    }
  }
}
