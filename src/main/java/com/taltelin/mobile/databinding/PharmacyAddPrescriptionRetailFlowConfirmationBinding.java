/*
 * Binds a confirmation layout for adding a prescription, exposing a review container, a refill
 * notice text and two included sections. The included sections are exposed as their own binding
 * objects. Every inflate path ends in bind, which looks each view up by id. For the two included
 * sections, bind hands the found subview to the matching binding class's bind, so the nested
 * objects wrap views inside this same tree. Either every field is set or bind throws, naming the
 * first absent id.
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

public final class PharmacyAddPrescriptionRetailFlowConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPrescriptionReviewRequestContainer;

  @NonNull
  public final TextView pharmacyAddPrescriptionRequiresNoRefill;

  /**
   * Wraps the subview found under pharmacy_add_prescription_step_four_promise_time_details_item;
   * its views belong to this tree and are not inflated separately.
   */
  @NonNull
  public final PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem;

  /**
   * The field name differs from its binding type: it wraps the subview with id
   * pharmacy_add_store_details.
   */
  @NonNull
  public final PharmacyAddPrescriptionStepFourPharmacyItemBinding pharmacyAddStoreDetails;

  /**
   * Private, reached only from bind after every lookup has succeeded.
   */
  private PharmacyAddPrescriptionRetailFlowConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPrescriptionReviewRequestContainer,
      @NonNull TextView pharmacyAddPrescriptionRequiresNoRefill,
      @NonNull PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem,
      @NonNull PharmacyAddPrescriptionStepFourPharmacyItemBinding pharmacyAddStoreDetails) {
    this.rootView = rootView;
    this.addPrescriptionReviewRequestContainer = addPrescriptionReviewRequestContainer;
    this.pharmacyAddPrescriptionRequiresNoRefill = pharmacyAddPrescriptionRequiresNoRefill;
    this.pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem = pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem;
    this.pharmacyAddStoreDetails = pharmacyAddStoreDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionRetailFlowConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionRetailFlowConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the inflater returns the inflated root
    // rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_retail_flow_confirmation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionRetailFlowConfirmationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_prescription_review_request_container;
      LinearLayout addPrescriptionReviewRequestContainer = rootView.findViewById(id);
      if (addPrescriptionReviewRequestContainer == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_requires_no_refill;
      TextView pharmacyAddPrescriptionRequiresNoRefill = rootView.findViewById(id);
      if (pharmacyAddPrescriptionRequiresNoRefill == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_step_four_promise_time_details_item;
      // Kept as a plain View, because the nested binding's bind on the next step handles its
      // contents.
      View pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem = rootView.findViewById(id);
      if (pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem == null) {
        break missingId;
      }
      // The nested bind runs before pharmacy_add_store_details is looked up, so if it throws, that
      // exception surfaces instead of a missing-id report for the later view.
      PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding binding_pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem = PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding.bind(pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem);

      id = R.id.pharmacy_add_store_details;
      View pharmacyAddStoreDetails = rootView.findViewById(id);
      if (pharmacyAddStoreDetails == null) {
        break missingId;
      }
      PharmacyAddPrescriptionStepFourPharmacyItemBinding binding_pharmacyAddStoreDetails = PharmacyAddPrescriptionStepFourPharmacyItemBinding.bind(pharmacyAddStoreDetails);

      // The root is cast without a check, so bind works only on a root that is a LinearLayout.
      return new PharmacyAddPrescriptionRetailFlowConfirmationBinding((LinearLayout) rootView,
          addPrescriptionReviewRequestContainer, pharmacyAddPrescriptionRequiresNoRefill,
          binding_pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem,
          binding_pharmacyAddStoreDetails);
    }
    // Converts the failing numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
