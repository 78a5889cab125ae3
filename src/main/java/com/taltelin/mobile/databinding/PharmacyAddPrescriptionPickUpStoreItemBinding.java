/*
 * Binds the views of a pick-up store list item to typed fields, so callers can fill in the store
 * name, address, phone, today's hours and distance without looking views up themselves. Both
 * inflate methods end in bind, and callers holding an already inflated root can call bind
 * directly. bind resolves each view by id in a fixed order. It either returns an instance with
 * every field set or throws on the first view it cannot find.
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

public final class PharmacyAddPrescriptionPickUpStoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPrescriptionAddressLineOne;

  @NonNull
  public final TextView addPrescriptionPharmacyPhoneNumber;

  @NonNull
  public final TextView addPrescriptionPharmacyStoreHoursToday;

  @NonNull
  public final TextView addPrescriptionPrescriptionStore;

  @NonNull
  public final LinearLayout addPrescriptionStoreAddressContainer;

  @NonNull
  public final TextView addPrescriptionStoreCityStateZip;

  /**
   * Not found by id: bind assigns the root view itself, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout addPrescriptionStoreContainer;

  @NonNull
  public final TextView addPrescriptionStoreMilesCurrentLocation;

  /**
   * Private, so instances come only from bind, which passes nothing until every lookup has
   * succeeded.
   */
  private PharmacyAddPrescriptionPickUpStoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPrescriptionAddressLineOne,
      @NonNull TextView addPrescriptionPharmacyPhoneNumber,
      @NonNull TextView addPrescriptionPharmacyStoreHoursToday,
      @NonNull TextView addPrescriptionPrescriptionStore,
      @NonNull LinearLayout addPrescriptionStoreAddressContainer,
      @NonNull TextView addPrescriptionStoreCityStateZip,
      @NonNull LinearLayout addPrescriptionStoreContainer,
      @NonNull TextView addPrescriptionStoreMilesCurrentLocation) {
    this.rootView = rootView;
    this.addPrescriptionAddressLineOne = addPrescriptionAddressLineOne;
    this.addPrescriptionPharmacyPhoneNumber = addPrescriptionPharmacyPhoneNumber;
    this.addPrescriptionPharmacyStoreHoursToday = addPrescriptionPharmacyStoreHoursToday;
    this.addPrescriptionPrescriptionStore = addPrescriptionPrescriptionStore;
    this.addPrescriptionStoreAddressContainer = addPrescriptionStoreAddressContainer;
    this.addPrescriptionStoreCityStateZip = addPrescriptionStoreCityStateZip;
    this.addPrescriptionStoreContainer = addPrescriptionStoreContainer;
    this.addPrescriptionStoreMilesCurrentLocation = addPrescriptionStoreMilesCurrentLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionPickUpStoreItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the layout root's layout parameters
    // against; the caller attaches the returned root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionPickUpStoreItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so LayoutInflater returns the inflated item rather than the
    // parent; passing the parent still lets layout parameters suited to it be created.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_pick_up_store_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionPickUpStoreItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order below, and the first missing view decides the reported id: if both
    // the phone number and the city/state/zip views are absent, the error names
    // add_prescription_pharmacy_phone_number.
    missingId: {
      id = R.id.add_prescription_address_line_one;
      TextView addPrescriptionAddressLineOne = rootView.findViewById(id);
      if (addPrescriptionAddressLineOne == null) {
        break missingId;
      }

      id = R.id.add_prescription_pharmacy_phone_number;
      TextView addPrescriptionPharmacyPhoneNumber = rootView.findViewById(id);
      if (addPrescriptionPharmacyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.add_prescription_pharmacy_store_hours_today;
      TextView addPrescriptionPharmacyStoreHoursToday = rootView.findViewById(id);
      if (addPrescriptionPharmacyStoreHoursToday == null) {
        break missingId;
      }

      id = R.id.add_prescription_prescription_store;
      TextView addPrescriptionPrescriptionStore = rootView.findViewById(id);
      if (addPrescriptionPrescriptionStore == null) {
        break missingId;
      }

      id = R.id.add_prescription_store_address_container;
      LinearLayout addPrescriptionStoreAddressContainer = rootView.findViewById(id);
      if (addPrescriptionStoreAddressContainer == null) {
        break missingId;
      }

      id = R.id.add_prescription_store_city_state_zip;
      TextView addPrescriptionStoreCityStateZip = rootView.findViewById(id);
      if (addPrescriptionStoreCityStateZip == null) {
        break missingId;
      }

      // The container field is the root itself, so a root that is not a LinearLayout throws
      // ClassCastException here, before the last lookup runs.
      LinearLayout addPrescriptionStoreContainer = (LinearLayout) rootView;

      id = R.id.add_prescription_store_miles_current_location;
      TextView addPrescriptionStoreMilesCurrentLocation = rootView.findViewById(id);
      if (addPrescriptionStoreMilesCurrentLocation == null) {
        break missingId;
      }

      return new PharmacyAddPrescriptionPickUpStoreItemBinding((LinearLayout) rootView,
          addPrescriptionAddressLineOne, addPrescriptionPharmacyPhoneNumber,
          addPrescriptionPharmacyStoreHoursToday, addPrescriptionPrescriptionStore,
          addPrescriptionStoreAddressContainer, addPrescriptionStoreCityStateZip,
          addPrescriptionStoreContainer, addPrescriptionStoreMilesCurrentLocation);
    }
    // getResourceName turns the numeric id left in id into a readable name of the form
    // package:id/entry, so the message names the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
