/*
 * Binds the pharmacy_easyfill_prescription_entry layout. It is a NonFocusingScrollView holding two
 * phone EditTexts with their error TextViews, an add-another button, a submit button, a location
 * ImageView, a subheader and a LinearLayout container. inflate builds the tree and passes its root
 * to bind. bind finds each view by id in sequence and either returns a fully populated instance or
 * throws naming the first id not found. The scroll-view field is not searched for: it is the root,
 * so it and getRoot give the same object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class PharmacyEasyfillPrescriptionEntryBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final ImageView easyFillFindLocationId;

  @NonNull
  public final LinearLayout easyFillPharmacyPhoneNumberContainerId;

  /**
   * Same object as rootView, since bind assigns the root to it; no separate scroll view is
   * searched for inside the layout.
   */
  @NonNull
  public final NonFocusingScrollView easyFillPrescriptionsScrollViewId;

  @NonNull
  public final Button easyfillAddAnotherPrescriptionId;

  @NonNull
  public final TextView easyfillCustomerPhoneError;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View easyfillPharmacyDivider1Id;

  @NonNull
  public final TextView easyfillPharmacyPhoneError;

  @NonNull
  public final EditText easyfillPharmacyPhoneNumberId;

  @NonNull
  public final EditText easyfillPhoneNumberId;

  /**
   * Only the container itself is bound; any children placed in it later have no fields here and
   * must be tracked by whoever adds them.
   */
  @NonNull
  public final LinearLayout easyfillPrescriptionsDynamicViewContainerId;

  @NonNull
  public final Button easyfillSubmit;

  @NonNull
  public final TextView pharmacyEasyfillSubheaderId;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private PharmacyEasyfillPrescriptionEntryBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull ImageView easyFillFindLocationId,
      @NonNull LinearLayout easyFillPharmacyPhoneNumberContainerId,
      @NonNull NonFocusingScrollView easyFillPrescriptionsScrollViewId,
      @NonNull Button easyfillAddAnotherPrescriptionId, @NonNull TextView easyfillCustomerPhoneError,
      @NonNull View easyfillPharmacyDivider1Id, @NonNull TextView easyfillPharmacyPhoneError,
      @NonNull EditText easyfillPharmacyPhoneNumberId, @NonNull EditText easyfillPhoneNumberId,
      @NonNull LinearLayout easyfillPrescriptionsDynamicViewContainerId,
      @NonNull Button easyfillSubmit, @NonNull TextView pharmacyEasyfillSubheaderId) {
    this.rootView = rootView;
    this.easyFillFindLocationId = easyFillFindLocationId;
    this.easyFillPharmacyPhoneNumberContainerId = easyFillPharmacyPhoneNumberContainerId;
    this.easyFillPrescriptionsScrollViewId = easyFillPrescriptionsScrollViewId;
    this.easyfillAddAnotherPrescriptionId = easyfillAddAnotherPrescriptionId;
    this.easyfillCustomerPhoneError = easyfillCustomerPhoneError;
    this.easyfillPharmacyDivider1Id = easyfillPharmacyDivider1Id;
    this.easyfillPharmacyPhoneError = easyfillPharmacyPhoneError;
    this.easyfillPharmacyPhoneNumberId = easyfillPharmacyPhoneNumberId;
    this.easyfillPhoneNumberId = easyfillPhoneNumberId;
    this.easyfillPrescriptionsDynamicViewContainerId = easyfillPrescriptionsDynamicViewContainerId;
    this.easyfillSubmit = easyfillSubmit;
    this.pharmacyEasyfillSubheaderId = pharmacyEasyfillSubheaderId;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyEasyfillPrescriptionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyEasyfillPrescriptionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call and the root is added afterwards, so the value handed
    // to bind is always the layout root; with attachToParent true a non-null parent is required.
    View root = inflater.inflate(R.layout.pharmacy_easyfill_prescription_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyEasyfillPrescriptionEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup records its id first so that a break reports exactly the view that was absent;
      // the first absent view in this order wins.
      id = R.id.easyFillFindLocationId;
      ImageView easyFillFindLocationId = rootView.findViewById(R.id.easyFillFindLocationId);
      if (easyFillFindLocationId == null) {
        break missingId;
      }

      id = R.id.easyFill_pharmacy_phone_number_container_id;
      LinearLayout easyFillPharmacyPhoneNumberContainerId = rootView.findViewById(R.id.easyFill_pharmacy_phone_number_container_id);
      if (easyFillPharmacyPhoneNumberContainerId == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by findViewById, so this field has no missing-view
      // check; a root of another type fails here with ClassCastException.
      NonFocusingScrollView easyFillPrescriptionsScrollViewId = (NonFocusingScrollView) rootView;

      id = R.id.easyfillAddAnotherPrescriptionId;
      Button easyfillAddAnotherPrescriptionId = rootView.findViewById(R.id.easyfillAddAnotherPrescriptionId);
      if (easyfillAddAnotherPrescriptionId == null) {
        break missingId;
      }

      id = R.id.easyfill_customerPhoneError;
      TextView easyfillCustomerPhoneError = rootView.findViewById(R.id.easyfill_customerPhoneError);
      if (easyfillCustomerPhoneError == null) {
        break missingId;
      }

      id = R.id.easyfillPharmacyDivider1Id;
      View easyfillPharmacyDivider1Id = rootView.findViewById(R.id.easyfillPharmacyDivider1Id);
      if (easyfillPharmacyDivider1Id == null) {
        break missingId;
      }

      id = R.id.easyfill_pharmacyPhoneError;
      TextView easyfillPharmacyPhoneError = rootView.findViewById(R.id.easyfill_pharmacyPhoneError);
      if (easyfillPharmacyPhoneError == null) {
        break missingId;
      }

      id = R.id.easyfill_pharmacy_phone_number_id;
      EditText easyfillPharmacyPhoneNumberId = rootView.findViewById(R.id.easyfill_pharmacy_phone_number_id);
      if (easyfillPharmacyPhoneNumberId == null) {
        break missingId;
      }

      id = R.id.easyfill_phone_number_id;
      EditText easyfillPhoneNumberId = rootView.findViewById(R.id.easyfill_phone_number_id);
      if (easyfillPhoneNumberId == null) {
        break missingId;
      }

      id = R.id.easyfill_prescriptions_dynamic_view_container_id;
      // findViewById searches the whole tree under rootView, so this container is found however
      // deeply it sits inside the scroll view.
      LinearLayout easyfillPrescriptionsDynamicViewContainerId = rootView.findViewById(R.id.easyfill_prescriptions_dynamic_view_container_id);
      if (easyfillPrescriptionsDynamicViewContainerId == null) {
        break missingId;
      }

      // The same id is looked up in PharmacyEasyfillSubmitBinding; each binding searches only its
      // own root, so the two layouts do not clash.
      id = R.id.easyfill_submit;
      Button easyfillSubmit = rootView.findViewById(R.id.easyfill_submit);
      if (easyfillSubmit == null) {
        break missingId;
      }

      id = R.id.pharmacy_easyfill_subheader_id;
      TextView pharmacyEasyfillSubheaderId = rootView.findViewById(R.id.pharmacy_easyfill_subheader_id);
      if (pharmacyEasyfillSubheaderId == null) {
        break missingId;
      }

      return new PharmacyEasyfillPrescriptionEntryBinding((NonFocusingScrollView) rootView,
          easyFillFindLocationId, easyFillPharmacyPhoneNumberContainerId,
          easyFillPrescriptionsScrollViewId, easyfillAddAnotherPrescriptionId,
          easyfillCustomerPhoneError, easyfillPharmacyDivider1Id, easyfillPharmacyPhoneError,
          easyfillPharmacyPhoneNumberId, easyfillPhoneNumberId,
          easyfillPrescriptionsDynamicViewContainerId, easyfillSubmit, pharmacyEasyfillSubheaderId);
    }
    // Reached only through a break. getResourceName gives a package:id/entry name, so a missing
    // easyfill_submit, for instance, is reported by that entry name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
