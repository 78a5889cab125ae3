/*
 * Binds the store locator map popup, a LinearLayout root holding six TextViews for the store name,
 * two address lines, open or closed status, and a pharmacy header and status. bind finds each view
 * by ID and constructs the binding only when all six exist. The inflate overloads create the view
 * tree and then call bind, which throws with the missing view's resource name instead of returning
 * a partly filled binding.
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

public final class StoreLocatorMapPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mapInfoPharmacyHeader;

  @NonNull
  public final TextView pharmacyOpenClosed;

  @NonNull
  public final TextView storeAddress1;

  @NonNull
  public final TextView storeAddress2;

  @NonNull
  public final TextView storeOpenClosed;

  @NonNull
  public final TextView storeVanityname;

  private StoreLocatorMapPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mapInfoPharmacyHeader, @NonNull TextView pharmacyOpenClosed,
      @NonNull TextView storeAddress1, @NonNull TextView storeAddress2,
      @NonNull TextView storeOpenClosed, @NonNull TextView storeVanityname) {
    this.rootView = rootView;
    this.mapInfoPharmacyHeader = mapInfoPharmacyHeader;
    this.pharmacyOpenClosed = pharmacyOpenClosed;
    this.storeAddress1 = storeAddress1;
    this.storeAddress2 = storeAddress2;
    this.storeOpenClosed = storeOpenClosed;
    this.storeVanityname = storeVanityname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocatorMapPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocatorMapPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape the root's layout params. The root is attached below and only
    // on request, and a request needs a non-null parent.
    View root = inflater.inflate(R.layout.store_locator_map_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocatorMapPopupBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the throw after the labeled block can name the exact
    // view that broke out. A null rootView fails on the first findViewById.
    int id;
    missingId: {
      // Lookups follow alphabetical ID order, which decides which view is reported when more than
      // one is absent.
      id = R.id.map_info_pharmacy_header;
      TextView mapInfoPharmacyHeader = rootView.findViewById(id);
      if (mapInfoPharmacyHeader == null) {
        break missingId;
      }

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

      id = R.id.store_address2;
      TextView storeAddress2 = rootView.findViewById(id);
      if (storeAddress2 == null) {
        break missingId;
      }

      id = R.id.store_open_closed;
      TextView storeOpenClosed = rootView.findViewById(id);
      if (storeOpenClosed == null) {
        break missingId;
      }

      id = R.id.store_vanityname;
      TextView storeVanityname = rootView.findViewById(id);
      if (storeVanityname == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs after all lookups succeed and throws
      // ClassCastException otherwise.
      return new StoreLocatorMapPopupBinding((LinearLayout) rootView, mapInfoPharmacyHeader,
          pharmacyOpenClosed, storeAddress1, storeAddress2, storeOpenClosed, storeVanityname);
    }
    // Example: if only store_address2 is missing, the first three lookups succeed, id is left at
    // R.id.store_address2, and the exception message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
