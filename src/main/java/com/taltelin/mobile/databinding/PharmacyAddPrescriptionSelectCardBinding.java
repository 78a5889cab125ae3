/*
 * Binds a card that shows one saved payment card (name, last four digits, expiry and logo), with a
 * radio button for selecting it. Both inflate methods end in bind. bind casts the root to
 * CardView, looks up the remaining six views by id, and returns an instance only when all are
 * found. Otherwise it throws, naming the first absent id. The root CardView is reachable both
 * through getRoot() and as addPrescriptionPaymentCardInformation.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyAddPrescriptionSelectCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns the root itself.
   */
  @NonNull
  public final CardView addPrescriptionPaymentCardInformation;

  @NonNull
  public final TextView pharmacyPaymentCardExpires;

  @NonNull
  public final TextView pharmacyPaymentCardLastFour;

  /**
   * The view under pharmacy_payment_card_logo must be an ImageView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView pharmacyPaymentCardLogo;

  @NonNull
  public final TextView pharmacyPaymentCardName;

  @NonNull
  public final RadioButton pharmacySelectPaymentCardButton;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private PharmacyAddPrescriptionSelectCardBinding(@NonNull CardView rootView,
      @NonNull CardView addPrescriptionPaymentCardInformation,
      @NonNull TextView pharmacyPaymentCardExpires,
      @NonNull TextView pharmacyPaymentCardLastFour, @NonNull ImageView pharmacyPaymentCardLogo,
      @NonNull TextView pharmacyPaymentCardName,
      @NonNull RadioButton pharmacySelectPaymentCardButton, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.addPrescriptionPaymentCardInformation = addPrescriptionPaymentCardInformation;
    this.pharmacyPaymentCardExpires = pharmacyPaymentCardExpires;
    this.pharmacyPaymentCardLastFour = pharmacyPaymentCardLastFour;
    this.pharmacyPaymentCardLogo = pharmacyPaymentCardLogo;
    this.pharmacyPaymentCardName = pharmacyPaymentCardName;
    this.pharmacySelectPaymentCardButton = pharmacySelectPaymentCardButton;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionSelectCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller attaches the returned card later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionSelectCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the card rather than the parent, which bind needs as
    // its root.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_select_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionSelectCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException first.
      CardView addPrescriptionPaymentCardInformation = (CardView) rootView;

      // Order is expires, last four, logo, name, button, group. For example, if both the logo and
      // the name are absent, the message reports pharmacy_payment_card_logo.
      id = R.id.pharmacy_payment_card_expires;
      TextView pharmacyPaymentCardExpires = rootView.findViewById(id);
      if (pharmacyPaymentCardExpires == null) {
        break missingId;
      }

      id = R.id.pharmacy_payment_card_last_four;
      TextView pharmacyPaymentCardLastFour = rootView.findViewById(id);
      if (pharmacyPaymentCardLastFour == null) {
        break missingId;
      }

      id = R.id.pharmacy_payment_card_logo;
      ImageView pharmacyPaymentCardLogo = rootView.findViewById(id);
      if (pharmacyPaymentCardLogo == null) {
        break missingId;
      }

      id = R.id.pharmacy_payment_card_name;
      TextView pharmacyPaymentCardName = rootView.findViewById(id);
      if (pharmacyPaymentCardName == null) {
        break missingId;
      }

      id = R.id.pharmacy_select_payment_card_button;
      RadioButton pharmacySelectPaymentCardButton = rootView.findViewById(id);
      if (pharmacySelectPaymentCardButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      return new PharmacyAddPrescriptionSelectCardBinding((CardView) rootView,
          addPrescriptionPaymentCardInformation, pharmacyPaymentCardExpires,
          pharmacyPaymentCardLastFour, pharmacyPaymentCardLogo, pharmacyPaymentCardName,
          pharmacySelectPaymentCardButton, radioGroup);
    }
    // Converts the failing numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
