/*
 * Binds the order confirmation layout, whose root is a ScrollView. It exposes the browse-more
 * button, a map container, the orders RecyclerView, a message, pickup location details and the
 * store phone. inflate inflates fragment_oh_order_confirmation and delegates to bind, which looks
 * up eight views in a fixed order. The object is built only when every view is found; otherwise
 * bind throws an exception that names the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentOhOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBrowseMore;

  /**
   * A FragmentContainerView; this binding holds only the container, not any fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView mapPickupLoc;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPickupLocAddress;

  @NonNull
  public final TextView tvPickupLocName;

  @NonNull
  public final TextView tvStorePhone;

  @NonNull
  public final View vPickupLoc;

  private FragmentOhOrderConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull Button btnBrowseMore, @NonNull FragmentContainerView mapPickupLoc,
      @NonNull RecyclerView rvOrders, @NonNull TextView tvMsg,
      @NonNull TextView tvPickupLocAddress, @NonNull TextView tvPickupLocName,
      @NonNull TextView tvStorePhone, @NonNull View vPickupLoc) {
    this.rootView = rootView;
    this.btnBrowseMore = btnBrowseMore;
    this.mapPickupLoc = mapPickupLoc;
    this.rvOrders = rvOrders;
    this.tvMsg = tvMsg;
    this.tvPickupLocAddress = tvPickupLocAddress;
    this.tvPickupLocName = tvPickupLocName;
    this.tvStorePhone = tvStorePhone;
    this.vPickupLoc = vPickupLoc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOhOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOhOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the ScrollView root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_oh_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOhOrderConfirmationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and the break on the first null skips the rest, so only one
    // missing id is reported even when several are absent. If tv_msg and tv_store_phone are both
    // missing, the message names tv_msg.
    missingId: {
      id = R.id.btn_browse_more;
      Button btnBrowseMore = rootView.findViewById(id);
      if (btnBrowseMore == null) {
        break missingId;
      }

      id = R.id.map_pickup_loc;
      // Only the container's presence is checked; whether a fragment has been added to it is not.
      FragmentContainerView mapPickupLoc = rootView.findViewById(id);
      if (mapPickupLoc == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = rootView.findViewById(id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_pickup_loc_address;
      TextView tvPickupLocAddress = rootView.findViewById(id);
      if (tvPickupLocAddress == null) {
        break missingId;
      }

      id = R.id.tv_pickup_loc_name;
      TextView tvPickupLocName = rootView.findViewById(id);
      if (tvPickupLocName == null) {
        break missingId;
      }

      id = R.id.tv_store_phone;
      TextView tvStorePhone = rootView.findViewById(id);
      if (tvStorePhone == null) {
        break missingId;
      }

      id = R.id.v_pickup_loc;
      View vPickupLoc = rootView.findViewById(id);
      if (vPickupLoc == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView.
      return new FragmentOhOrderConfirmationBinding((ScrollView) rootView, btnBrowseMore,
          mapPickupLoc, rvOrders, tvMsg, tvPickupLocAddress, tvPickupLocName, tvStorePhone,
          vPickupLoc);
    }
    // Runs only after a break, with id still holding the failed lookup; for example, it is
    // R.id.v_pickup_loc when the first seven views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
