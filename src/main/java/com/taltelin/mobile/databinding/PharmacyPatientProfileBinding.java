/*
 * Binds the top-level pharmacy patient profile screen. Its LinearLayout root holds the address,
 * billing and contacts sections, a save button, and the shopper card header, input, scanner icon
 * and subheader. The inflate overloads delegate to bind, which resolves these eight views in a
 * fixed order and throws a NullPointerException naming the first absent id. Only when all eight
 * are found does the private constructor run, so every field of a returned instance is non-null.
 * The section fields are only the container views; nothing inside them is bound here.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;

public final class PharmacyPatientProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so the address_section view in the layout must be a RelativeLayout
   * for the assignment in bind to succeed; billingSection has the same requirement.
   */
  @NonNull
  public final RelativeLayout addressSection;

  @NonNull
  public final RelativeLayout billingSection;

  /**
   * Unlike the other two sections, contacts_section must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout contactsSection;

  @NonNull
  public final Button pharmacyProfileSaveButton;

  @NonNull
  public final TextView pharmacyProfileShopperCardHeaderId;

  /**
   * Typed as the design library's KdsGenericInput, so the view with id
   * pharmacy_profile_shopper_card_id must be that class or a subclass.
   */
  @NonNull
  public final KdsGenericInput pharmacyProfileShopperCardId;

  @NonNull
  public final ImageView pharmacyProfileShopperCardScannerId;

  @NonNull
  public final TextView pharmacyProfileShopperCardSubheaderId;

  private PharmacyPatientProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addressSection, @NonNull RelativeLayout billingSection,
      @NonNull LinearLayout contactsSection, @NonNull Button pharmacyProfileSaveButton,
      @NonNull TextView pharmacyProfileShopperCardHeaderId,
      @NonNull KdsGenericInput pharmacyProfileShopperCardId,
      @NonNull ImageView pharmacyProfileShopperCardScannerId,
      @NonNull TextView pharmacyProfileShopperCardSubheaderId) {
    this.rootView = rootView;
    this.addressSection = addressSection;
    this.billingSection = billingSection;
    this.contactsSection = contactsSection;
    this.pharmacyProfileSaveButton = pharmacyProfileSaveButton;
    this.pharmacyProfileShopperCardHeaderId = pharmacyProfileShopperCardHeaderId;
    this.pharmacyProfileShopperCardId = pharmacyProfileShopperCardId;
    this.pharmacyProfileShopperCardScannerId = pharmacyProfileShopperCardScannerId;
    this.pharmacyProfileShopperCardSubheaderId = pharmacyProfileShopperCardSubheaderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the next step so that bind gets the screen's own
    // LinearLayout rather than the parent. addView then throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.pharmacy_patient_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order matters only for reporting. If address_section and billing_section are both
      // missing, the message names address_section and no later lookup runs.
      id = R.id.address_section;
      RelativeLayout addressSection = rootView.findViewById(R.id.address_section);
      if (addressSection == null) {
        break missingId;
      }

      id = R.id.billing_section;
      RelativeLayout billingSection = rootView.findViewById(R.id.billing_section);
      if (billingSection == null) {
        break missingId;
      }

      id = R.id.contacts_section;
      LinearLayout contactsSection = rootView.findViewById(R.id.contacts_section);
      if (contactsSection == null) {
        break missingId;
      }

      id = R.id.pharmacy_profile_save_button;
      Button pharmacyProfileSaveButton = rootView.findViewById(R.id.pharmacy_profile_save_button);
      if (pharmacyProfileSaveButton == null) {
        break missingId;
      }

      id = R.id.pharmacy_profile_shopper_card_header_id;
      TextView pharmacyProfileShopperCardHeaderId = rootView.findViewById(R.id.pharmacy_profile_shopper_card_header_id);
      if (pharmacyProfileShopperCardHeaderId == null) {
        break missingId;
      }

      id = R.id.pharmacy_profile_shopper_card_id;
      KdsGenericInput pharmacyProfileShopperCardId = rootView.findViewById(R.id.pharmacy_profile_shopper_card_id);
      if (pharmacyProfileShopperCardId == null) {
        break missingId;
      }

      id = R.id.pharmacy_profile_shopper_card_scanner_id;
      ImageView pharmacyProfileShopperCardScannerId = rootView.findViewById(R.id.pharmacy_profile_shopper_card_scanner_id);
      if (pharmacyProfileShopperCardScannerId == null) {
        break missingId;
      }

      id = R.id.pharmacy_profile_shopper_card_subheader_id;
      TextView pharmacyProfileShopperCardSubheaderId = rootView.findViewById(R.id.pharmacy_profile_shopper_card_subheader_id);
      if (pharmacyProfileShopperCardSubheaderId == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all eight lookups, so a root of another type passes them
      // and then fails with ClassCastException.
      return new PharmacyPatientProfileBinding((LinearLayout) rootView, addressSection,
          billingSection, contactsSection, pharmacyProfileSaveButton, pharmacyProfileShopperCardHeaderId,
          pharmacyProfileShopperCardId, pharmacyProfileShopperCardScannerId,
          pharmacyProfileShopperCardSubheaderId);
    }
    // getResourceName gives the failed id in package:type/entry form, which is appended to the
    // message. An id unknown to these resources makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
