/*
 * Carries the single front-screen argument, scrollToItemId, between a Bundle or SavedStateHandle
 * and typed Java code. fromBundle and fromSavedStateHandle read the key, reject an explicit null
 * and substitute "0" when the key is missing. toBundle and toSavedStateHandle write it back, also
 * falling back to "0". The Builder copies an existing instance's map or starts empty, and build
 * hands its map to the private constructor, which copies it again.
 */
package ch.brivetro.fuw.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FrontFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. After fromBundle or fromSavedStateHandle it always holds
   * scrollToItemId, but an instance built from an empty Builder lacks the key.
   */
  private final HashMap argumentMap = new HashMap();

  private FrontFragmentArgs() {
  }

  private FrontFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's map rather than keeping it, so later setter calls on the same Builder
    // do not change an instance that was already built.
    this.argumentMap.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FrontFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FrontFragmentArgs __result = new FrontFragmentArgs();
    // Sets the class loader before any read, so values unparceled from the Bundle are resolved
    // with this class's loader.
    bundle.setClassLoader(FrontFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("scrollToItemId")) {
      String scrollToItemId;
      scrollToItemId = bundle.getString("scrollToItemId");
      if (scrollToItemId == null) {
        throw new IllegalArgumentException("Argument \"scrollToItemId\" is marked as non-null but was passed a null value.");
      }
      __result.argumentMap.put("scrollToItemId", scrollToItemId);
    } else {
      // A missing key is not an error: the default "0" is stored, so getScrollToItemId never
      // returns null for an instance made here.
      __result.argumentMap.put("scrollToItemId", "0");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FrontFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    FrontFragmentArgs __result = new FrontFragmentArgs();
    if (savedStateHandle.contains("scrollToItemId")) {
      String scrollToItemId;
      scrollToItemId = savedStateHandle.get("scrollToItemId");
      if (scrollToItemId == null) {
        throw new IllegalArgumentException("Argument \"scrollToItemId\" is marked as non-null but was passed a null value.");
      }
      __result.argumentMap.put("scrollToItemId", scrollToItemId);
    } else {
      __result.argumentMap.put("scrollToItemId", "0");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getScrollToItemId() {
    return (String) argumentMap.get("scrollToItemId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (argumentMap.containsKey("scrollToItemId")) {
      String scrollToItemId = (String) argumentMap.get("scrollToItemId");
      __result.putString("scrollToItemId", scrollToItemId);
    } else {
      // Reached only for an instance built from a Builder without setScrollToItemId. Its getter
      // gives null, while this method writes "0".
      __result.putString("scrollToItemId", "0");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (argumentMap.containsKey("scrollToItemId")) {
      String scrollToItemId = (String) argumentMap.get("scrollToItemId");
      __result.set("scrollToItemId", scrollToItemId);
    } else {
      __result.set("scrollToItemId", "0");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FrontFragmentArgs that = (FrontFragmentArgs) object;
    // Key presence is compared before the value, so an instance from an empty Builder does not
    // equal one read from a Bundle that holds "0".
    if (argumentMap.containsKey("scrollToItemId") != that.argumentMap.containsKey("scrollToItemId")) {
      return false;
    }
    if (getScrollToItemId() != null ? !getScrollToItemId().equals(that.getScrollToItemId()) : that.getScrollToItemId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getScrollToItemId() != null ? getScrollToItemId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FrontFragmentArgs{"
        + "scrollToItemId=" + getScrollToItemId()
        + "}";
  }

  public static final class Builder {
    private final HashMap argumentMap = new HashMap();

    public Builder(@NonNull FrontFragmentArgs original) {
      // Starts from a copy of the given instance's map, so setters change only this Builder and
      // never the original.
      this.argumentMap.putAll(original.argumentMap);
    }

    public Builder() {
    }

    @NonNull
    public FrontFragmentArgs build() {
      FrontFragmentArgs result = new FrontFragmentArgs(argumentMap);
      return result;
    }

    @NonNull
    public Builder setScrollToItemId(@NonNull String scrollToItemId) {
      if (scrollToItemId == null) {
        throw new IllegalArgumentException("Argument \"scrollToItemId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("scrollToItemId", scrollToItemId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getScrollToItemId() {
      // Returns null on an empty Builder, because neither the setter nor build supplies a default.
      return (String) argumentMap.get("scrollToItemId");
    }
  }
}
