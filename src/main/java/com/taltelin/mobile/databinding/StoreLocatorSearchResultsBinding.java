/*
 * Binds the store_locator_search_results layout, whose root is a LinearLayout. The root is exposed
 * both through getRoot and through a public field, and no child views are looked up. Both inflate
 * overloads delegate to bind, so every instance comes from the same null check and cast.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class StoreLocatorSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, publicly exposed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout storeLocatorSearchResultsLayoutRoot;

  private StoreLocatorSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout storeLocatorSearchResultsLayoutRoot) {
    this.rootView = rootView;
    this.storeLocatorSearchResultsLayoutRoot = storeLocatorSearchResultsLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocatorSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocatorSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params. The root is added to parent below, once, when
    // attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.store_locator_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocatorSearchResultsBinding bind(@NonNull View rootView) {
    // Needed because no findViewById call follows that would fail on null. The explicit throw
    // gives a clear "rootView" message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the named view itself, so a cast replaces a lookup. A root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout storeLocatorSearchResultsLayoutRoot = (LinearLayout) rootView;

    return new StoreLocatorSearchResultsBinding((LinearLayout) rootView,
        storeLocatorSearchResultsLayoutRoot);
  }
}
