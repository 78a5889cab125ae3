/*
 * Holds typed references to a screen whose ConstraintLayout root contains a nested last-scan card
 * and a FrameLayout container. inflate builds the layout and passes its root to bind. bind looks
 * up the card, binds it through its own binding, then finds the container, and builds the object
 * only when both exist.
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

import com.taltelin.mobile.R;

public final class BestCustomerConnectScanCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardLastScanBinding layoutLastScan;

  @NonNull
  public final FrameLayout scanningFragment;

  private BestCustomerConnectScanCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardLastScanBinding layoutLastScan, @NonNull FrameLayout scanningFragment) {
    this.rootView = rootView;
    this.layoutLastScan = layoutLastScan;
    this.scanningFragment = scanningFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestCustomerConnectScanCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestCustomerConnectScanCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout's root; when attachToParent is
    // true it is added to the parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.best_customer_connect_scan_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestCustomerConnectScanCodeFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported.
    int id;
    missingId: {
      id = com.frysfood.mobile.R.id.layout_last_scan;
      View layoutLastScan = rootView.findViewById(id);
      if (layoutLastScan == null) {
        break missingId;
      }
      // The card is bound before the container is checked, so a broken card throws from the nested
      // bind even if the container is also missing.
      CardLastScanBinding binding_layoutLastScan = CardLastScanBinding.bind(layoutLastScan);

      id = R.id.scanning_fragment;
      FrameLayout scanningFragment = rootView.findViewById(id);
      if (scanningFragment == null) {
        break missingId;
      }

      return new BestCustomerConnectScanCodeFragmentBinding((ConstraintLayout) rootView,
          binding_layoutLastScan, scanningFragment);
    }
    // This is reached only through a break; getResourceName turns the last assigned id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
