/*
 * Carries the three navigation arguments of the split-article screen: two required non-null
 * strings, splitArticleId and splitArticleType, and an optional boolean homeAsUpShouldGoToFront
 * that defaults to false. Values sit in a raw HashMap keyed by argument name and are filled by
 * fromBundle, fromSavedStateHandle or the nested Builder. Both readers reject a missing or null
 * string with IllegalArgumentException, checking the id before the type, and fall back to false
 * for the flag. The writers copy the strings only when present and always write the flag, so a
 * bundle round trip keeps all three values.
 */
package ch.brivetro.fuw.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SplitArticleFragmentArgs implements NavArgs {
  /**
   * Holds a String for each id key and a boxed Boolean for the flag. Each getter casts back.
   */
  private final HashMap values = new HashMap();

  private SplitArticleFragmentArgs() {
  }

  private SplitArticleFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SplitArticleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SplitArticleFragmentArgs __result = new SplitArticleFragmentArgs();
    // The loader is set before the first read, so any parcelled value in the bundle resolves
    // against this class's loader.
    bundle.setClassLoader(SplitArticleFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("splitArticleId")) {
      String splitArticleId;
      splitArticleId = bundle.getString("splitArticleId");
      // Bundle.getString yields null both for a stored null and for a value of another type, so
      // either case is rejected here.
      if (splitArticleId == null) {
        throw new IllegalArgumentException("Argument \"splitArticleId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("splitArticleId", splitArticleId);
    } else {
      // The id is checked first. A bundle that lacks both strings reports the missing id and never
      // reaches the type check.
      throw new IllegalArgumentException("Required argument \"splitArticleId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("splitArticleType")) {
      String splitArticleType;
      splitArticleType = bundle.getString("splitArticleType");
      if (splitArticleType == null) {
        throw new IllegalArgumentException("Argument \"splitArticleType\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("splitArticleType", splitArticleType);
    } else {
      throw new IllegalArgumentException("Required argument \"splitArticleType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("homeAsUpShouldGoToFront")) {
      boolean homeAsUpShouldGoToFront;
      homeAsUpShouldGoToFront = bundle.getBoolean("homeAsUpShouldGoToFront");
      __result.values.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
    } else {
      // The absent flag is stored as false rather than left out, so args read from a bundle always
      // contain all three keys.
      __result.values.put("homeAsUpShouldGoToFront", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SplitArticleFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SplitArticleFragmentArgs __result = new SplitArticleFragmentArgs();
    if (savedStateHandle.contains("splitArticleId")) {
      String splitArticleId;
      // SavedStateHandle.get is generic, and the assignment casts the stored object to String. A
      // value of another type fails with ClassCastException before the null check.
      splitArticleId = savedStateHandle.get("splitArticleId");
      if (splitArticleId == null) {
        throw new IllegalArgumentException("Argument \"splitArticleId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("splitArticleId", splitArticleId);
    } else {
      throw new IllegalArgumentException("Required argument \"splitArticleId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("splitArticleType")) {
      String splitArticleType;
      splitArticleType = savedStateHandle.get("splitArticleType");
      if (splitArticleType == null) {
        throw new IllegalArgumentException("Argument \"splitArticleType\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("splitArticleType", splitArticleType);
    } else {
      throw new IllegalArgumentException("Required argument \"splitArticleType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("homeAsUpShouldGoToFront")) {
      boolean homeAsUpShouldGoToFront;
      // The boxed value is unboxed into a primitive boolean when assigned.
      homeAsUpShouldGoToFront = savedStateHandle.get("homeAsUpShouldGoToFront");
      __result.values.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
    } else {
      __result.values.put("homeAsUpShouldGoToFront", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSplitArticleId() {
    // Never null for any instance made by the shown paths: the readers throw unless the string is
    // present and non-null, and the Builder constructors and setters reject null.
    return (String) values.get("splitArticleId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSplitArticleType() {
    return (String) values.get("splitArticleType");
  }

  @SuppressWarnings("unchecked")
  public boolean getHomeAsUpShouldGoToFront() {
    // containsKey guards the unboxing. Args from a Builder whose flag setter was never called
    // return false instead of failing on a null.
    return values.containsKey("homeAsUpShouldGoToFront") && (boolean) values.get("homeAsUpShouldGoToFront");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SplitArticleFragmentArgs that = (SplitArticleFragmentArgs) object;
    // Key presence is compared before values. For the flag this means Builder-built args without
    // it and reader-built args holding false are not equal, even though both getters return false.
    if (values.containsKey("splitArticleId") != that.values.containsKey("splitArticleId")) {
      return false;
    }
    // Null-safe string comparison. Either side may be null only if the map lacks the key.
    if (getSplitArticleId() != null ? !getSplitArticleId().equals(that.getSplitArticleId()) : that.getSplitArticleId() != null) {
      return false;
    }
    if (values.containsKey("splitArticleType") != that.values.containsKey("splitArticleType")) {
      return false;
    }
    if (getSplitArticleType() != null ? !getSplitArticleType().equals(that.getSplitArticleType()) : that.getSplitArticleType() != null) {
      return false;
    }
    if (values.containsKey("homeAsUpShouldGoToFront") != that.values.containsKey("homeAsUpShouldGoToFront")) {
      return false;
    }
    if (getHomeAsUpShouldGoToFront() != that.getHomeAsUpShouldGoToFront()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier fold in int arithmetic, which wraps on overflow. With id hash a, type
    // hash b and flag true, the result is 29792 + 961a + 31b.
    result = 31 * result + (getSplitArticleId() != null ? getSplitArticleId().hashCode() : 0);
    result = 31 * result + (getSplitArticleType() != null ? getSplitArticleType().hashCode() : 0);
    result = 31 * result + (getHomeAsUpShouldGoToFront() ? 1 : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // There is no else branch for the strings, so a missing string leaves the key out instead of
    // writing a default. In practice every instance holds both strings.
    if (values.containsKey("splitArticleId")) {
      String splitArticleId = (String) values.get("splitArticleId");
      __result.putString("splitArticleId", splitArticleId);
    }
    if (values.containsKey("splitArticleType")) {
      String splitArticleType = (String) values.get("splitArticleType");
      __result.putString("splitArticleType", splitArticleType);
    }
    if (values.containsKey("homeAsUpShouldGoToFront")) {
      boolean homeAsUpShouldGoToFront = (boolean) values.get("homeAsUpShouldGoToFront");
      __result.putBoolean("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
    } else {
      // The flag is always written, so reading this bundle back yields the same value and never
      // fails on the optional key.
      __result.putBoolean("homeAsUpShouldGoToFront", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle: strings are set only when present, and the flag is always set.
    if (values.containsKey("splitArticleId")) {
      String splitArticleId = (String) values.get("splitArticleId");
      __result.set("splitArticleId", splitArticleId);
    }
    if (values.containsKey("splitArticleType")) {
      String splitArticleType = (String) values.get("splitArticleType");
      __result.set("splitArticleType", splitArticleType);
    }
    if (values.containsKey("homeAsUpShouldGoToFront")) {
      boolean homeAsUpShouldGoToFront = (boolean) values.get("homeAsUpShouldGoToFront");
      __result.set("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
    } else {
      __result.set("homeAsUpShouldGoToFront", false);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "SplitArticleFragmentArgs{"
        + "splitArticleId=" + getSplitArticleId()
        + ", splitArticleType=" + getSplitArticleType()
        + ", homeAsUpShouldGoToFront=" + getHomeAsUpShouldGoToFront()
        + "}";
  }

  /**
   * Assembles args directly. The required strings must come from a constructor, and the flag stays
   * absent unless it is set explicitly.
   */
  public static final class Builder {
    private final HashMap values = new HashMap();

    /**
     * Copies all entries of the original, including whether the flag key exists.
     */
    public Builder(@NonNull SplitArticleFragmentArgs original) {
      this.values.putAll(original.values);
    }

    /**
     * The id is validated and stored before the type is checked. A null type still throws, and no
     * builder is returned.
     */
    public Builder(@NonNull String splitArticleId, @NonNull String splitArticleType) {
      if (splitArticleId == null) {
        throw new IllegalArgumentException("Argument \"splitArticleId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("splitArticleId", splitArticleId);
      if (splitArticleType == null) {
        throw new IllegalArgumentException("Argument \"splitArticleType\" is marked as non-null but was passed a null value.");
      }
      this.values.put("splitArticleType", splitArticleType);
    }

    @NonNull
    public SplitArticleFragmentArgs build() {
      // The private constructor copies this map with putAll, so changing the builder afterwards
      // does not affect args that were already built.
      SplitArticleFragmentArgs result = new SplitArticleFragmentArgs(values);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSplitArticleId(@NonNull String splitArticleId) {
      // Same null check as the constructor. A rejected value leaves the previous id in place.
      if (splitArticleId == null) {
        throw new IllegalArgumentException("Argument \"splitArticleId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("splitArticleId", splitArticleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSplitArticleType(@NonNull String splitArticleType) {
      if (splitArticleType == null) {
        throw new IllegalArgumentException("Argument \"splitArticleType\" is marked as non-null but was passed a null value.");
      }
      this.values.put("splitArticleType", splitArticleType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setHomeAsUpShouldGoToFront(boolean homeAsUpShouldGoToFront) {
      // Stored boxed. Calling this once makes the key present, which affects equals as described
      // above.
      this.values.put("homeAsUpShouldGoToFront", homeAsUpShouldGoToFront);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSplitArticleId() {
      return (String) values.get("splitArticleId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSplitArticleType() {
      return (String) values.get("splitArticleType");
    }

    @SuppressWarnings("unchecked")
    public boolean getHomeAsUpShouldGoToFront() {
      // Returns false until setHomeAsUpShouldGoToFront is called, unless the builder was copied
      // from args that already hold the flag.
      return values.containsKey("homeAsUpShouldGoToFront") && (boolean) values.get("homeAsUpShouldGoToFront");
    }
  }
}
