/*
 * Holds typed references to the views of the layout
 * R.layout.pharmacy_add_prescription_step_three_pickup_location_search, so callers need not look
 * them up by id. A caller gets an instance from inflate, which creates the layout and passes its
 * root to bind, or calls bind directly on a tree it already inflated. bind resolves all ten child
 * views before the private constructor stores them. Every reference is final and set once, so an
 * instance stays tied to the single view tree it was bound to.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyAddPrescriptionStepThreePickupLocationSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, whose RelativeLayout
   * return type matches the cast done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addPrescriptionPickupLocation;

  @NonNull
  public final CardView addPrescriptionStepThree;

  @NonNull
  public final LinearLayout addPrescriptionStepThreeHeader;

  @NonNull
  public final RecyclerView addPrescriptionStoreLocationsListItems;

  @NonNull
  public final TextView pharmacyAddTransferLocationDenied;

  @NonNull
  public final EditText pharmacyAddTransferSearchLocationText;

  @NonNull
  public final Button pharmacyAddTransferSearchPharmacies;

  @NonNull
  public final LinearLayout pharmacyAddTransferStepThreeHeader;

  @NonNull
  public final TextView pharmacyStoresEmptyView;

  @NonNull
  public final LinearLayout recyclerViewLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every child
   * argument; the constructor itself checks nothing and just copies each argument into its field.
   */
  private PharmacyAddPrescriptionStepThreePickupLocationSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addPrescriptionPickupLocation, @NonNull CardView addPrescriptionStepThree,
      @NonNull LinearLayout addPrescriptionStepThreeHeader,
      @NonNull RecyclerView addPrescriptionStoreLocationsListItems,
      @NonNull TextView pharmacyAddTransferLocationDenied,
      @NonNull EditText pharmacyAddTransferSearchLocationText,
      @NonNull Button pharmacyAddTransferSearchPharmacies,
      @NonNull LinearLayout pharmacyAddTransferStepThreeHeader,
      @NonNull TextView pharmacyStoresEmptyView, @NonNull LinearLayout recyclerViewLayout) {
    this.rootView = rootView;
    this.addPrescriptionPickupLocation = addPrescriptionPickupLocation;
    this.addPrescriptionStepThree = addPrescriptionStepThree;
    this.addPrescriptionStepThreeHeader = addPrescriptionStepThreeHeader;
    this.addPrescriptionStoreLocationsListItems = addPrescriptionStoreLocationsListItems;
    this.pharmacyAddTransferLocationDenied = pharmacyAddTransferLocationDenied;
    this.pharmacyAddTransferSearchLocationText = pharmacyAddTransferSearchLocationText;
    this.pharmacyAddTransferSearchPharmacies = pharmacyAddTransferSearchPharmacies;
    this.pharmacyAddTransferStepThreeHeader = pharmacyAddTransferStepThreeHeader;
    this.pharmacyStoresEmptyView = pharmacyStoresEmptyView;
    this.recyclerViewLayout = recyclerViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupLocationSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupLocationSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false and done by hand below. That way bind receives the layout's own root rather than
    // the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_step_three_pickup_location_search, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupLocationSearchBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null jumps out of this block with id still
    // holding that view's id. For example, if both pharmacy_add_transfer_location_denied and
    // recyclerViewLayout are absent, only pharmacy_add_transfer_location_denied is reported.
    missingId: {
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

      id = R.id.add_prescription_store_locations_list_items;
      RecyclerView addPrescriptionStoreLocationsListItems = rootView.findViewById(id);
      if (addPrescriptionStoreLocationsListItems == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_transfer_location_denied;
      TextView pharmacyAddTransferLocationDenied = rootView.findViewById(id);
      if (pharmacyAddTransferLocationDenied == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_transfer_search_location_text;
      EditText pharmacyAddTransferSearchLocationText = rootView.findViewById(id);
      if (pharmacyAddTransferSearchLocationText == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_transfer_search_pharmacies;
      Button pharmacyAddTransferSearchPharmacies = rootView.findViewById(id);
      if (pharmacyAddTransferSearchPharmacies == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_transfer_step_three_header;
      LinearLayout pharmacyAddTransferStepThreeHeader = rootView.findViewById(id);
      if (pharmacyAddTransferStepThreeHeader == null) {
        break missingId;
      }

      id = R.id.pharmacy_stores_empty_view;
      TextView pharmacyStoresEmptyView = rootView.findViewById(id);
      if (pharmacyStoresEmptyView == null) {
        break missingId;
      }

      id = R.id.recyclerViewLayout;
      LinearLayout recyclerViewLayout = rootView.findViewById(id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      // The cast assumes the passed view is itself a RelativeLayout; any other root type fails
      // here with ClassCastException even though every child was found.
      return new PharmacyAddPrescriptionStepThreePickupLocationSearchBinding((RelativeLayout) rootView,
          addPrescriptionPickupLocation, addPrescriptionStepThree, addPrescriptionStepThreeHeader,
          addPrescriptionStoreLocationsListItems, pharmacyAddTransferLocationDenied,
          pharmacyAddTransferSearchLocationText, pharmacyAddTransferSearchPharmacies,
          pharmacyAddTransferStepThreeHeader, pharmacyStoresEmptyView, recyclerViewLayout);
    }
    // Reached only through a break, so id is the lookup that failed; getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
