/*
 * Binds the pharmacy_add_prescription_step_two_add_and_transfer_spinner_view layout, a
 * ConstraintLayout root holding a Spinner and a FrameLayout, to two typed fields. Either inflate
 * overload inflates the layout and passes its root to bind. bind finds both ids in order and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyAddPrescriptionStepTwoAddAndTransferSpinnerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner pharmacyAddPrescriptionPrescriptionFilter;

  @NonNull
  public final FrameLayout pharmacyAddPrescriptionPrescriptionFilterFrameLayout;

  /**
   * The constructor is private, so bind is its only caller and both views are non-null when
   * stored.
   */
  private PharmacyAddPrescriptionStepTwoAddAndTransferSpinnerViewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Spinner pharmacyAddPrescriptionPrescriptionFilter,
      @NonNull FrameLayout pharmacyAddPrescriptionPrescriptionFilterFrameLayout) {
    this.rootView = rootView;
    this.pharmacyAddPrescriptionPrescriptionFilter = pharmacyAddPrescriptionPrescriptionFilter;
    this.pharmacyAddPrescriptionPrescriptionFilterFrameLayout = pharmacyAddPrescriptionPrescriptionFilterFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionStepTwoAddAndTransferSpinnerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. It is still passed to the inflater so
   * that layout params match its type. The add happens here rather than in the inflater, so that
   * bind receives the new root instead of parent.
   */
  @NonNull
  public static PharmacyAddPrescriptionStepTwoAddAndTransferSpinnerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_step_two_add_and_transfer_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepTwoAddAndTransferSpinnerViewBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.pharmacy_add_prescription_prescription_filter;
      Spinner pharmacyAddPrescriptionPrescriptionFilter = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPrescriptionFilter == null) {
        break missingId;
      }

      // The id is used exactly as declared, including its capital L; a layout whose id is spelled
      // any other way would not match and would take the missing-id path.
      id = R.id.pharmacy_add_prescription_prescription_filter_frame_Layout;
      FrameLayout pharmacyAddPrescriptionPrescriptionFilterFrameLayout = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPrescriptionFilterFrameLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a root of another class
      // fails here with a ClassCastException.
      return new PharmacyAddPrescriptionStepTwoAddAndTransferSpinnerViewBinding((ConstraintLayout) rootView,
          pharmacyAddPrescriptionPrescriptionFilter, pharmacyAddPrescriptionPrescriptionFilterFrameLayout);
    }
        String missingId = rootView.getResources().getResourceName(((int) id));
    // bind never returns null; any missing view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
