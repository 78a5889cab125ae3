/*
 * Binds the six text views of R.layout.pharmacy_add_prescription_step_three_review_med_item to
 * typed fields under a LinearLayout root. inflate creates the layout and hands its root to bind.
 * bind finds each view by id and throws if any is absent; otherwise it builds the instance through
 * the private constructor, so every field of a built instance is non-null.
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

public final class PharmacyAddPrescriptionStepThreeReviewMedItemBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind fills it by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView transferPrescriptionFillLater;

  @NonNull
  public final TextView transferPrescriptionMedicationName;

  @NonNull
  public final TextView transferPrescriptionMedicationNumber;

  @NonNull
  public final TextView transferPrescriptionPharmacyName;

  @NonNull
  public final TextView transferPrescriptionPharmacyNumber;

  @NonNull
  public final TextView transferPrescriptionText;

  /**
   * Only bind calls this, after every view has been found, so the arguments arrive already checked
   * and are stored without further tests.
   */
  private PharmacyAddPrescriptionStepThreeReviewMedItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView transferPrescriptionFillLater,
      @NonNull TextView transferPrescriptionMedicationName,
      @NonNull TextView transferPrescriptionMedicationNumber,
      @NonNull TextView transferPrescriptionPharmacyName,
      @NonNull TextView transferPrescriptionPharmacyNumber,
      @NonNull TextView transferPrescriptionText) {
    this.rootView = rootView;
    this.transferPrescriptionFillLater = transferPrescriptionFillLater;
    this.transferPrescriptionMedicationName = transferPrescriptionMedicationName;
    this.transferPrescriptionMedicationNumber = transferPrescriptionMedicationNumber;
    this.transferPrescriptionPharmacyName = transferPrescriptionPharmacyName;
    this.transferPrescriptionPharmacyNumber = transferPrescriptionPharmacyNumber;
    this.transferPrescriptionText = transferPrescriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreeReviewMedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root keeps no container layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreeReviewMedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so the inflater returns this layout's root instead of the parent;
    // the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_step_three_review_med_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreeReviewMedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The six lookups run top to bottom and stop at the first missing view, so only one id is ever
    // reported even when several are absent.
    missingId: {
      id = R.id.transfer_prescription_fill_later;
      TextView transferPrescriptionFillLater = rootView.findViewById(id);
      if (transferPrescriptionFillLater == null) {
        break missingId;
      }

      id = R.id.transfer_prescription_medication_name;
      TextView transferPrescriptionMedicationName = rootView.findViewById(id);
      if (transferPrescriptionMedicationName == null) {
        break missingId;
      }

      id = R.id.transfer_prescription_medication_number;
      TextView transferPrescriptionMedicationNumber = rootView.findViewById(id);
      if (transferPrescriptionMedicationNumber == null) {
        break missingId;
      }

      id = R.id.transfer_prescription_pharmacy_name;
      TextView transferPrescriptionPharmacyName = rootView.findViewById(id);
      if (transferPrescriptionPharmacyName == null) {
        break missingId;
      }

      id = R.id.transfer_prescription_pharmacy_number;
      TextView transferPrescriptionPharmacyNumber = rootView.findViewById(id);
      if (transferPrescriptionPharmacyNumber == null) {
        break missingId;
      }

      id = R.id.transfer_prescription_text;
      TextView transferPrescriptionText = rootView.findViewById(id);
      if (transferPrescriptionText == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout; any other type throws
      // ClassCastException here after all lookups succeed.
      return new PharmacyAddPrescriptionStepThreeReviewMedItemBinding((LinearLayout) rootView,
          transferPrescriptionFillLater, transferPrescriptionMedicationName,
          transferPrescriptionMedicationNumber, transferPrescriptionPharmacyName,
          transferPrescriptionPharmacyNumber, transferPrescriptionText);
    }
    // Only a break reaches this point, so id names the failed lookup, and getResourceName expands
    // it to package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
