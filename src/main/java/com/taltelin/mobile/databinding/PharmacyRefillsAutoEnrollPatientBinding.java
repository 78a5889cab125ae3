/*
 * Binds a NonFocusingScrollView root from the pharmacy_refills_auto_enroll_patient layout to its
 * one required TextView. Both inflate overloads end in bind, which looks the child up once by id
 * and keeps the reference, so callers read the field instead of searching the view tree again. A
 * missing child stops construction with a NullPointerException that names the id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class PharmacyRefillsAutoEnrollPatientBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final TextView patientSubheadingId;

  /**
   * Private, so every instance comes from bind, which has already checked both references.
   */
  private PharmacyRefillsAutoEnrollPatientBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull TextView patientSubheadingId) {
    this.rootView = rootView;
    this.patientSubheadingId = patientSubheadingId;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsAutoEnrollPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsAutoEnrollPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout parameters; the
    // explicit addView below does the attaching, and passing true with a null parent would fail at
    // that call.
    View root = inflater.inflate(R.layout.pharmacy_refills_auto_enroll_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsAutoEnrollPatientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView patientSubheadingId = rootView.findViewById(R.id.patient_subheading_id);
      if (patientSubheadingId == null) {
        id = R.id.patient_subheading_id;
        break missingId;
      }

      return new PharmacyRefillsAutoEnrollPatientBinding((NonFocusingScrollView) rootView,
          patientSubheadingId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
