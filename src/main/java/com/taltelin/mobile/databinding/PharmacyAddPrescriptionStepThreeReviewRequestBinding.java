/*
 * Gives typed access to the eight views of
 * R.layout.pharmacy_add_prescription_step_three_review_request under a LinearLayout root, among
 * them a Button, a RecyclerView and a divider held as a plain View. Construction has to go through
 * bind, reached directly or via inflate, because the constructor is private. bind checks that each
 * id resolves to a view before building the instance, and reports the first id that does not by
 * throwing instead of returning a partly filled binding.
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

public final class PharmacyAddPrescriptionStepThreeReviewRequestBinding implements ViewBinding {
  /**
   * Root view exposed through getRoot; its LinearLayout type depends on the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPrescriptionReviewRequestContainer;

  @NonNull
  public final CardView addPrescriptionStepThree;

  @NonNull
  public final LinearLayout addPrescriptionStepThreeHeader;

  @NonNull
  public final TextView addPrescriptionStepThreeReviewRequest;

  /**
   * Typed as plain View, so this field accepts whatever view class the layout uses for this id,
   * and no narrowing assignment can fail for it.
   */
  @NonNull
  public final View pharmacyAddPrescriptionDivider;

  @NonNull
  public final Button pharmacyAddPrescriptionNextButton;

  @NonNull
  public final LinearLayout pharmacyEnrollInAddPrescriptionLayoutId;

  @NonNull
  public final RecyclerView transferPrescriptionsList;

  /**
   * Private and free of checks: bind has already confirmed each argument is non-null, and this
   * just copies them into the final fields.
   */
  private PharmacyAddPrescriptionStepThreeReviewRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPrescriptionReviewRequestContainer,
      @NonNull CardView addPrescriptionStepThree,
      @NonNull LinearLayout addPrescriptionStepThreeHeader,
      @NonNull TextView addPrescriptionStepThreeReviewRequest,
      @NonNull View pharmacyAddPrescriptionDivider,
      @NonNull Button pharmacyAddPrescriptionNextButton,
      @NonNull LinearLayout pharmacyEnrollInAddPrescriptionLayoutId,
      @NonNull RecyclerView transferPrescriptionsList) {
    this.rootView = rootView;
    this.addPrescriptionReviewRequestContainer = addPrescriptionReviewRequestContainer;
    this.addPrescriptionStepThree = addPrescriptionStepThree;
    this.addPrescriptionStepThreeHeader = addPrescriptionStepThreeHeader;
    this.addPrescriptionStepThreeReviewRequest = addPrescriptionStepThreeReviewRequest;
    this.pharmacyAddPrescriptionDivider = pharmacyAddPrescriptionDivider;
    this.pharmacyAddPrescriptionNextButton = pharmacyAddPrescriptionNextButton;
    this.pharmacyEnrollInAddPrescriptionLayoutId = pharmacyEnrollInAddPrescriptionLayoutId;
    this.transferPrescriptionsList = transferPrescriptionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreeReviewRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreeReviewRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so the returned view is this layout's own
    // root, which is what bind needs; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_step_three_review_request, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException is
      // thrown before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreeReviewRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that view's id, and the lookup order decides
    // which missing view is named. For example, if both add_prescription_step_three_header and
    // transfer_prescriptions_list are absent, the header is reported.
    missingId: {
      id = R.id.add_prescription_review_request_container;
      LinearLayout addPrescriptionReviewRequestContainer = rootView.findViewById(id);
      if (addPrescriptionReviewRequestContainer == null) {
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

      id = R.id.add_prescription_step_three_review_request;
      TextView addPrescriptionStepThreeReviewRequest = rootView.findViewById(id);
      if (addPrescriptionStepThreeReviewRequest == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_divider;
      View pharmacyAddPrescriptionDivider = rootView.findViewById(id);
      if (pharmacyAddPrescriptionDivider == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_next_button;
      Button pharmacyAddPrescriptionNextButton = rootView.findViewById(id);
      if (pharmacyAddPrescriptionNextButton == null) {
        break missingId;
      }

      id = R.id.pharmacy_enroll_in_add_prescription_layout_id;
      LinearLayout pharmacyEnrollInAddPrescriptionLayoutId = rootView.findViewById(id);
      if (pharmacyEnrollInAddPrescriptionLayoutId == null) {
        break missingId;
      }

      id = R.id.transfer_prescriptions_list;
      RecyclerView transferPrescriptionsList = rootView.findViewById(id);
      if (transferPrescriptionsList == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the view given to bind is not a LinearLayout,
      // even when all eight children were found.
      return new PharmacyAddPrescriptionStepThreeReviewRequestBinding((LinearLayout) rootView,
          addPrescriptionReviewRequestContainer, addPrescriptionStepThree,
          addPrescriptionStepThreeHeader, addPrescriptionStepThreeReviewRequest,
          pharmacyAddPrescriptionDivider, pharmacyAddPrescriptionNextButton,
          pharmacyEnrollInAddPrescriptionLayoutId, transferPrescriptionsList);
    }
    // Only reachable through a break, so id holds the failed lookup; its resource name becomes
    // part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
