/*
 * Binds a card that shows one shipping address, with a radio button for choosing it. Inflation and
 * externally supplied roots both flow into bind. bind checks that the city, both address lines,
 * state, zip code, radio button and radio group exist under the root. It then returns an instance
 * holding them, or throws, naming the first one it misses. The root CardView is exposed twice:
 * through getRoot() and as addPrescriptionShippingInformation.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyAddPrescriptionSelectAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns the root directly rather than searching for it.
   */
  @NonNull
  public final CardView addPrescriptionShippingInformation;

  @NonNull
  public final TextView pharmacyShippingAddressCity;

  @NonNull
  public final TextView pharmacyShippingAddressLine1;

  @NonNull
  public final TextView pharmacyShippingAddressLine2;

  @NonNull
  public final RadioButton pharmacyShippingAddressSelected;

  @NonNull
  public final TextView pharmacyShippingAddressState;

  @NonNull
  public final TextView pharmacyShippingAddressZipcode;

  /**
   * Looked up by id like the text views; findViewById searches only the root and its descendants,
   * so this is the group inside this card.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private PharmacyAddPrescriptionSelectAddressBinding(@NonNull CardView rootView,
      @NonNull CardView addPrescriptionShippingInformation,
      @NonNull TextView pharmacyShippingAddressCity,
      @NonNull TextView pharmacyShippingAddressLine1,
      @NonNull TextView pharmacyShippingAddressLine2,
      @NonNull RadioButton pharmacyShippingAddressSelected,
      @NonNull TextView pharmacyShippingAddressState,
      @NonNull TextView pharmacyShippingAddressZipcode, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.addPrescriptionShippingInformation = addPrescriptionShippingInformation;
    this.pharmacyShippingAddressCity = pharmacyShippingAddressCity;
    this.pharmacyShippingAddressLine1 = pharmacyShippingAddressLine1;
    this.pharmacyShippingAddressLine2 = pharmacyShippingAddressLine2;
    this.pharmacyShippingAddressSelected = pharmacyShippingAddressSelected;
    this.pharmacyShippingAddressState = pharmacyShippingAddressState;
    this.pharmacyShippingAddressZipcode = pharmacyShippingAddressZipcode;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionSelectAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionSelectAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the card rather than the parent; bind needs the card
    // as its root.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_select_address, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionSelectAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Because the root is cast first, a root that is not a CardView fails with
      // ClassCastException before any id is checked.
      CardView addPrescriptionShippingInformation = (CardView) rootView;

      // Checked in this order: city, line1, line2, radio button, state, zip, group. The first null
      // decides the reported id; for example, absent line2 and zipcode views report
      // pharmacy_shipping_address_line2.
      id = R.id.pharmacy_shipping_address_city;
      TextView pharmacyShippingAddressCity = rootView.findViewById(id);
      if (pharmacyShippingAddressCity == null) {
        break missingId;
      }

      id = R.id.pharmacy_shipping_address_line1;
      TextView pharmacyShippingAddressLine1 = rootView.findViewById(id);
      if (pharmacyShippingAddressLine1 == null) {
        break missingId;
      }

      id = R.id.pharmacy_shipping_address_line2;
      TextView pharmacyShippingAddressLine2 = rootView.findViewById(id);
      if (pharmacyShippingAddressLine2 == null) {
        break missingId;
      }

      id = R.id.pharmacy_shipping_address_selected;
      RadioButton pharmacyShippingAddressSelected = rootView.findViewById(id);
      if (pharmacyShippingAddressSelected == null) {
        break missingId;
      }

      id = R.id.pharmacy_shipping_address_state;
      TextView pharmacyShippingAddressState = rootView.findViewById(id);
      if (pharmacyShippingAddressState == null) {
        break missingId;
      }

      id = R.id.pharmacy_shipping_address_zipcode;
      TextView pharmacyShippingAddressZipcode = rootView.findViewById(id);
      if (pharmacyShippingAddressZipcode == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The view found under this id must be a RadioGroup, or the assignment throws
      // ClassCastException rather than taking the missing-view path.
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      return new PharmacyAddPrescriptionSelectAddressBinding((CardView) rootView,
          addPrescriptionShippingInformation, pharmacyShippingAddressCity,
          pharmacyShippingAddressLine1, pharmacyShippingAddressLine2,
          pharmacyShippingAddressSelected, pharmacyShippingAddressState,
          pharmacyShippingAddressZipcode, radioGroup);
    }
    // Turns the numeric id into its package:id/entry name, so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
