/*
 * Binds the store list row layout that shows hours and pharmacy details. The root is a
 * RelativeLayout. bind looks up eight TextViews by ID, one after another, and builds the binding
 * only if all of them exist, so every public field is non-null. The inflate overloads create the
 * hierarchy and delegate to bind. When a view is missing, bind reports the resource name of the
 * first missing view instead of returning a partial binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class StoreLocatorListViewRowWHoursBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the row with address, this layout has no field for the root
   * itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pharmacyOpenClosed;

  @NonNull
  public final TextView storeAddress1;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final TextView storeListPharmacyHeader;

  @NonNull
  public final TextView storeOpenClosed;

  @NonNull
  public final TextView storePharmacyPhone;

  @NonNull
  public final TextView storePhone;

  @NonNull
  public final TextView storeVanityname;

  private StoreLocatorListViewRowWHoursBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pharmacyOpenClosed, @NonNull TextView storeAddress1,
      @NonNull TextView storeDistance, @NonNull TextView storeListPharmacyHeader,
      @NonNull TextView storeOpenClosed, @NonNull TextView storePharmacyPhone,
      @NonNull TextView storePhone, @NonNull TextView storeVanityname) {
    this.rootView = rootView;
    this.pharmacyOpenClosed = pharmacyOpenClosed;
    this.storeAddress1 = storeAddress1;
    this.storeDistance = storeDistance;
    this.storeListPharmacyHeader = storeListPharmacyHeader;
    this.storeOpenClosed = storeOpenClosed;
    this.storePharmacyPhone = storePharmacyPhone;
    this.storePhone = storePhone;
    this.storeVanityname = storeVanityname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocatorListViewRowWHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocatorListViewRowWHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params. Because attachToParent is passed on
    // separately, the view is added once at most, and a true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.store_locator_list_view_row_w_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocatorListViewRowWHoursBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID about to be searched, so a break leaves the missing
    // view's ID in it for the error message. A null rootView fails on the first findViewById.
    int id;
    missingId: {
      // IDs are checked in alphabetical order. If several views are missing, only the first in
      // that order is named.
      id = R.id.pharmacy_open_closed;
      TextView pharmacyOpenClosed = rootView.findViewById(id);
      if (pharmacyOpenClosed == null) {
        break missingId;
      }

      id = R.id.store_address1;
      TextView storeAddress1 = rootView.findViewById(id);
      if (storeAddress1 == null) {
        break missingId;
      }

      id = R.id.store_distance;
      TextView storeDistance = rootView.findViewById(id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.store_list_pharmacy_header;
      TextView storeListPharmacyHeader = rootView.findViewById(id);
      if (storeListPharmacyHeader == null) {
        break missingId;
      }

      id = R.id.store_open_closed;
      TextView storeOpenClosed = rootView.findViewById(id);
      if (storeOpenClosed == null) {
        break missingId;
      }

      id = R.id.store_pharmacy_phone;
      TextView storePharmacyPhone = rootView.findViewById(id);
      if (storePharmacyPhone == null) {
        break missingId;
      }

      id = R.id.store_phone;
      TextView storePhone = rootView.findViewById(id);
      if (storePhone == null) {
        break missingId;
      }

      id = R.id.store_vanityname;
      TextView storeVanityname = rootView.findViewById(id);
      if (storeVanityname == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout whose root is not a
      // RelativeLayout throws ClassCastException even when all children are present.
      return new StoreLocatorListViewRowWHoursBinding((RelativeLayout) rootView, pharmacyOpenClosed,
          storeAddress1, storeDistance, storeListPharmacyHeader, storeOpenClosed,
          storePharmacyPhone, storePhone, storeVanityname);
    }
    // Example: if pharmacy_open_closed and store_phone are both missing, the first lookup breaks
    // at once, and the message names only pharmacy_open_closed, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
