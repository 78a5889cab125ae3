/*
 * Binds a layout holding a Spinner inside a FrameLayout to typed fields, so callers get both
 * widgets and the outer LinearLayout from one call. inflate creates the view tree and hands it to
 * bind. bind looks up the two children by ID, reuses the root as the container field and passes
 * all of them to the private constructor. getRoot and the container field return the same view.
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

public final class PharmacyAddPrescriptionViewPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner pharmacyAddPrescriptionPatientFilter;

  @NonNull
  public final FrameLayout pharmacyAddPrescriptionPatientFilterFrameLayout;

  /**
   * Refers to the same object as rootView, because bind reuses the root instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout refillProgramsPatientSelectContainer;

  private PharmacyAddPrescriptionViewPatientBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner pharmacyAddPrescriptionPatientFilter,
      @NonNull FrameLayout pharmacyAddPrescriptionPatientFilterFrameLayout,
      @NonNull LinearLayout refillProgramsPatientSelectContainer) {
    this.rootView = rootView;
    this.pharmacyAddPrescriptionPatientFilter = pharmacyAddPrescriptionPatientFilter;
    this.pharmacyAddPrescriptionPatientFilterFrameLayout = pharmacyAddPrescriptionPatientFilterFrameLayout;
    this.refillProgramsPatientSelectContainer = refillProgramsPatientSelectContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionViewPatientBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionViewPatientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching waits for the check below so bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_view_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionViewPatientBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Only two views are searched. If either is missing, control leaves this block with its ID
    // kept in id for the error message.
    missingId: {
      id = R.id.pharmacy_add_prescription_patient_filter;
      Spinner pharmacyAddPrescriptionPatientFilter = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPatientFilter == null) {
        break missingId;
      }

      // The resource name keeps its capital L as declared, and it is what a failed lookup here
      // would report.
      id = R.id.pharmacy_add_prescription_patient_filter_frame_Layout;
      FrameLayout pharmacyAddPrescriptionPatientFilterFrameLayout = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPatientFilterFrameLayout == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root already exists. A non-LinearLayout root
      // fails here with ClassCastException.
      LinearLayout refillProgramsPatientSelectContainer = (LinearLayout) rootView;

      return new PharmacyAddPrescriptionViewPatientBinding((LinearLayout) rootView,
          pharmacyAddPrescriptionPatientFilter, pharmacyAddPrescriptionPatientFilterFrameLayout,
          refillProgramsPatientSelectContainer);
    }
    // Reached only through a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
