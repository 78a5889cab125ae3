/*
 * Holds the RecyclerView of quick filters inside the LinearLayout root of the quick filter layout.
 * inflate and bind both finish in bind, which finds the list by id and throws NullPointerException
 * naming quick_filters when it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class QuickFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, so it is a separate object from rootView. Nothing here sets an
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView quickFilters;

  private QuickFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView quickFilters) {
    this.rootView = rootView;
    this.quickFilters = quickFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The attach below happens before binding, so a missing
    // list throws after the root is already in parent.
    View root = inflater.inflate(R.layout.quick_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFilterViewBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // This is the only required view. If it is missing, id still holds quick_filters when the
      // message is built.
      id = R.id.quick_filters;
      RecyclerView quickFilters = rootView.findViewById(id);
      if (quickFilters == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new QuickFilterViewBinding((LinearLayout) rootView, quickFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
