/*
 * Binds a layout holding a Spinner inside a FrameLayout, plus its LinearLayout root, to typed
 * fields. inflate produces the view tree and bind resolves the Spinner and FrameLayout by ID, in
 * that order. The root doubles as the container field. The private constructor stores all of them,
 * so a binding only exists once every required view has been found, and getRoot returns the same
 * LinearLayout as the container field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyAddPrescriptionViewPatientOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner pharmacyAddPrescriptionPatientOrderTypeFilter;

  @NonNull
  public final FrameLayout pharmacyAddPrescriptionPatientOrderTypeFilterFrameLayout;

  /**
   * Same instance as rootView, because bind assigns the root to it directly.
   */
  @NonNull
  public final LinearLayout refillProgramsPatientOrderTypeSelectContainer;

  private PharmacyAddPrescriptionViewPatientOrderTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner pharmacyAddPrescriptionPatientOrderTypeFilter,
      @NonNull FrameLayout pharmacyAddPrescriptionPatientOrderTypeFilterFrameLayout,
      @NonNull LinearLayout refillProgramsPatientOrderTypeSelectContainer) {
    this.rootView = rootView;
    this.pharmacyAddPrescriptionPatientOrderTypeFilter = pharmacyAddPrescriptionPatientOrderTypeFilter;
    this.pharmacyAddPrescriptionPatientOrderTypeFilterFrameLayout = pharmacyAddPrescriptionPatientOrderTypeFilterFrameLayout;
    this.refillProgramsPatientOrderTypeSelectContainer = refillProgramsPatientOrderTypeSelectContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionViewPatientOrderTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionViewPatientOrderTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params for that
    // parent while leaving it unattached, and the flag below decides whether to add it.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_view_patient_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionViewPatientOrderTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Views are checked in a fixed order. If the Spinner is missing, the FrameLayout is never
    // searched and the Spinner's ID is the one reported.
    missingId: {
      id = R.id.pharmacy_add_prescription_patient_order_type_filter;
      // findViewById also checks the root itself, and assigning to Spinner fails with
      // ClassCastException if the view with this ID is another widget type.
      Spinner pharmacyAddPrescriptionPatientOrderTypeFilter = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPatientOrderTypeFilter == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_patient_order_type_filter_frame_Layout;
      FrameLayout pharmacyAddPrescriptionPatientOrderTypeFilterFrameLayout = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPatientOrderTypeFilterFrameLayout == null) {
        break missingId;
      }

      // Taken from the root, not searched, so this step cannot break out of the block.
      LinearLayout refillProgramsPatientOrderTypeSelectContainer = (LinearLayout) rootView;

      return new PharmacyAddPrescriptionViewPatientOrderTypeBinding((LinearLayout) rootView,
          pharmacyAddPrescriptionPatientOrderTypeFilter,
          pharmacyAddPrescriptionPatientOrderTypeFilterFrameLayout,
          refillProgramsPatientOrderTypeSelectContainer);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName turns it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
