/*
 * Turns the pharmacy_add_prescription_step_four_pharmacy_item layout into one object holding its
 * LinearLayout root and seven TextViews. Both inflate overloads pass the inflated view to bind.
 * bind looks up the seven ids in a fixed order and builds the binding only when every one is
 * found. At the first missing id, bind throws a NullPointerException whose message carries that
 * id's resource name.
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
 * Holds typed references to the views of the add-prescription pharmacy item (pharmacy_add_prescription_step_four_pharmacy_item); all are required.
 */
public final class PharmacyAddPrescriptionStepFourPharmacyItemBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so this layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPrescriptionAddressLineOne;

  @NonNull
  public final TextView addPrescriptionPharmacyHoursMonToFri;

  @NonNull
  public final TextView addPrescriptionPharmacyHoursSat;

  @NonNull
  public final TextView addPrescriptionPharmacyHoursSunday;

  @NonNull
  public final TextView addPrescriptionPharmacyPhoneNumber;

  @NonNull
  public final TextView addPrescriptionPrescriptionStore;

  @NonNull
  public final TextView addPrescriptionStoreCityStateZip;

  /**
   * The constructor is private and only bind calls it. The parameter order must match the argument
   * order in bind's return statement, because all seven parameters share the TextView type and a
   * swap would not fail to compile.
   */
  private PharmacyAddPrescriptionStepFourPharmacyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPrescriptionAddressLineOne,
      @NonNull TextView addPrescriptionPharmacyHoursMonToFri,
      @NonNull TextView addPrescriptionPharmacyHoursSat,
      @NonNull TextView addPrescriptionPharmacyHoursSunday,
      @NonNull TextView addPrescriptionPharmacyPhoneNumber,
      @NonNull TextView addPrescriptionPrescriptionStore,
      @NonNull TextView addPrescriptionStoreCityStateZip) {
    this.rootView = rootView;
    this.addPrescriptionAddressLineOne = addPrescriptionAddressLineOne;
    this.addPrescriptionPharmacyHoursMonToFri = addPrescriptionPharmacyHoursMonToFri;
    this.addPrescriptionPharmacyHoursSat = addPrescriptionPharmacyHoursSat;
    this.addPrescriptionPharmacyHoursSunday = addPrescriptionPharmacyHoursSunday;
    this.addPrescriptionPharmacyPhoneNumber = addPrescriptionPharmacyPhoneNumber;
    this.addPrescriptionPrescriptionStore = addPrescriptionPrescriptionStore;
    this.addPrescriptionStoreCityStateZip = addPrescriptionStoreCityStateZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionStepFourPharmacyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepFourPharmacyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. If attachToParent is true, the
    // addView call below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_step_four_pharmacy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepFourPharmacyItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: address line, weekday hours, Saturday hours, Sunday hours,
    // phone number, store, city-state-zip. For example, if the first four are found but the phone
    // number is not, id ends as R.id.add_prescription_pharmacy_phone_number and the last two are
    // never searched.
    missingId: {
      id = R.id.add_prescription_address_line_one;
      // The explicit cast means a view of another type under this id throws ClassCastException,
      // not the missing-view NullPointerException.
      TextView addPrescriptionAddressLineOne = (TextView) rootView.findViewById(id);
      if (addPrescriptionAddressLineOne == null) {
        break missingId;
      }

      id = R.id.add_prescription_pharmacy_hours_mon_to_fri;
      TextView addPrescriptionPharmacyHoursMonToFri = (TextView) rootView.findViewById(id);
      if (addPrescriptionPharmacyHoursMonToFri == null) {
        break missingId;
      }

      id = R.id.add_prescription_pharmacy_hours_sat;
      TextView addPrescriptionPharmacyHoursSat = (TextView) rootView.findViewById(id);
      if (addPrescriptionPharmacyHoursSat == null) {
        break missingId;
      }

      id = R.id.add_prescription_pharmacy_hours_sunday;
      TextView addPrescriptionPharmacyHoursSunday = (TextView) rootView.findViewById(id);
      if (addPrescriptionPharmacyHoursSunday == null) {
        break missingId;
      }

      id = R.id.add_prescription_pharmacy_phone_number;
      TextView addPrescriptionPharmacyPhoneNumber = (TextView) rootView.findViewById(id);
      if (addPrescriptionPharmacyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.add_prescription_prescription_store;
      TextView addPrescriptionPrescriptionStore = (TextView) rootView.findViewById(id);
      if (addPrescriptionPrescriptionStore == null) {
        break missingId;
      }

      id = R.id.add_prescription_store_city_state_zip;
      TextView addPrescriptionStoreCityStateZip = (TextView) rootView.findViewById(id);
      if (addPrescriptionStoreCityStateZip == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups returned a view.
      return new PharmacyAddPrescriptionStepFourPharmacyItemBinding((LinearLayout) rootView,
          addPrescriptionAddressLineOne,
          addPrescriptionPharmacyHoursMonToFri,
          addPrescriptionPharmacyHoursSat,
          addPrescriptionPharmacyHoursSunday,
          addPrescriptionPharmacyPhoneNumber,
          addPrescriptionPrescriptionStore,
          addPrescriptionStoreCityStateZip);
    }
    // This line runs only after a break. It turns the id that failed into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
