/*
 * Binds the product view layout, whose LinearLayout root holds a coupon view and an included
 * product cell. bind first finds the coupon view. It then finds the cell's root by id and binds it
 * with SbgProductViewCellBinding.bind, so this binding owns a nested binding rather than a bare
 * view. The root is exposed twice, through getRoot and as productView.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponView;

public final class SbgProductViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductCardCouponView productCardCoupon;

  @NonNull
  public final LinearLayout productView;

  /**
   * A nested binding for the included cell. Its views are reached through it, for example
   * sbgProductViewCellContainer.itemName, and its getRoot returns the container view found by id.
   */
  @NonNull
  public final SbgProductViewCellBinding sbgProductViewCellContainer;

  private SbgProductViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProductCardCouponView productCardCoupon, @NonNull LinearLayout productView,
      @NonNull SbgProductViewCellBinding sbgProductViewCellContainer) {
    this.rootView = rootView;
    this.productCardCoupon = productCardCoupon;
    this.productView = productView;
    this.sbgProductViewCellContainer = sbgProductViewCellContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach disabled makes the call return this layout's root even when a parent
    // is given. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.sbg_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgProductViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.product_card_coupon;
      ProductCardCouponView productCardCoupon = rootView.findViewById(id);
      if (productCardCoupon == null) {
        break missingId;
      }

      // The root itself fills this slot, with no lookup and so no null check.
      LinearLayout productView = (LinearLayout) rootView;

      id = R.id.sbg_product_view_cell_container;
      View sbgProductViewCellContainer = rootView.findViewById(id);
      if (sbgProductViewCellContainer == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws its own NullPointerException naming a
      // missing id inside the cell. That exception leaves this method directly and never reaches
      // the message below.
      SbgProductViewCellBinding binding_sbgProductViewCellContainer = SbgProductViewCellBinding.bind(sbgProductViewCellContainer);

      return new SbgProductViewBinding((LinearLayout) rootView, productCardCoupon, productView,
          binding_sbgProductViewCellContainer);
    }
    // Reached only when the coupon view or the cell container itself is absent, since those are
    // the only breaks in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
