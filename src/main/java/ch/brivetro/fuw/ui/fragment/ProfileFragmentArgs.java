/*
 * Holds ProfileFragment's only navigation argument, the optional int preselectedItem, in a raw
 * HashMap keyed by the argument name. Instances come from a Bundle, a SavedStateHandle or the
 * nested Builder, and can be written back to either container. Every reader and writer treats a
 * missing value as -1, so a Bundle without the key becomes args holding -1.
 */
package ch.brivetro.fuw.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfileFragmentArgs implements NavArgs {
  /**
   * Entries are boxed Integers. Every read casts back to int.
   */
  private final HashMap values = new HashMap();

  private ProfileFragmentArgs() {
  }

  private ProfileFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileFragmentArgs __result = new ProfileFragmentArgs();
    // The class loader is set before any value is read from the bundle, so any parcelled content
    // is resolved with this class's loader.
    bundle.setClassLoader(ProfileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("preselectedItem")) {
      int preselectedItem;
      preselectedItem = bundle.getInt("preselectedItem");
      __result.values.put("preselectedItem", preselectedItem);
    } else {
      // The default is stored explicitly, so args from an empty bundle always contain the key.
      // getPreselectedItem() then returns -1.
      __result.values.put("preselectedItem", -1);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProfileFragmentArgs __result = new ProfileFragmentArgs();
    if (savedStateHandle.contains("preselectedItem")) {
      int preselectedItem;
      preselectedItem = savedStateHandle.get("preselectedItem");
      __result.values.put("preselectedItem", preselectedItem);
    } else {
      __result.values.put("preselectedItem", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPreselectedItem() {
    // The -1 fallback matters only for args built from a Builder whose setter was never called,
    // because both from-methods always store the key.
    return values.containsKey("preselectedItem") ? (int) values.get("preselectedItem") : -1;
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
    ProfileFragmentArgs that = (ProfileFragmentArgs) object;
    // Equality first compares key presence, then the resolved value. Args from Builder().build()
    // with no key are not equal to args from an empty bundle that explicitly holds -1. Their hash
    // codes still match, because hashing looks only at the value.
    if (values.containsKey("preselectedItem") != that.values.containsKey("preselectedItem")) {
      return false;
    }
    if (getPreselectedItem() != that.getPreselectedItem()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, preselectedItem 3 gives 31 * 1 + 3 = 34, and the default -1 gives 30.
    result = 31 * result + getPreselectedItem();
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("preselectedItem")) {
      int preselectedItem = (int) values.get("preselectedItem");
      __result.putInt("preselectedItem", preselectedItem);
    } else {
      // The key is always written, so toBundle followed by fromBundle returns the same value,
      // including the -1 default.
      __result.putInt("preselectedItem", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (values.containsKey("preselectedItem")) {
      int preselectedItem = (int) values.get("preselectedItem");
      __result.set("preselectedItem", preselectedItem);
    } else {
      __result.set("preselectedItem", -1);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "ProfileFragmentArgs{"
        + "preselectedItem=" + getPreselectedItem()
        + "}";
  }

  /**
   * Builds args field by field. The map passed to build is copied by the private constructor, so
   * later setter calls on the builder do not change args that were already built.
   */
  public static final class Builder {
    private final HashMap values = new HashMap();

    public Builder() {
    }

    /**
     * Copies the original's entries, including whether the key was present at all.
     */
    public Builder(@NonNull ProfileFragmentArgs original) {
      this.values.putAll(original.values);
    }

    @NonNull
    public ProfileFragmentArgs build() {
      ProfileFragmentArgs result = new ProfileFragmentArgs(values);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPreselectedItem(int preselectedItem) {
      this.values.put("preselectedItem", preselectedItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPreselectedItem() {
      return values.containsKey("preselectedItem") ? (int) values.get("preselectedItem") : -1;
    }
  }
}
