/*
 * Holds typed references to every named view in the store-with-hours layout. That layout is a
 * ConstraintLayout showing a store's name, address lines, distance, phone, open or closed status,
 * a type icon, and pickup and delivery callouts. Callers get an instance from inflate, which
 * builds the view tree and passes it to bind, or they call bind directly on a tree inflated
 * elsewhere. bind resolves sixteen children by id in a fixed order and stops at the first absent
 * one, so a returned binding has every field non-null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Store With Hours Binding
 */
public final class StoreWithHoursBinding implements ViewBinding {
  /**
   * The inflated root itself, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout deliveryIconCallout;

  @NonNull
  public final ImageView deliveryImage;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout nameAddress;

  @NonNull
  public final TextView pickUpText;

  @NonNull
  public final RelativeLayout pickupIconCallout;

  @NonNull
  public final ImageView pickupImage;

  @NonNull
  public final TextView storeAddressLine;

  @NonNull
  public final TextView storeAddressLine2;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storeOpenClosed;

  @NonNull
  public final TextView storePhone;

  @NonNull
  public final ImageView storeTypeIcon;

  /**
   * Receives each view already resolved by bind and does no lookups or checks of its own. It stays
   * private so that null children cannot reach the fields.
   */
  private StoreWithHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout deliveryIconCallout, @NonNull ImageView deliveryImage,
      @NonNull TextView deliveryText, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout nameAddress,
      @NonNull TextView pickUpText, @NonNull RelativeLayout pickupIconCallout,
      @NonNull ImageView pickupImage, @NonNull TextView storeAddressLine,
      @NonNull TextView storeAddressLine2, @NonNull TextView storeDistance,
      @NonNull TextView storeName, @NonNull TextView storeOpenClosed, @NonNull TextView storePhone,
      @NonNull ImageView storeTypeIcon) {
    this.rootView = rootView;
    this.deliveryIconCallout = deliveryIconCallout;
    this.deliveryImage = deliveryImage;
    this.deliveryText = deliveryText;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.nameAddress = nameAddress;
    this.pickUpText = pickUpText;
    this.pickupIconCallout = pickupIconCallout;
    this.pickupImage = pickupImage;
    this.storeAddressLine = storeAddressLine;
    this.storeAddressLine2 = storeAddressLine2;
    this.storeDistance = storeDistance;
    this.storeName = storeName;
    this.storeOpenClosed = storeOpenClosed;
    this.storePhone = storePhone;
    this.storeTypeIcon = storeTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreWithHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreWithHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Adding to the
    // parent happens below, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.store_with_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreWithHoursBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id on the failing view.
    // For example, if store_address_line2 is missing, the nine lookups before it succeed, the
    // error names store_address_line2, and store_distance through storeTypeIcon are never
    // searched.
    missingId: {
      id = R.id.delivery_icon_callout;
      RelativeLayout deliveryIconCallout = rootView.findViewById(id);
      if (deliveryIconCallout == null) {
        break missingId;
      }

      id = R.id.delivery_image;
      ImageView deliveryImage = rootView.findViewById(id);
      if (deliveryImage == null) {
        break missingId;
      }

      id = R.id.delivery_text;
      TextView deliveryText = rootView.findViewById(id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.name_address;
      LinearLayout nameAddress = rootView.findViewById(id);
      if (nameAddress == null) {
        break missingId;
      }

      id = R.id.pick_up_text;
      TextView pickUpText = rootView.findViewById(id);
      if (pickUpText == null) {
        break missingId;
      }

      id = R.id.pickup_icon_callout;
      RelativeLayout pickupIconCallout = rootView.findViewById(id);
      if (pickupIconCallout == null) {
        break missingId;
      }

      id = R.id.pickup_image;
      ImageView pickupImage = rootView.findViewById(id);
      if (pickupImage == null) {
        break missingId;
      }

      id = R.id.store_address_line;
      TextView storeAddressLine = rootView.findViewById(id);
      if (storeAddressLine == null) {
        break missingId;
      }

      id = R.id.store_address_line2;
      TextView storeAddressLine2 = rootView.findViewById(id);
      if (storeAddressLine2 == null) {
        break missingId;
      }

      id = R.id.store_distance;
      TextView storeDistance = rootView.findViewById(id);
      if (storeDistance == null) {
        break missingId;
      }

      // findViewById searches the whole subtree from the root, so these ids must be unique within
      // the layout for each field to get the intended view.
      id = R.id.store_name;
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_open_closed;
      TextView storeOpenClosed = rootView.findViewById(id);
      if (storeOpenClosed == null) {
        break missingId;
      }

      id = R.id.store_phone;
      TextView storePhone = rootView.findViewById(id);
      if (storePhone == null) {
        break missingId;
      }

      // storeTypeIcon is the last required child. Only after it is found does control reach the
      // constructor call.
      id = R.id.storeTypeIcon;
      ImageView storeTypeIcon = rootView.findViewById(id);
      if (storeTypeIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise a ClassCastException is
      // thrown here even though all children were found.
      return new StoreWithHoursBinding((ConstraintLayout) rootView, deliveryIconCallout,
          deliveryImage, deliveryText, linearLayout, linearLayout2, nameAddress, pickUpText,
          pickupIconCallout, pickupImage, storeAddressLine, storeAddressLine2, storeDistance,
          storeName, storeOpenClosed, storePhone, storeTypeIcon);
    }
    // Reached only through a break. getResourceName turns the int id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
