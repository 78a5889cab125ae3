/*
 * Looks up the views of the store locator filter dialog layout once and holds them as typed
 * fields, so callers don't repeat id lookups. Both inflate overloads end in bind, which is also
 * the entry point when a view already exists. bind checks each required id in turn, and the
 * private constructor runs only after every one is found. The root must be a LinearLayout, and it
 * also fills the filterWrapper field.
 */
package com.taltelin.mobile.storefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.storefinder.R;

/**
 * Container for binding the xml layout views to the proper variables.
 */
public final class StoreLocatorFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addFilters;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bottomBarBorder;

  @NonNull
  public final Button clearFilters;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final LinearLayout filterWrapper;

  @NonNull
  public final Toolbar storeFilterToolbar;

  private StoreLocatorFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button addFilters, @NonNull AppBarLayout appBar, @NonNull View bottomBarBorder,
      @NonNull Button clearFilters, @NonNull RecyclerView filterList,
      @NonNull LinearLayout filterWrapper, @NonNull Toolbar storeFilterToolbar) {
    this.rootView = rootView;
    this.addFilters = addFilters;
    this.appBar = appBar;
    this.bottomBarBorder = bottomBarBorder;
    this.clearFilters = clearFilters;
    this.filterList = filterList;
    this.filterWrapper = filterWrapper;
    this.storeFilterToolbar = storeFilterToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocatorFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocatorFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by addView below instead, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.store_locator_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocatorFilterDialogBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      // Ids are checked in a fixed order, so when several are missing the error names the first
      // one. For example, with add_filters present and app_bar absent, id holds R.id.app_bar when
      // the block is left.
      id = R.id.add_filters;
      Button addFilters = rootView.findViewById(id);
      if (addFilters == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_border;
      View bottomBarBorder = rootView.findViewById(id);
      if (bottomBarBorder == null) {
        break missingId;
      }

      id = R.id.clear_filters;
      Button clearFilters = rootView.findViewById(id);
      if (clearFilters == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      // There is no lookup here because the wrapper is the root itself, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      LinearLayout filterWrapper = (LinearLayout) rootView;

      id = R.id.store_filter_toolbar;
      Toolbar storeFilterToolbar = rootView.findViewById(id);
      if (storeFilterToolbar == null) {
        break missingId;
      }

      return new StoreLocatorFilterDialogBinding((LinearLayout) rootView, addFilters, appBar,
          bottomBarBorder, clearFilters, filterList, filterWrapper, storeFilterToolbar);
    }
    // Reached only after a break; getResourceName turns the last assigned id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
