/*
 * Wraps the two_line_list_header layout so callers reach its three text views through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and hand it to bind,
 * which resolves every child once and fails fast if one is absent. bind can also be used on its
 * own with a tree inflated elsewhere. The object only holds references tied to that one root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class TwoLineListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView subheaderView;

  private TwoLineListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clearAll,
      @NonNull TextView headerView, @NonNull TextView subheaderView) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.headerView = headerView;
    this.subheaderView = subheaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLineListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. attachToRoot
    // stays false and attaching is done by hand below, so the returned root is always the inflated
    // view itself. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.two_line_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clearAll;
      TextView clearAll = rootView.findViewById(id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.headerView;
      TextView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.subheaderView;
      TextView subheaderView = rootView.findViewById(id);
      if (subheaderView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TwoLineListHeaderBinding((ConstraintLayout) rootView, clearAll, headerView,
          subheaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
