/*
 * Binds one store row's layout to typed view references. The inflate overloads build the view tree
 * from R.layout.store_finder_list_item and hand its root to bind. bind looks up each of the twelve
 * child views by ID and stores them, with the root, in final fields. Callers then read the public
 * fields to fill the row instead of searching the tree again. A layout that drops or renames one
 * of these IDs fails at bind time with a NullPointerException naming the ID, not later when a
 * field is first used.
 */
package com.taltelin.mobile.storefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.storefinder.R;

public final class StoreFinderListItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows the interface's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deliveryImage;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final KdsDivider divider;

  @NonNull
  public final TextView pickUpText;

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
   * Private, so instances come only from bind, and every argument is a view found under the same
   * root.
   */
  private StoreFinderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deliveryImage, @NonNull TextView deliveryText,
      @NonNull KdsDivider divider, @NonNull TextView pickUpText, @NonNull ImageView pickupImage,
      @NonNull TextView storeAddressLine, @NonNull TextView storeAddressLine2,
      @NonNull TextView storeDistance, @NonNull TextView storeName, @NonNull TextView storeOpenClosed,
      @NonNull TextView storePhone, @NonNull ImageView storeTypeIcon) {
    this.rootView = rootView;
    this.deliveryImage = deliveryImage;
    this.deliveryText = deliveryText;
    this.divider = divider;
    this.pickUpText = pickUpText;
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
  public static StoreFinderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root gets no LayoutParams from a container, so its layout_
    // attributes are not applied until some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFinderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still supplies
    // LayoutParams, but the call returns the layout's own root, which bind needs, instead of the
    // parent. Attaching is then done by hand, and attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.store_finder_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFinderListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks straight out of this labeled block to the error path below, with
    // id still holding the ID just tried. The block ends normally only through the return.
    missingId: {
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

      id = R.id.divider;
      KdsDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pick_up_text;
      TextView pickUpText = rootView.findViewById(id);
      if (pickUpText == null) {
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

      id = R.id.storeTypeIcon;
      ImageView storeTypeIcon = rootView.findViewById(id);
      if (storeTypeIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all twelve lookups have passed.
      return new StoreFinderListItemBinding((ConstraintLayout) rootView, deliveryImage, deliveryText,
          divider, pickUpText, pickupImage, storeAddressLine, storeAddressLine2, storeDistance,
          storeName, storeOpenClosed, storePhone, storeTypeIcon);
    }
    // Example: if store_phone is absent, the ten lookups before it pass and id still holds
    // R.id.store_phone. getResourceName turns that into its full package:id/store_phone form for
    // the message. storeTypeIcon is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
