/*
 * Binds the personal-details layout to typed references for the patient name, date of birth,
 * gender, insurance and allergy text views, plus a LinearLayout group with its own link and text
 * views. The LinearLayout root is held privately. The inflate overloads build the view tree and
 * hand it to bind. bind resolves eight ids in a fixed order and returns an instance with every
 * field set. If any id is not found, it throws an exception naming the first one missing.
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
 * com.taltelin.mobile implementation of {@link ViewBinding}
 * for the pharmacy_personal_details.xml layout.
 * <p>
 * This class holds references to views defined within that XML file.
 */
public final class PharmacyPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView pharmacyProfileAllergies;

  @NonNull
  public final TextView pharmacyProfileDob;

  @NonNull
  public final TextView pharmacyProfileGender;

  @NonNull
  public final TextView pharmacyProfileInsurance;

  /**
   * A container view, separate from the single pharmacyProfileAllergies text view. The two views
   * below are bound from their own ids, not read from inside this layout.
   */
  @NonNull
  public final LinearLayout pharmacyProfileMultipleAllergiesLayoutId;

  @NonNull
  public final TextView pharmacyProfileMultipleAllergiesLinkId;

  @NonNull
  public final TextView pharmacyProfileMultipleAllergiesTextId;

  private PharmacyPersonalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView patientName, @NonNull TextView pharmacyProfileAllergies,
      @NonNull TextView pharmacyProfileDob, @NonNull TextView pharmacyProfileGender,
      @NonNull TextView pharmacyProfileInsurance,
      @NonNull LinearLayout pharmacyProfileMultipleAllergiesLayoutId,
      @NonNull TextView pharmacyProfileMultipleAllergiesLinkId,
      @NonNull TextView pharmacyProfileMultipleAllergiesTextId) {
    this.rootView = rootView;
    this.patientName = patientName;
    this.pharmacyProfileAllergies = pharmacyProfileAllergies;
    this.pharmacyProfileDob = pharmacyProfileDob;
    this.pharmacyProfileGender = pharmacyProfileGender;
    this.pharmacyProfileInsurance = pharmacyProfileInsurance;
    this.pharmacyProfileMultipleAllergiesLayoutId = pharmacyProfileMultipleAllergiesLayoutId;
    this.pharmacyProfileMultipleAllergiesLinkId = pharmacyProfileMultipleAllergiesLinkId;
    this.pharmacyProfileMultipleAllergiesTextId = pharmacyProfileMultipleAllergiesTextId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, when given, only supplies layout params, and
    // attaching happens once through addView below. That call requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pharmacy_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPersonalDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order, and the first null breaks out of this block. Later ids
    // are then never tried, so only one missing view is ever reported even if several are absent.
    missingId: {
      id = R.id.patient_name;
      TextView patientName = rootView.findViewById(id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.pharmacy_profile_allergies;
      TextView pharmacyProfileAllergies = rootView.findViewById(id);
      if (pharmacyProfileAllergies == null) {
        break missingId;
      }

      id = R.id.pharmacy_profile_dob;
      TextView pharmacyProfileDob = rootView.findViewById(id);
      if (pharmacyProfileDob == null) {
        break missingId;
      }

      id = R.id.pharmacy_profile_gender;
      TextView pharmacyProfileGender = rootView.findViewById(id);
      if (pharmacyProfileGender == null) {
        break missingId;
      }

      id = R.id.pharmacy_profile_insurance;
      TextView pharmacyProfileInsurance = rootView.findViewById(id);
      if (pharmacyProfileInsurance == null) {
        break missingId;
      }

      id = R.id.pharmacy_profile_multiple_allergies_layout_id;
      LinearLayout pharmacyProfileMultipleAllergiesLayoutId = rootView.findViewById(id);
      if (pharmacyProfileMultipleAllergiesLayoutId == null) {
        break missingId;
      }

      id = R.id.pharmacy_profile_multiple_allergies_link_id;
      TextView pharmacyProfileMultipleAllergiesLinkId = rootView.findViewById(id);
      if (pharmacyProfileMultipleAllergiesLinkId == null) {
        break missingId;
      }

      id = R.id.pharmacy_profile_multiple_allergies_text_id;
      TextView pharmacyProfileMultipleAllergiesTextId = rootView.findViewById(id);
      if (pharmacyProfileMultipleAllergiesTextId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all lookups pass. A different root type throws
      // ClassCastException instead of the missing-view NullPointerException.
      return new PharmacyPersonalDetailsBinding((LinearLayout) rootView, patientName,
          pharmacyProfileAllergies, pharmacyProfileDob, pharmacyProfileGender,
          pharmacyProfileInsurance, pharmacyProfileMultipleAllergiesLayoutId,
          pharmacyProfileMultipleAllergiesLinkId, pharmacyProfileMultipleAllergiesTextId);
    }
    // Suppose the root holds the first six views but not the allergies link. Then id equals
    // R.id.pharmacy_profile_multiple_allergies_link_id, and the message ends with its full
    // resource name. pharmacy_profile_multiple_allergies_text_id is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
