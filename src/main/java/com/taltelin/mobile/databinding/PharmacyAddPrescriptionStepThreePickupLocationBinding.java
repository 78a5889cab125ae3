/*
 * Gives typed access to the views of one inflated layout whose root is a RelativeLayout: a text
 * label, a spinner and its frame, two radio buttons and several containers. The two inflate
 * overloads build the tree from the layout resource and then delegate to bind. Callers with an
 * existing tree call bind directly. bind looks up each child by id in a fixed order, stops at the
 * first one it cannot find, and otherwise hands every reference to the private constructor. The
 * fields are final and are set once, so a binding stays tied to one tree.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyAddPrescriptionStepThreePickupLocationBinding implements ViewBinding {
  /**
   * Root view, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addPrescriptionPickupLocation;

  @NonNull
  public final LinearLayout addPrescriptionPickupLocationContainer;

  @NonNull
  public final CardView addPrescriptionStepThree;

  @NonNull
  public final LinearLayout addPrescriptionStepThreeHeader;

  @NonNull
  public final Spinner pharmacyAddPrescriptionPharmacyFilter;

  @NonNull
  public final FrameLayout pharmacyAddPrescriptionPharmacyFilterFrameLayout;

  @NonNull
  public final LinearLayout pharmacyAddPrescriptionPharmacySelectContainer;

  /**
   * This and the next field are RadioButtons. Any grouping or mutual exclusion between them
   * depends on the layout, not on this class.
   */
  @NonNull
  public final RadioButton pharmacyAddTransferSearchButton;

  @NonNull
  public final RadioButton pharmacyAddTransferSelectRecentButton;

  @NonNull
  public final LinearLayout pharmacyAddTransferSelectSearchGroup;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private PharmacyAddPrescriptionStepThreePickupLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addPrescriptionPickupLocation,
      @NonNull LinearLayout addPrescriptionPickupLocationContainer,
      @NonNull CardView addPrescriptionStepThree,
      @NonNull LinearLayout addPrescriptionStepThreeHeader,
      @NonNull Spinner pharmacyAddPrescriptionPharmacyFilter,
      @NonNull FrameLayout pharmacyAddPrescriptionPharmacyFilterFrameLayout,
      @NonNull LinearLayout pharmacyAddPrescriptionPharmacySelectContainer,
      @NonNull RadioButton pharmacyAddTransferSearchButton,
      @NonNull RadioButton pharmacyAddTransferSelectRecentButton,
      @NonNull LinearLayout pharmacyAddTransferSelectSearchGroup) {
    this.rootView = rootView;
    this.addPrescriptionPickupLocation = addPrescriptionPickupLocation;
    this.addPrescriptionPickupLocationContainer = addPrescriptionPickupLocationContainer;
    this.addPrescriptionStepThree = addPrescriptionStepThree;
    this.addPrescriptionStepThreeHeader = addPrescriptionStepThreeHeader;
    this.pharmacyAddPrescriptionPharmacyFilter = pharmacyAddPrescriptionPharmacyFilter;
    this.pharmacyAddPrescriptionPharmacyFilterFrameLayout = pharmacyAddPrescriptionPharmacyFilterFrameLayout;
    this.pharmacyAddPrescriptionPharmacySelectContainer = pharmacyAddPrescriptionPharmacySelectContainer;
    this.pharmacyAddTransferSearchButton = pharmacyAddTransferSearchButton;
    this.pharmacyAddTransferSelectRecentButton = pharmacyAddTransferSelectRecentButton;
    this.pharmacyAddTransferSelectSearchGroup = pharmacyAddTransferSelectSearchGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent is given and nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent. The parent, if present, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_step_three_pickup_location, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so callers must pair
    // attaching with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives one shared exit for all ten lookups. A break leaves id holding the
    // failed lookup's id. Example: if the spinner's frame id is missing, the first five lookups
    // succeed and the sixth breaks. The error then names that frame id, and the three lookups
    // after it never run.
    missingId: {
      id = R.id.add_prescription_pickup_location;
      TextView addPrescriptionPickupLocation = rootView.findViewById(id);
      if (addPrescriptionPickupLocation == null) {
        break missingId;
      }

      id = R.id.add_prescription_pickup_location_container;
      LinearLayout addPrescriptionPickupLocationContainer = rootView.findViewById(id);
      if (addPrescriptionPickupLocationContainer == null) {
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

      id = R.id.pharmacy_add_prescription_pharmacy_filter;
      Spinner pharmacyAddPrescriptionPharmacyFilter = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPharmacyFilter == null) {
        break missingId;
      }

      // The resource id is written with a capital L, and the lookup must match that spelling
      // exactly or bind will report it missing.
      id = R.id.pharmacy_add_prescription_pharmacy_filter_frame_Layout;
      FrameLayout pharmacyAddPrescriptionPharmacyFilterFrameLayout = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPharmacyFilterFrameLayout == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_pharmacy_select_container;
      LinearLayout pharmacyAddPrescriptionPharmacySelectContainer = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPharmacySelectContainer == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_transfer_search_button;
      RadioButton pharmacyAddTransferSearchButton = rootView.findViewById(id);
      if (pharmacyAddTransferSearchButton == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_transfer_select_recent_button;
      RadioButton pharmacyAddTransferSelectRecentButton = rootView.findViewById(id);
      if (pharmacyAddTransferSelectRecentButton == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_transfer_select_search_group;
      LinearLayout pharmacyAddTransferSelectSearchGroup = rootView.findViewById(id);
      if (pharmacyAddTransferSelectSearchGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PharmacyAddPrescriptionStepThreePickupLocationBinding((RelativeLayout) rootView,
          addPrescriptionPickupLocation, addPrescriptionPickupLocationContainer,
          addPrescriptionStepThree, addPrescriptionStepThreeHeader,
          pharmacyAddPrescriptionPharmacyFilter, pharmacyAddPrescriptionPharmacyFilterFrameLayout,
          pharmacyAddPrescriptionPharmacySelectContainer, pharmacyAddTransferSearchButton,
          pharmacyAddTransferSelectRecentButton, pharmacyAddTransferSelectSearchGroup);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
