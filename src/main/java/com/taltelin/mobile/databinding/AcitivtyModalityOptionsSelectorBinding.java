/*
 * View binding for the modality options selector layout. inflate() builds the layout and hands it
 * to bind(), which finds the app bar and the content frame by id and fails with the missing id's
 * resource name. The drawerLayout field is not looked up by id; it is the root view itself, cast
 * to ConstraintLayout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class AcitivtyModalityOptionsSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ConstraintLayout drawerLayout;

  private AcitivtyModalityOptionsSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout content,
      @NonNull ConstraintLayout drawerLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtyModalityOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivtyModalityOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.acitivty_modality_options_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivtyModalityOptionsSelectorBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // Same labeled-block pattern as the other bindings: a null lookup breaks out with id still set
    // to the id that failed.
    missingId: {
      // This id is read from a different package's R class than the other ids. findViewById
      // compares only the integer, so it must match the id the layout assigned.
      id = com.frysfood.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // No lookup is needed because drawerLayout and rootView are the same object. This line fails
      // only if the root is not a ConstraintLayout.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      return new AcitivtyModalityOptionsSelectorBinding((ConstraintLayout) rootView, appBarLayout,
          content, drawerLayout);
    }
    // Reached only through a break, so id holds the app bar or content id, whichever was checked
    // and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
