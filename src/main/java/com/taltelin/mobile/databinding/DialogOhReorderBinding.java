/*
 * Binds a dialog layout with a ConstraintLayout root and fourteen children: two barriers, two
 * buttons, one divider, three image views and six text views. Each is exposed as a final typed
 * field. inflate produces the root and hands it to bind. bind looks up the children in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Because of that
 * check, a constructed binding never holds a null view, and the constructor simply stores what
 * bind found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.R;

public final class DialogOhReorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers that draw nothing themselves; they are still looked up
   * and required like any visible child.
   */
  @NonNull
  public final Barrier barLeft;

  @NonNull
  public final Barrier barRight;

  @NonNull
  public final Button btnChangeTime;

  @NonNull
  public final Button btnPlaceOrder;

  /**
   * Typed as the design library's divider class, so the lookup below requires a view of exactly
   * this type or a subclass.
   */
  @NonNull
  public final KdsDivider divider;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivTimeSlot;

  @NonNull
  public final TextView tvAvailableTimeSlot;

  @NonNull
  public final TextView tvPickupDate;

  @NonNull
  public final TextView tvPickupLocation;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvStoreFullAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private; bind is the only caller and supplies only views it has found.
   */
  private DialogOhReorderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barLeft,
      @NonNull Barrier barRight, @NonNull Button btnChangeTime, @NonNull Button btnPlaceOrder,
      @NonNull KdsDivider divider, @NonNull ImageView ivCancel, @NonNull ImageView ivLocation,
      @NonNull ImageView ivTimeSlot, @NonNull TextView tvAvailableTimeSlot,
      @NonNull TextView tvPickupDate, @NonNull TextView tvPickupLocation,
      @NonNull TextView tvPickupTime, @NonNull TextView tvStoreFullAddress,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.barLeft = barLeft;
    this.barRight = barRight;
    this.btnChangeTime = btnChangeTime;
    this.btnPlaceOrder = btnPlaceOrder;
    this.divider = divider;
    this.ivCancel = ivCancel;
    this.ivLocation = ivLocation;
    this.ivTimeSlot = ivTimeSlot;
    this.tvAvailableTimeSlot = tvAvailableTimeSlot;
    this.tvPickupDate = tvPickupDate;
    this.tvPickupLocation = tvPickupLocation;
    this.tvPickupTime = tvPickupTime;
    this.tvStoreFullAddress = tvStoreFullAddress;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOhReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOhReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_oh_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOhReorderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.bar_left;
      // The assignment casts implicitly; if the id belongs to a view that is not a Barrier, the
      // call throws ClassCastException instead of breaking out.
      Barrier barLeft = rootView.findViewById(id);
      if (barLeft == null) {
        break missingId;
      }

      id = R.id.bar_right;
      Barrier barRight = rootView.findViewById(id);
      if (barRight == null) {
        break missingId;
      }

      id = R.id.btn_change_time;
      Button btnChangeTime = rootView.findViewById(id);
      if (btnChangeTime == null) {
        break missingId;
      }

      id = R.id.btn_place_order;
      Button btnPlaceOrder = rootView.findViewById(id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.divider;
      // Same rule as the other lookups: a missing divider breaks out, and a divider of the wrong
      // class throws ClassCastException.
      KdsDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_time_slot;
      ImageView ivTimeSlot = rootView.findViewById(id);
      if (ivTimeSlot == null) {
        break missingId;
      }

      id = R.id.tv_available_time_slot;
      TextView tvAvailableTimeSlot = rootView.findViewById(id);
      if (tvAvailableTimeSlot == null) {
        break missingId;
      }

      id = R.id.tv_pickup_date;
      TextView tvPickupDate = rootView.findViewById(id);
      if (tvPickupDate == null) {
        break missingId;
      }

      id = R.id.tv_pickup_location;
      TextView tvPickupLocation = rootView.findViewById(id);
      if (tvPickupLocation == null) {
        break missingId;
      }

      id = R.id.tv_pickup_time;
      TextView tvPickupTime = rootView.findViewById(id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_store_full_address;
      TextView tvStoreFullAddress = rootView.findViewById(id);
      if (tvStoreFullAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogOhReorderBinding((ConstraintLayout) rootView, barLeft, barRight,
          btnChangeTime, btnPlaceOrder, divider, ivCancel, ivLocation, ivTimeSlot,
          tvAvailableTimeSlot, tvPickupDate, tvPickupLocation, tvPickupTime, tvStoreFullAddress,
          tvStoreName);
    }
    // Example: if only tv_store_name is missing, the first thirteen lookups succeed, the last one
    // breaks, and the message names tv_store_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
