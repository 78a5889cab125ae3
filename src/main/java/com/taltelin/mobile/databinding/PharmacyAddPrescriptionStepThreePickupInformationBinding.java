/*
 * Gives typed access to the views of one inflated layout, so callers reach its lists, text fields,
 * button and containers without repeating id lookups. Each path ends in bind: the two inflate
 * overloads first build the view tree from the layout resource, while callers holding an existing
 * tree call bind directly. bind resolves every child by id and passes them all to the private
 * constructor. The root must be a LinearLayout, and every reference is final, so a binding keeps
 * pointing at the tree it was made from.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyAddPrescriptionStepThreePickupInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addPrescriptionAddressList;

  @NonNull
  public final RecyclerView addPrescriptionBillingList;

  @NonNull
  public final TextView addPrescriptionNoCardExists;

  @NonNull
  public final LinearLayout addPrescriptionPickupInformationContainer;

  @NonNull
  public final TextView addPrescriptionPickupLocation;

  @NonNull
  public final CardView addPrescriptionStepThree;

  @NonNull
  public final LinearLayout addPrescriptionStepThreeHeader;

  @NonNull
  public final View pharmacyAddPrescriptionDivider;

  @NonNull
  public final Button pharmacyAddPrescriptionPickupInfoNextButton;

  @NonNull
  public final LinearLayout pharmacyEnrollInAddPrescriptionLayoutId;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private PharmacyAddPrescriptionStepThreePickupInformationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addPrescriptionAddressList,
      @NonNull RecyclerView addPrescriptionBillingList, @NonNull TextView addPrescriptionNoCardExists,
      @NonNull LinearLayout addPrescriptionPickupInformationContainer,
      @NonNull TextView addPrescriptionPickupLocation, @NonNull CardView addPrescriptionStepThree,
      @NonNull LinearLayout addPrescriptionStepThreeHeader, @NonNull View pharmacyAddPrescriptionDivider,
      @NonNull Button pharmacyAddPrescriptionPickupInfoNextButton,
      @NonNull LinearLayout pharmacyEnrollInAddPrescriptionLayoutId) {
    this.rootView = rootView;
    this.addPrescriptionAddressList = addPrescriptionAddressList;
    this.addPrescriptionBillingList = addPrescriptionBillingList;
    this.addPrescriptionNoCardExists = addPrescriptionNoCardExists;
    this.addPrescriptionPickupInformationContainer = addPrescriptionPickupInformationContainer;
    this.addPrescriptionPickupLocation = addPrescriptionPickupLocation;
    this.addPrescriptionStepThree = addPrescriptionStepThree;
    this.addPrescriptionStepThreeHeader = addPrescriptionStepThreeHeader;
    this.pharmacyAddPrescriptionDivider = pharmacyAddPrescriptionDivider;
    this.pharmacyAddPrescriptionPickupInfoNextButton = pharmacyAddPrescriptionPickupInfoNextButton;
    this.pharmacyEnrollInAddPrescriptionLayoutId = pharmacyEnrollInAddPrescriptionLayoutId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, which is narrower than the View type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false keeps the returned view equal to the layout's own root,
    // which is what bind expects. The parent, when given, still lets the inflater create layout
    // params that suit it.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_step_three_pickup_information, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // error code with id still set to that lookup's id. Example: if add_prescription_billing_list
    // is absent, the address list is found, the second lookup breaks, and the message names the
    // billing list. No later lookups run. findViewById also matches the root view itself, not only
    // its descendants.
    missingId: {
      id = R.id.add_prescription_address_list;
      RecyclerView addPrescriptionAddressList = rootView.findViewById(id);
      if (addPrescriptionAddressList == null) {
        break missingId;
      }

      id = R.id.add_prescription_billing_list;
      RecyclerView addPrescriptionBillingList = rootView.findViewById(id);
      if (addPrescriptionBillingList == null) {
        break missingId;
      }

      id = R.id.add_prescription_no_card_exists;
      TextView addPrescriptionNoCardExists = rootView.findViewById(id);
      if (addPrescriptionNoCardExists == null) {
        break missingId;
      }

      id = R.id.add_prescription_pickup_information_container;
      LinearLayout addPrescriptionPickupInformationContainer = rootView.findViewById(id);
      if (addPrescriptionPickupInformationContainer == null) {
        break missingId;
      }

      id = R.id.add_prescription_pickup_location;
      TextView addPrescriptionPickupLocation = rootView.findViewById(id);
      if (addPrescriptionPickupLocation == null) {
        break missingId;
      }

      id = R.id.add_prescription_step_three;
      CardView addPrescriptionStepThree = rootView.findViewById(id);
      if (addPrescriptionStepThree == null) {
        break missingId;
      }

      id = R.id.add_prescription_step_three_header;
      LinearLayout addPrescriptionStepThreeHeader = rootView.findViewById(id);
      if (addPrescriptionStepThreeHeader == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_divider;
      View pharmacyAddPrescriptionDivider = rootView.findViewById(id);
      if (pharmacyAddPrescriptionDivider == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_pickup_info_next_button;
      Button pharmacyAddPrescriptionPickupInfoNextButton = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPickupInfoNextButton == null) {
        break missingId;
      }

      id = R.id.pharmacy_enroll_in_add_prescription_layout_id;
      LinearLayout pharmacyEnrollInAddPrescriptionLayoutId = rootView.findViewById(id);
      if (pharmacyEnrollInAddPrescriptionLayoutId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child id was found.
      return new PharmacyAddPrescriptionStepThreePickupInformationBinding((LinearLayout) rootView,
          addPrescriptionAddressList, addPrescriptionBillingList, addPrescriptionNoCardExists,
          addPrescriptionPickupInformationContainer, addPrescriptionPickupLocation,
          addPrescriptionStepThree, addPrescriptionStepThreeHeader, pharmacyAddPrescriptionDivider,
          pharmacyAddPrescriptionPickupInfoNextButton, pharmacyEnrollInAddPrescriptionLayoutId);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
