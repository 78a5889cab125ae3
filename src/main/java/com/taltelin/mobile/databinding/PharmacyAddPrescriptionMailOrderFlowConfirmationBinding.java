/*
 * Binds the mail-order confirmation screen of the add-prescription flow. Its LinearLayout root
 * holds a review-request container, a RecyclerView of new and transfer prescriptions, and two
 * pickup containers for the refills-exist and no-refills cases. inflate creates the tree, and bind
 * finds these four children by id, returning a binding only when all four are present. The binding
 * only exposes the RecyclerView and sets no adapter or layout manager on it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Binding class for add prescription mail order flow's confirmation view.
 */
public final class PharmacyAddPrescriptionMailOrderFlowConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPrescriptionReviewRequestContainer;

  /**
   * Found like any other child. bind attaches no adapter or layout manager, so the list shows
   * nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView newAndTransferMailOrderPrescriptionsList;

  /**
   * Bound together with the refills-exist container. Both are always looked up and stored, and
   * nothing here chooses which one is shown.
   */
  @NonNull
  public final LinearLayout pharmacyAddPrescriptionNoRefillsExistPickupContainer;

  @NonNull
  public final LinearLayout pharmacyAddPrescriptionRefillsExistPickupContainer;

  private PharmacyAddPrescriptionMailOrderFlowConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPrescriptionReviewRequestContainer,
      @NonNull RecyclerView newAndTransferMailOrderPrescriptionsList,
      @NonNull LinearLayout pharmacyAddPrescriptionNoRefillsExistPickupContainer,
      @NonNull LinearLayout pharmacyAddPrescriptionRefillsExistPickupContainer) {
    this.rootView = rootView;
    this.addPrescriptionReviewRequestContainer = addPrescriptionReviewRequestContainer;
    this.newAndTransferMailOrderPrescriptionsList = newAndTransferMailOrderPrescriptionsList;
    this.pharmacyAddPrescriptionNoRefillsExistPickupContainer = pharmacyAddPrescriptionNoRefillsExistPickupContainer;
    this.pharmacyAddPrescriptionRefillsExistPickupContainer = pharmacyAddPrescriptionRefillsExistPickupContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionMailOrderFlowConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionMailOrderFlowConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView below does the attaching and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_mail_order_flow_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionMailOrderFlowConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      // The first of four lookups. As in the rest of bind, later views are never searched once an
      // earlier one is missing.
      id = R.id.add_prescription_review_request_container;
      LinearLayout addPrescriptionReviewRequestContainer = rootView.findViewById(id);
      if (addPrescriptionReviewRequestContainer == null) {
        break missingId;
      }

      id = R.id.new_and_transfer_mail_order_prescriptions_list;
      RecyclerView newAndTransferMailOrderPrescriptionsList = rootView.findViewById(id);
      if (newAndTransferMailOrderPrescriptionsList == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_no_refills_exist_pickup_container;
      LinearLayout pharmacyAddPrescriptionNoRefillsExistPickupContainer = rootView.findViewById(id);
      if (pharmacyAddPrescriptionNoRefillsExistPickupContainer == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_refills_exist_pickup_container;
      LinearLayout pharmacyAddPrescriptionRefillsExistPickupContainer = rootView.findViewById(id);
      if (pharmacyAddPrescriptionRefillsExistPickupContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all four children are found, so an absent id
      // surfaces before any root type mismatch.
      return new PharmacyAddPrescriptionMailOrderFlowConfirmationBinding((LinearLayout) rootView,
          addPrescriptionReviewRequestContainer, newAndTransferMailOrderPrescriptionsList,
          pharmacyAddPrescriptionNoRefillsExistPickupContainer,
          pharmacyAddPrescriptionRefillsExistPickupContainer);
    }
    // For example, if only the no-refills container is absent, id holds that container's id here
    // and the refills-exist container was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
