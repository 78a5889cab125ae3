/*
 * Binds the store list row layout that shows an address. bind finds five TextViews by ID under a
 * LinearLayout root and passes them, with the root, to the private constructor, so no public field
 * can be null once a binding exists. The inflate overloads build the view tree and then hand it to
 * bind, which fails at once with the resource name of the first view it cannot find.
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

public final class StoreLocatorListViewRowWAddrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storeAddress1;

  @NonNull
  public final TextView storeCitystatezip;

  @NonNull
  public final TextView storeDistance;

  /**
   * Holds the same object as rootView. The row is the layout root itself, not a child looked up by
   * ID.
   */
  @NonNull
  public final LinearLayout storeLocatorRow;

  @NonNull
  public final TextView storePhone;

  @NonNull
  public final TextView storeVanityname;

  private StoreLocatorListViewRowWAddrBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storeAddress1, @NonNull TextView storeCitystatezip,
      @NonNull TextView storeDistance, @NonNull LinearLayout storeLocatorRow,
      @NonNull TextView storePhone, @NonNull TextView storeVanityname) {
    this.rootView = rootView;
    this.storeAddress1 = storeAddress1;
    this.storeCitystatezip = storeCitystatezip;
    this.storeDistance = storeDistance;
    this.storeLocatorRow = storeLocatorRow;
    this.storePhone = storePhone;
    this.storeVanityname = storeVanityname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocatorListViewRowWAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocatorListViewRowWAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.store_locator_list_view_row_w_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocatorListViewRowWAddrBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was not
    // found. Lookups run in alphabetical ID order, so when several views are missing, the first in
    // that order is the one reported.
    int id;
    missingId: {
      id = R.id.store_address1;
      TextView storeAddress1 = rootView.findViewById(id);
      if (storeAddress1 == null) {
        break missingId;
      }

      id = R.id.store_citystatezip;
      TextView storeCitystatezip = rootView.findViewById(id);
      if (storeCitystatezip == null) {
        break missingId;
      }

      id = R.id.store_distance;
      TextView storeDistance = rootView.findViewById(id);
      if (storeDistance == null) {
        break missingId;
      }

      // The root is cast, not looked up. If it is not a LinearLayout this throws
      // ClassCastException. A null rootView has already failed at the first findViewById.
      LinearLayout storeLocatorRow = (LinearLayout) rootView;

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

      return new StoreLocatorListViewRowWAddrBinding((LinearLayout) rootView, storeAddress1,
          storeCitystatezip, storeDistance, storeLocatorRow, storePhone, storeVanityname);
    }
    // Example: if store_distance is absent, the address and city lookups succeed, id stays at
    // R.id.store_distance, and the message ends with that view's full resource name, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
