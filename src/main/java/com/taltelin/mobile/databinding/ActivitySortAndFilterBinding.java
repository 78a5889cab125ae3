/*
 * Holds typed references to the views of R.layout.activity_sort_and_filter. The root must be a
 * ConstraintLayout, which also fills filterContainer. The inflate overloads create the tree and
 * pass its root to bind. bind finds the app bar, both buttons, the divider and the RecyclerView by
 * id, and throws a NullPointerException naming the first id it cannot find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.R;

public final class ActivitySortAndFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final KdsDivider divider;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button resetButton;

  private ActivitySortAndFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button applyButton, @NonNull KdsDivider divider,
      @NonNull ConstraintLayout filterContainer, @NonNull RecyclerView recyclerView,
      @NonNull Button resetButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.divider = divider;
    this.filterContainer = filterContainer;
    this.recyclerView = recyclerView;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the view is added by hand below, so the returned root is the
    // inflated layout itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sort_and_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortAndFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to the id that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // These ids come from the com.frysfood.mobile R class while the others use
      // com.taltelin.mobile.R, so renaming either resource set changes which ids resolve.
      id = com.frysfood.mobile.R.id.applyButton;
      Button applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.divider;
      KdsDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // filterContainer is the root, not a child looked up by id; a root of another type throws
      // ClassCastException here, after the first three lookups pass.
      ConstraintLayout filterContainer = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.resetButton;
      Button resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the root is cast again for rootView, so
      // getRoot() and filterContainer are the same object.
      return new ActivitySortAndFilterBinding((ConstraintLayout) rootView, appBarLayout, applyButton,
          divider, filterContainer, recyclerView, resetButton);
    }
    // Converts the failed id to its resource name for the exception message; with a missing
    // resetButton, the message carries that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
