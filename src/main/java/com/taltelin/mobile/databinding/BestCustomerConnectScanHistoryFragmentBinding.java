/*
 * Gives typed access to a screen holding a FrameLayout loader and a RecyclerView list under a
 * ConstraintLayout root. Callers either inflate the layout, which runs bind on the new root, or
 * bind a root they already have. bind checks both views and throws naming the first absent one, so
 * every public field is non-null once an instance exists.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class BestCustomerConnectScanHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout scanHistoryLoader;

  @NonNull
  public final RecyclerView scanHistoryRecyclerView;

  private BestCustomerConnectScanHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout scanHistoryLoader, @NonNull RecyclerView scanHistoryRecyclerView) {
    this.rootView = rootView;
    this.scanHistoryLoader = scanHistoryLoader;
    this.scanHistoryRecyclerView = scanHistoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestCustomerConnectScanHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestCustomerConnectScanHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.best_customer_connect_scan_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestCustomerConnectScanHistoryFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported.
    int id;
    // Each lookup assigns id before searching, so after a break id names exactly the view that
    // failed; if the loader is absent, the list is never searched.
    missingId: {
      id = com.frysfood.mobile.R.id.scan_history_loader;
      FrameLayout scanHistoryLoader = rootView.findViewById(id);
      if (scanHistoryLoader == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.scan_history_recyclerView;
      // findViewById casts to the declared type, so a view with this id that is not a RecyclerView
      // fails with ClassCastException, not the missing-view error.
      RecyclerView scanHistoryRecyclerView = rootView.findViewById(id);
      if (scanHistoryRecyclerView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or the cast throws.
      return new BestCustomerConnectScanHistoryFragmentBinding((ConstraintLayout) rootView,
          scanHistoryLoader, scanHistoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
