/*
 * Binds the product search toolbar layout, a ConstraintLayout root holding two image views and a
 * ProductSearchBarView. searchContainer is never looked up: bind casts the root itself, so
 * searchContainer and getRoot return the same object. The other three children are resolved in
 * order, and the first one missing causes a NullPointerException naming its id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.search.ProductSearchBarView;

/**
 * Binding for the product search toolbar
 */
public final class ToolbarProductSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind takes it from the root by cast.
   */
  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView searchScan;

  @NonNull
  public final ProductSearchBarView searchView;

  private ToolbarProductSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchContainer, @NonNull ImageView searchImage,
      @NonNull ImageView searchScan, @NonNull ProductSearchBarView searchView) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.searchImage = searchImage;
    this.searchScan = searchScan;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProductSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProductSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching follows and requires a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.toolbar_product_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProductSearchViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // No id has been set before this cast. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown rather than the missing-view error.
      ConstraintLayout searchContainer = (ConstraintLayout) rootView;

      id = com.frysfood.mobile.R.id.searchImage;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.searchScan;
      ImageView searchScan = rootView.findViewById(id);
      if (searchScan == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The generic lookup result is cast to ProductSearchBarView on assignment, so a view with
      // this id of another type throws ClassCastException here.
      ProductSearchBarView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // All three looked-up children are non-null here, and the root is cast again for rootView.
      return new ToolbarProductSearchViewBinding((ConstraintLayout) rootView, searchContainer,
          searchImage, searchScan, searchView);
    }
    // Reached only through a break, with id on whichever of searchImage, searchScan or searchView
    // was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
