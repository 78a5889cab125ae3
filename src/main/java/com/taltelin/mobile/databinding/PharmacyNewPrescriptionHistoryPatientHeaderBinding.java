/*
 * Binds the pharmacy_new_prescription_history_patient_header layout, a LinearLayout root holding
 * three TextViews: dobId, genderId and patientNameId. inflate creates the tree and calls bind.
 * bind resolves the three views in a fixed order and throws on the first one missing. A returned
 * binding therefore always holds all three text views.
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

public final class PharmacyNewPrescriptionHistoryPatientHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dobId;

  @NonNull
  public final TextView genderId;

  @NonNull
  public final TextView patientNameId;

  private PharmacyNewPrescriptionHistoryPatientHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dobId, @NonNull TextView genderId, @NonNull TextView patientNameId) {
    this.rootView = rootView;
    this.dobId = dobId;
    this.genderId = genderId;
    this.patientNameId = patientNameId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyNewPrescriptionHistoryPatientHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a root that is not attached to any parent. The caller must add getRoot to a
    // container for it to appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyNewPrescriptionHistoryPatientHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_new_prescription_history_patient_header, parent, false);
    // A null parent together with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyNewPrescriptionHistoryPatientHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // dobId is looked up first. If both dobId and genderId are absent, the exception names
      // dobId.
      id = R.id.dobId;
      TextView dobId = rootView.findViewById(id);
      if (dobId == null) {
        break missingId;
      }

      id = R.id.genderId;
      TextView genderId = rootView.findViewById(id);
      if (genderId == null) {
        break missingId;
      }

      id = R.id.patientNameId;
      TextView patientNameId = rootView.findViewById(id);
      if (patientNameId == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a LinearLayout.
      return new PharmacyNewPrescriptionHistoryPatientHeaderBinding((LinearLayout) rootView, dobId,
          genderId, patientNameId);
    }
    // For a missing genderId, the message ends in a name of the form package:id/genderId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
