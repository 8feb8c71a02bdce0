/*
 * Holds an article screen's navigation arguments as one map keyed by argument name, and converts
 * them to and from a Bundle or a SavedStateHandle. The two factories check that all five required
 * keys are present and that articleId is non-null, and they default homeAsUpShouldGoToFront to
 * false. The two writers emit the same keys, so their output can be read back by the matching
 * factory. The nested Builder fills its own map, and build() copies it into a new instance.
 * Equality checks, key by key, both whether the key is present and what its value is.
 */
package ch.brivetro.fuw.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ArticleFragmentArgs implements NavArgs {
  /**
   * Values are boxed Integer, Boolean or String, and contentUrl may map to null. Entries are put
   * only while an instance is being built by the factories or the Builder, and no outer-class
   * method changes them afterwards.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the factories, which then put each validated entry directly into the new instance's
   * map.
   */
  private ArticleFragmentArgs() {
  }

  /**
   * Copies the entries, so later Builder setter calls do not reach an instance that was already
   * built.
   */
  private ArticleFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ArticleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ArticleFragmentArgs __result = new ArticleFragmentArgs();
    // Sets the loader before any read, because reading a bundle unparcels it and that uses this
    // class loader.
    bundle.setClassLoader(ArticleFragmentArgs.class.getClassLoader());
    // articleId must be present and non-null: a key that maps to null fails just like a missing
    // key.
    if (bundle.containsKey("articleId")) {
      String articleId;
      articleId = bundle.getString("articleId");
      if (articleId == null) {
        throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("articleId", articleId);
    } else {
      throw new IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("articleReleaseHour")) {
      int articleReleaseHour;
      // getInt gives 0 when the key holds a value of another type, so presence alone does not
      // guarantee a stored int.
      articleReleaseHour = bundle.getInt("articleReleaseHour");
      __result.arguments.put("articleReleaseHour", articleReleaseHour);
    } else {
      throw new IllegalArgumentException("Required argument \"articleReleaseHour\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("gradientStartColor")) {
      int gradientStartColor;
      gradientStartColor = bundle.getInt("gradientStartColor");
      __result.arguments.put("gradientStartColor", gradientStartColor);
    } else {
      throw new IllegalArgumentException("Required argument \"gradientStartColor\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("gradientEndColor")) {
      int gradientEndColor;
      gradientEndColor = bundle.getInt("gradientEndColor");
      __result.arguments.put("gradientEndColor", gradientEndColor);
    } else {
      throw new IllegalArgumentException("Required argument \"gradientEndColor\" is missing and does not have an android:defaultValue");
    }
    // The only optional argument: when it is absent, false is stored explicitly instead of
    // throwing.
    if (bundle.containsKey("homeAsUpShouldGoToFront")) {
      boolean homeAsUpShouldGoToFront;
      homeAsUpShouldGoToFront = bundle.getBoolean("homeAsUpShouldGoToFront");
      __result.arguments.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
    } else {
      __result.arguments.put("homeAsUpShouldGoToFront", false);
    }
    // contentUrl must be present, but its value may be null, because getString returns null for a
    // null entry and no null check follows.
    if (bundle.containsKey("contentUrl")) {
      String contentUrl;
      contentUrl = bundle.getString("contentUrl");
      __result.arguments.put("contentUrl", contentUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"contentUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ArticleFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Same rules as fromBundle, with no class loader step. Each value is read through the untyped
    // get(), so a null stored for an int or boolean key fails with NullPointerException when
    // unboxed, and a value of the wrong type fails with ClassCastException.
    ArticleFragmentArgs __result = new ArticleFragmentArgs();
    if (savedStateHandle.contains("articleId")) {
      String articleId;
      articleId = savedStateHandle.get("articleId");
      if (articleId == null) {
        throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("articleId", articleId);
    } else {
      throw new IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("articleReleaseHour")) {
      int articleReleaseHour;
      articleReleaseHour = savedStateHandle.get("articleReleaseHour");
      __result.arguments.put("articleReleaseHour", articleReleaseHour);
    } else {
      throw new IllegalArgumentException("Required argument \"articleReleaseHour\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("gradientStartColor")) {
      int gradientStartColor;
      gradientStartColor = savedStateHandle.get("gradientStartColor");
      __result.arguments.put("gradientStartColor", gradientStartColor);
    } else {
      throw new IllegalArgumentException("Required argument \"gradientStartColor\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("gradientEndColor")) {
      int gradientEndColor;
      gradientEndColor = savedStateHandle.get("gradientEndColor");
      __result.arguments.put("gradientEndColor", gradientEndColor);
    } else {
      throw new IllegalArgumentException("Required argument \"gradientEndColor\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("homeAsUpShouldGoToFront")) {
      boolean homeAsUpShouldGoToFront;
      // Unboxes the stored Boolean, so a null entry throws here rather than falling back to false.
      homeAsUpShouldGoToFront = savedStateHandle.get("homeAsUpShouldGoToFront");
      __result.arguments.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
    } else {
      __result.arguments.put("homeAsUpShouldGoToFront", false);
    }
    if (savedStateHandle.contains("contentUrl")) {
      String contentUrl;
      contentUrl = savedStateHandle.get("contentUrl");
      __result.arguments.put("contentUrl", contentUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"contentUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getArticleId() {
    // Non-null for any instance made by the factories or the Builder, since each of them rejects a
    // null articleId.
    return (String) arguments.get("articleId");
  }

  @SuppressWarnings("unchecked")
  public int getArticleReleaseHour() {
    // Unboxes the stored Integer, which each factory and each Builder constructor puts.
    return (int) arguments.get("articleReleaseHour");
  }

  @SuppressWarnings("unchecked")
  public int getGradientStartColor() {
    return (int) arguments.get("gradientStartColor");
  }

  @SuppressWarnings("unchecked")
  public int getGradientEndColor() {
    return (int) arguments.get("gradientEndColor");
  }

  @SuppressWarnings("unchecked")
  public boolean getHomeAsUpShouldGoToFront() {
    // The containsKey guard is needed because the Builder's five-argument constructor never puts
    // this key. For example, new Builder("a", 7, 1, 2, null).build() returns false here.
    return arguments.containsKey("homeAsUpShouldGoToFront") && (boolean) arguments.get("homeAsUpShouldGoToFront");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getContentUrl() {
    // May be null, since both the factories and the Builder accept a null contentUrl.
    return (String) arguments.get("contentUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Only keys present in the map are written, except homeAsUpShouldGoToFront, which is always
    // written and falls back to false. Reading the result with fromBundle therefore always yields
    // an explicit entry for it.
    Bundle __result = new Bundle();
    if (arguments.containsKey("articleId")) {
      String articleId = (String) arguments.get("articleId");
      __result.putString("articleId", articleId);
    }
    if (arguments.containsKey("articleReleaseHour")) {
      int articleReleaseHour = (int) arguments.get("articleReleaseHour");
      __result.putInt("articleReleaseHour", articleReleaseHour);
    }
    if (arguments.containsKey("gradientStartColor")) {
      int gradientStartColor = (int) arguments.get("gradientStartColor");
      __result.putInt("gradientStartColor", gradientStartColor);
    }
    if (arguments.containsKey("gradientEndColor")) {
      int gradientEndColor = (int) arguments.get("gradientEndColor");
      __result.putInt("gradientEndColor", gradientEndColor);
    }
    if (arguments.containsKey("homeAsUpShouldGoToFront")) {
      boolean homeAsUpShouldGoToFront = (boolean) arguments.get("homeAsUpShouldGoToFront");
      __result.putBoolean("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
    } else {
      __result.putBoolean("homeAsUpShouldGoToFront", false);
    }
    if (arguments.containsKey("contentUrl")) {
      String contentUrl = (String) arguments.get("contentUrl");
      // A null contentUrl is still written as an entry, so the key stays present and fromBundle
      // accepts it on the way back.
      __result.putString("contentUrl", contentUrl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, so fromSavedStateHandle accepts the result under the same
    // rules.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("articleId")) {
      String articleId = (String) arguments.get("articleId");
      __result.set("articleId", articleId);
    }
    if (arguments.containsKey("articleReleaseHour")) {
      int articleReleaseHour = (int) arguments.get("articleReleaseHour");
      __result.set("articleReleaseHour", articleReleaseHour);
    }
    if (arguments.containsKey("gradientStartColor")) {
      int gradientStartColor = (int) arguments.get("gradientStartColor");
      __result.set("gradientStartColor", gradientStartColor);
    }
    if (arguments.containsKey("gradientEndColor")) {
      int gradientEndColor = (int) arguments.get("gradientEndColor");
      __result.set("gradientEndColor", gradientEndColor);
    }
    if (arguments.containsKey("homeAsUpShouldGoToFront")) {
      boolean homeAsUpShouldGoToFront = (boolean) arguments.get("homeAsUpShouldGoToFront");
      __result.set("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
    } else {
      __result.set("homeAsUpShouldGoToFront", false);
    }
    if (arguments.containsKey("contentUrl")) {
      String contentUrl = (String) arguments.get("contentUrl");
      __result.set("contentUrl", contentUrl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Compares exact classes rather than using instanceof, so only another ArticleFragmentArgs can
    // be equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ArticleFragmentArgs that = (ArticleFragmentArgs) object;
    // Each key is compared first by presence, then by value. For example, an instance with no
    // homeAsUpShouldGoToFront entry does not equal one holding an explicit false, even though both
    // getters return false.
    if (arguments.containsKey("articleId") != that.arguments.containsKey("articleId")) {
      return false;
    }
    // Compares articleId in a null-aware way: two nulls are equal, and one null with one non-null
    // is not.
    if (getArticleId() != null ? !getArticleId().equals(that.getArticleId()) : that.getArticleId() != null) {
      return false;
    }
    if (arguments.containsKey("articleReleaseHour") != that.arguments.containsKey("articleReleaseHour")) {
      return false;
    }
    if (getArticleReleaseHour() != that.getArticleReleaseHour()) {
      return false;
    }
    if (arguments.containsKey("gradientStartColor") != that.arguments.containsKey("gradientStartColor")) {
      return false;
    }
    if (getGradientStartColor() != that.getGradientStartColor()) {
      return false;
    }
    if (arguments.containsKey("gradientEndColor") != that.arguments.containsKey("gradientEndColor")) {
      return false;
    }
    if (getGradientEndColor() != that.getGradientEndColor()) {
      return false;
    }
    if (arguments.containsKey("homeAsUpShouldGoToFront") != that.arguments.containsKey("homeAsUpShouldGoToFront")) {
      return false;
    }
    if (getHomeAsUpShouldGoToFront() != that.getHomeAsUpShouldGoToFront()) {
      return false;
    }
    if (arguments.containsKey("contentUrl") != that.arguments.containsKey("contentUrl")) {
      return false;
    }
    if (getContentUrl() != null ? !getContentUrl().equals(that.getContentUrl()) : that.getContentUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the getter values with the usual multiplier of 31, boolean counting as 1 or 0.
    // Equal instances always have equal getter values, so their hashes match. For example, a null
    // articleId, zero ints, false and a null contentUrl give 31^6 = 887503681.
    result = 31 * result + (getArticleId() != null ? getArticleId().hashCode() : 0);
    result = 31 * result + getArticleReleaseHour();
    result = 31 * result + getGradientStartColor();
    result = 31 * result + getGradientEndColor();
    result = 31 * result + (getHomeAsUpShouldGoToFront() ? 1 : 0);
    result = 31 * result + (getContentUrl() != null ? getContentUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so a missing homeAsUpShouldGoToFront shows as false and a null
    // contentUrl shows as "null".
    return "ArticleFragmentArgs{"
        + "articleId=" + getArticleId()
        + ", articleReleaseHour=" + getArticleReleaseHour()
        + ", gradientStartColor=" + getGradientStartColor()
        + ", gradientEndColor=" + getGradientEndColor()
        + ", homeAsUpShouldGoToFront=" + getHomeAsUpShouldGoToFront()
        + ", contentUrl=" + getContentUrl()
        + "}";
  }

  /**
   * Holds a mutable copy of the arguments. It can start either from an existing instance or from
   * the five required values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ArticleFragmentArgs original) {
      // Copies the original's entries, so setter calls on this Builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Puts no homeAsUpShouldGoToFront entry. Getters and toBundle treat that missing entry as
     * false until setHomeAsUpShouldGoToFront is called.
     */
    public Builder(@NonNull String articleId, int articleReleaseHour, int gradientStartColor,
        int gradientEndColor, @Nullable String contentUrl) {
      // Checked at runtime because the @NonNull annotation does not stop a caller from passing
      // null.
      if (articleId == null) {
        throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("articleId", articleId);
      this.arguments.put("articleReleaseHour", articleReleaseHour);
      this.arguments.put("gradientStartColor", gradientStartColor);
      this.arguments.put("gradientEndColor", gradientEndColor);
      this.arguments.put("contentUrl", contentUrl);
    }

    @NonNull
    public ArticleFragmentArgs build() {
      // The private constructor copies this map, so the Builder can keep being changed and reused
      // without affecting instances already built.
      ArticleFragmentArgs result = new ArticleFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setArticleId(@NonNull String articleId) {
      // Same runtime null rejection as the constructor, which keeps articleId non-null in every
      // built instance.
      if (articleId == null) {
        throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("articleId", articleId);
      return this;
    }

    @NonNull
    public Builder setArticleReleaseHour(int articleReleaseHour) {
      this.arguments.put("articleReleaseHour", articleReleaseHour);
      return this;
    }

    @NonNull
    public Builder setGradientStartColor(int gradientStartColor) {
      this.arguments.put("gradientStartColor", gradientStartColor);
      return this;
    }

    @NonNull
    public Builder setGradientEndColor(int gradientEndColor) {
      this.arguments.put("gradientEndColor", gradientEndColor);
      return this;
    }

    @NonNull
    public Builder setHomeAsUpShouldGoToFront(boolean homeAsUpShouldGoToFront) {
      this.arguments.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      return this;
    }

    @NonNull
    public Builder setContentUrl(@Nullable String contentUrl) {
      // Null is accepted and stored as an entry, which keeps the contentUrl key present for
      // toBundle and for equals.
      this.arguments.put("contentUrl", contentUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getArticleId() {
      return (String) arguments.get("articleId");
    }

    @SuppressWarnings("unchecked")
    public int getArticleReleaseHour() {
      return (int) arguments.get("articleReleaseHour");
    }

    @SuppressWarnings("unchecked")
    public int getGradientStartColor() {
      return (int) arguments.get("gradientStartColor");
    }

    @SuppressWarnings("unchecked")
    public int getGradientEndColor() {
      return (int) arguments.get("gradientEndColor");
    }

    @SuppressWarnings("unchecked")
    public boolean getHomeAsUpShouldGoToFront() {
      // Uses the same containsKey guard as the outer getter, because a Builder made by the
      // five-argument constructor has no entry for this key.
      return arguments.containsKey("homeAsUpShouldGoToFront") && (boolean) arguments.get("homeAsUpShouldGoToFront");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getContentUrl() {
      return (String) arguments.get("contentUrl");
    }
  }
}
