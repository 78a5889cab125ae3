/*
 * Binds the patient details item of the add-prescription confirmation step: a LinearLayout with
 * two text views for the order type name and the patient name. inflate creates the views and
 * passes the root to bind. bind resolves both children by id and then either builds the binding or
 * throws if either child is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Binding class for add prescription confirmation step's patient details item view.
 */
public final class PharmacyAddPrescriptionConfirmationStepPatientDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pharmacyAddPrescriptionOrderTypeName;

  @NonNull
  public final TextView pharmacyAddPrescriptionSubmitOrderPatientName;

  private PharmacyAddPrescriptionConfirmationStepPatientDetailsItemBinding(
      @NonNull LinearLayout rootView, @NonNull TextView pharmacyAddPrescriptionOrderTypeName,
      @NonNull TextView pharmacyAddPrescriptionSubmitOrderPatientName) {
    this.rootView = rootView;
    this.pharmacyAddPrescriptionOrderTypeName = pharmacyAddPrescriptionOrderTypeName;
    this.pharmacyAddPrescriptionSubmitOrderPatientName = pharmacyAddPrescriptionSubmitOrderPatientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionConfirmationStepPatientDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionConfirmationStepPatientDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. The addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_confirmation_step_patient_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionConfirmationStepPatientDetailsItemBinding bind(
      @NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // The order type name is searched first, so if both views are absent only this id appears in
      // the error.
      id = R.id.pharmacy_add_prescription_order_type_name;
      TextView pharmacyAddPrescriptionOrderTypeName = rootView.findViewById(id);
      if (pharmacyAddPrescriptionOrderTypeName == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_submit_order_patient_name;
      TextView pharmacyAddPrescriptionSubmitOrderPatientName = rootView.findViewById(id);
      if (pharmacyAddPrescriptionSubmitOrderPatientName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed; a root of another type
      // throws ClassCastException here.
      return new PharmacyAddPrescriptionConfirmationStepPatientDetailsItemBinding((LinearLayout) rootView, pharmacyAddPrescriptionOrderTypeName, pharmacyAddPrescriptionSubmitOrderPatientName);
    }
    // Reached only via break. For example, a missing patient name gives a message ending in
    // id/pharmacy_add_prescription_submit_order_patient_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
