/*
 * Gives typed access to the views of one inflated layout whose root is a RelativeLayout, including
 * a scroll container, store-address and review-request containers, and a button. One child is an
 * included layout, which is exposed as its own binding object rather than as a plain view. Both
 * inflate overloads build the tree from the layout resource and then delegate to bind. bind
 * resolves each child by id and binds the included sub-tree through that layout's binding class
 * before calling the private constructor. A failure at either level ends in a NullPointerException
 * that names the missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyAddPrescriptionStepThreePickupLocationDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView addPrescriptionPickupDetailsContainer;

  @NonNull
  public final TextView addPrescriptionPickupLocation;

  @NonNull
  public final CardView addPrescriptionStepThree;

  @NonNull
  public final LinearLayout addPrescriptionStepThreeHeader;

  @NonNull
  public final LinearLayout addPrescriptionStoreAddressContainer;

  @NonNull
  public final View pharmacyAddPrescriptionDivider;

  @NonNull
  public final Button pharmacyAddPrescriptionReviewRequestButton;

  @NonNull
  public final LinearLayout pharmacyAddPrescriptionReviewRequestLayoutId;

  /**
   * Holds the binding for the included layout, so its inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem;

  /**
   * Private, so construction goes through bind, which has already checked every reference.
   */
  private PharmacyAddPrescriptionStepThreePickupLocationDetailsBinding(
      @NonNull RelativeLayout rootView, @NonNull ScrollView addPrescriptionPickupDetailsContainer,
      @NonNull TextView addPrescriptionPickupLocation,
      @NonNull CardView addPrescriptionStepThree,
      @NonNull LinearLayout addPrescriptionStepThreeHeader,
      @NonNull LinearLayout addPrescriptionStoreAddressContainer,
      @NonNull View pharmacyAddPrescriptionDivider,
      @NonNull Button pharmacyAddPrescriptionReviewRequestButton,
      @NonNull LinearLayout pharmacyAddPrescriptionReviewRequestLayoutId,
      @NonNull PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem) {
    this.rootView = rootView;
    this.addPrescriptionPickupDetailsContainer = addPrescriptionPickupDetailsContainer;
    this.addPrescriptionPickupLocation = addPrescriptionPickupLocation;
    this.addPrescriptionStepThree = addPrescriptionStepThree;
    this.addPrescriptionStepThreeHeader = addPrescriptionStepThreeHeader;
    this.addPrescriptionStoreAddressContainer = addPrescriptionStoreAddressContainer;
    this.pharmacyAddPrescriptionDivider = pharmacyAddPrescriptionDivider;
    this.pharmacyAddPrescriptionReviewRequestButton = pharmacyAddPrescriptionReviewRequestButton;
    this.pharmacyAddPrescriptionReviewRequestLayoutId = pharmacyAddPrescriptionReviewRequestLayoutId;
    this.pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem = pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout to match the layout's root.
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupLocationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupLocationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is the layout's own top view. An
    // optional parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_step_three_pickup_location_details, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupLocationDetailsBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the labeled block with id set to the view that was missing,
    // and the code after the block reports it. Lookups run in the listed order, so only the first
    // missing id is named.
    missingId: {
      id = R.id.add_prescription_pickup_details_container;
      ScrollView addPrescriptionPickupDetailsContainer = rootView.findViewById(id);
      if (addPrescriptionPickupDetailsContainer == null) {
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

      id = R.id.add_prescription_store_address_container;
      LinearLayout addPrescriptionStoreAddressContainer = rootView.findViewById(id);
      if (addPrescriptionStoreAddressContainer == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_divider;
      View pharmacyAddPrescriptionDivider = rootView.findViewById(id);
      if (pharmacyAddPrescriptionDivider == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_review_request_button;
      Button pharmacyAddPrescriptionReviewRequestButton = rootView.findViewById(id);
      if (pharmacyAddPrescriptionReviewRequestButton == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_review_request_layout_id;
      LinearLayout pharmacyAddPrescriptionReviewRequestLayoutId = rootView.findViewById(id);
      if (pharmacyAddPrescriptionReviewRequestLayoutId == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_step_four_promise_time_details_item;
      // Found as a plain View because only its id in this layout is checked here. Its inner
      // children are checked by the nested bind call that follows.
      View pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem = rootView.findViewById(id);
      if (pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and throws its own NullPointerException if a view
      // inside the included layout is missing. That message names the inner id, not an id from
      // this layout. Example: if the outer item exists but an inner child does not, the failure
      // comes from this call and not from the labeled block's exit.
      PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding binding_pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem = PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding.bind(pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem);

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PharmacyAddPrescriptionStepThreePickupLocationDetailsBinding((RelativeLayout) rootView,
          addPrescriptionPickupDetailsContainer, addPrescriptionPickupLocation,
          addPrescriptionStepThree, addPrescriptionStepThreeHeader,
          addPrescriptionStoreAddressContainer, pharmacyAddPrescriptionDivider,
          pharmacyAddPrescriptionReviewRequestButton, pharmacyAddPrescriptionReviewRequestLayoutId,
          binding_pharmacyAddPrescriptionStepFourPromiseTimeDetailsItem);
    }
    // The numeric id is turned into a resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
