/*
 * Holds the row_store_list layout's ConstraintLayout root and nine child views: a contact Group, a
 * vertical Guideline, an icon and six text views for pickup name, address, distance, phone, time
 * and the no-order-ahead notice. Both inflate paths end in bind, which looks up each view in a
 * fixed order and builds the holder only if all nine are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class RowStoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group acts on the views it references together, so the contact views can be
   * shown or hidden through this one handle.
   */
  @NonNull
  public final Group grpContact;

  /**
   * A Guideline is a layout helper that positions other views and shows no content itself.
   */
  @NonNull
  public final Guideline guideVerticalDivider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvNoOrderAhead;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPickupLocAddress;

  @NonNull
  public final TextView tvPickupLocDistance;

  @NonNull
  public final TextView tvPickupLocName;

  @NonNull
  public final TextView tvTime;

  private RowStoreListBinding(@NonNull ConstraintLayout rootView, @NonNull Group grpContact,
      @NonNull Guideline guideVerticalDivider, @NonNull ImageView ivIcon,
      @NonNull TextView tvNoOrderAhead, @NonNull TextView tvPhone,
      @NonNull TextView tvPickupLocAddress, @NonNull TextView tvPickupLocDistance,
      @NonNull TextView tvPickupLocName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.grpContact = grpContact;
    this.guideVerticalDivider = guideVerticalDivider;
    this.ivIcon = ivIcon;
    this.tvNoOrderAhead = tvNoOrderAhead;
    this.tvPhone = tvPhone;
    this.tvPickupLocAddress = tvPickupLocAddress;
    this.tvPickupLocDistance = tvPickupLocDistance;
    this.tvPickupLocName = tvPickupLocName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent so it gets parent's layout parameters but stays
    // unattached; addView below attaches it and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoreListBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in declaration order, and each failure breaks out of this block with id
    // set to that view's id.
    missingId: {
      id = R.id.grp_contact;
      Group grpContact = rootView.findViewById(id);
      if (grpContact == null) {
        break missingId;
      }

      // Helpers such as the Group and Guideline are required like any other view, so a layout
      // without them cannot be bound.
      id = R.id.guide_vertical_divider;
      Guideline guideVerticalDivider = rootView.findViewById(id);
      if (guideVerticalDivider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_no_order_ahead;
      TextView tvNoOrderAhead = rootView.findViewById(id);
      if (tvNoOrderAhead == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pickup_loc_address;
      TextView tvPickupLocAddress = rootView.findViewById(id);
      if (tvPickupLocAddress == null) {
        break missingId;
      }

      id = R.id.tv_pickup_loc_distance;
      TextView tvPickupLocDistance = rootView.findViewById(id);
      if (tvPickupLocDistance == null) {
        break missingId;
      }

      id = R.id.tv_pickup_loc_name;
      TextView tvPickupLocName = rootView.findViewById(id);
      if (tvPickupLocName == null) {
        break missingId;
      }

      // This is the last lookup; for example, if only tv_time is absent, the eight earlier lookups
      // succeed and the message names tv_time.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here even when
      // every child was found.
      return new RowStoreListBinding((ConstraintLayout) rootView, grpContact, guideVerticalDivider,
          ivIcon, tvNoOrderAhead, tvPhone, tvPickupLocAddress, tvPickupLocDistance, tvPickupLocName,
          tvTime);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception message
    // shows the missing view's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
