/*
 * Binds a layout of seven TextViews under a LinearLayout root to typed fields, one each for text
 * and labels. inflate creates the tree and passes its root to bind. bind reuses that root as its
 * own field, then resolves the seven TextViews by ID one after another. The private constructor
 * receives everything only when every lookup succeeds, and getRoot returns the same view as
 * layoutPharmacyPickupLocationRoot.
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

public final class PharmacyCommonPickupLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it rather than
   * searching.
   */
  @NonNull
  public final LinearLayout layoutPharmacyPickupLocationRoot;

  @NonNull
  public final TextView pharmacyAddressId;

  @NonNull
  public final TextView pharmacyAutoRefillPickupMessage;

  @NonNull
  public final TextView pharmacyCityStateZipId;

  @NonNull
  public final TextView pharmacyLabel;

  @NonNull
  public final TextView pharmacyNameId;

  @NonNull
  public final TextView pharmacyPhoneLabel;

  @NonNull
  public final TextView pharmacyPhoneNumberId;

  private PharmacyCommonPickupLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPharmacyPickupLocationRoot,
      @NonNull TextView pharmacyAddressId, @NonNull TextView pharmacyAutoRefillPickupMessage,
      @NonNull TextView pharmacyCityStateZipId, @NonNull TextView pharmacyLabel,
      @NonNull TextView pharmacyNameId, @NonNull TextView pharmacyPhoneLabel,
      @NonNull TextView pharmacyPhoneNumberId) {
    this.rootView = rootView;
    this.layoutPharmacyPickupLocationRoot = layoutPharmacyPickupLocationRoot;
    this.pharmacyAddressId = pharmacyAddressId;
    this.pharmacyAutoRefillPickupMessage = pharmacyAutoRefillPickupMessage;
    this.pharmacyCityStateZipId = pharmacyCityStateZipId;
    this.pharmacyLabel = pharmacyLabel;
    this.pharmacyNameId = pharmacyNameId;
    this.pharmacyPhoneLabel = pharmacyPhoneLabel;
    this.pharmacyPhoneNumberId = pharmacyPhoneNumberId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyCommonPickupLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyCommonPickupLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent, and
    // the flag below decides whether it is added.
    View root = inflater.inflate(R.layout.pharmacy_common_pickup_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyCommonPickupLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root directly, so it needs no null check. A root of another type fails here
      // with ClassCastException before any ID is searched.
      LinearLayout layoutPharmacyPickupLocationRoot = (LinearLayout) rootView;

      // The seven lookups run in a fixed order, and the first one that returns null is the one
      // reported. For example, if both the label and the phone number view are missing, only
      // pharmacy_label's ID appears in the exception.
      id = R.id.pharmacyAddressId;
      TextView pharmacyAddressId = rootView.findViewById(id);
      if (pharmacyAddressId == null) {
        break missingId;
      }

      id = R.id.pharmacy_auto_refill_pickup_message;
      TextView pharmacyAutoRefillPickupMessage = rootView.findViewById(id);
      if (pharmacyAutoRefillPickupMessage == null) {
        break missingId;
      }

      id = R.id.pharmacyCityStateZipId;
      TextView pharmacyCityStateZipId = rootView.findViewById(id);
      if (pharmacyCityStateZipId == null) {
        break missingId;
      }

      id = R.id.pharmacy_label;
      TextView pharmacyLabel = rootView.findViewById(id);
      if (pharmacyLabel == null) {
        break missingId;
      }

      id = R.id.pharmacyNameId;
      TextView pharmacyNameId = rootView.findViewById(id);
      if (pharmacyNameId == null) {
        break missingId;
      }

      id = R.id.pharmacy_phone_label;
      TextView pharmacyPhoneLabel = rootView.findViewById(id);
      if (pharmacyPhoneLabel == null) {
        break missingId;
      }

      // This ID is read from an R class in a different package, so the view it finds depends on
      // that class's value for the name.
      id = com.frysfood.mobile.R.id.pharmacyPhoneNumberId;
      TextView pharmacyPhoneNumberId = rootView.findViewById(id);
      if (pharmacyPhoneNumberId == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views, which is what the non-null
      // annotations on the fields depend on.
      return new PharmacyCommonPickupLocationBinding((LinearLayout) rootView,
          layoutPharmacyPickupLocationRoot, pharmacyAddressId, pharmacyAutoRefillPickupMessage,
          pharmacyCityStateZipId, pharmacyLabel, pharmacyNameId, pharmacyPhoneLabel,
          pharmacyPhoneNumberId);
    }
    // id holds whichever of the seven IDs failed, and getResourceName turns it into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
