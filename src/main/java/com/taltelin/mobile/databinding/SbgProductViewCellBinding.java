/*
 * Binds the product cell layout. Its ConstraintLayout root holds an item image and its progress
 * bar, name and quantity texts, a price view, a cart stepper, a weigh/remove button, a weight
 * warning icon and message, two barriers and a guideline. bind resolves every child by id in a
 * fixed order and stores each in a final public field, and the root is also kept as
 * productViewCell. A missing child stops bind at that lookup with a NullPointerException naming
 * its resource. Callers therefore get either every field non-null or no binding at all.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.KdsPrice;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.R;

public final class SbgProductViewCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsStepper cartStepperView;

  /**
   * A ConstraintLayout helper that positions from the bounds of the views it references. It draws
   * nothing, yet bind still requires it, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemQuantityText;

  @NonNull
  public final KdsStatefulButton itemWeighRemoveButton;

  @NonNull
  public final Barrier priceListIconBarrier;

  /**
   * The same object that getRoot returns, assigned from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout productViewCell;

  @NonNull
  public final ImageView productWeightWarningIcon;

  @NonNull
  public final KdsPrice sbgBagKdsPriceView;

  @NonNull
  public final ProgressBar sbgImagePb;

  @NonNull
  public final KdsMessage sbgProductWeightWarningMessage;

  /**
   * A layout helper with no content of its own. Like the barriers, it must be present under its id
   * or bind throws.
   */
  @NonNull
  public final Guideline threeQuarterGuideline;

  /**
   * Private, so instances come only from bind, which has confirmed all fourteen arguments.
   */
  private SbgProductViewCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsStepper cartStepperView, @NonNull Barrier imageBarrier,
      @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemQuantityText,
      @NonNull KdsStatefulButton itemWeighRemoveButton, @NonNull Barrier priceListIconBarrier,
      @NonNull ConstraintLayout productViewCell, @NonNull ImageView productWeightWarningIcon,
      @NonNull KdsPrice sbgBagKdsPriceView, @NonNull ProgressBar sbgImagePb,
      @NonNull KdsMessage sbgProductWeightWarningMessage, @NonNull Guideline threeQuarterGuideline) {
    this.rootView = rootView;
    this.cartStepperView = cartStepperView;
    this.imageBarrier = imageBarrier;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemQuantityText = itemQuantityText;
    this.itemWeighRemoveButton = itemWeighRemoveButton;
    this.priceListIconBarrier = priceListIconBarrier;
    this.productViewCell = productViewCell;
    this.productWeightWarningIcon = productWeightWarningIcon;
    this.sbgBagKdsPriceView = sbgBagKdsPriceView;
    this.sbgImagePb = sbgImagePb;
    this.sbgProductWeightWarningMessage = sbgProductWeightWarningMessage;
    this.threeQuarterGuideline = threeQuarterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgProductViewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgProductViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so inflate returns the cell root that bind casts.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.sbg_product_view_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgProductViewCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups follow alphabetical field order, which decides which id is reported when several are
    // missing. If both item_name and sbg_image_pb are absent, the break at item_name happens first
    // and sbg_image_pb is never checked.
    missingId: {
      id = R.id.cart_stepper_view;
      KdsStepper cartStepperView = rootView.findViewById(id);
      if (cartStepperView == null) {
        break missingId;
      }

      id = R.id.image_barrier;
      Barrier imageBarrier = rootView.findViewById(id);
      if (imageBarrier == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_quantity_text;
      TextView itemQuantityText = rootView.findViewById(id);
      if (itemQuantityText == null) {
        break missingId;
      }

      id = R.id.item_weigh_remove_button;
      KdsStatefulButton itemWeighRemoveButton = rootView.findViewById(id);
      if (itemWeighRemoveButton == null) {
        break missingId;
      }

      id = R.id.price_list_icon_barrier;
      Barrier priceListIconBarrier = rootView.findViewById(id);
      if (priceListIconBarrier == null) {
        break missingId;
      }

      // The root is used directly here. A root that is not a ConstraintLayout fails with
      // ClassCastException at this point, after the first seven lookups have succeeded.
      ConstraintLayout productViewCell = (ConstraintLayout) rootView;

      id = R.id.product_weight_warning_icon;
      ImageView productWeightWarningIcon = rootView.findViewById(id);
      if (productWeightWarningIcon == null) {
        break missingId;
      }

      id = R.id.sbg_bag_kds_price_view;
      KdsPrice sbgBagKdsPriceView = rootView.findViewById(id);
      if (sbgBagKdsPriceView == null) {
        break missingId;
      }

      id = R.id.sbg_image_pb;
      ProgressBar sbgImagePb = rootView.findViewById(id);
      if (sbgImagePb == null) {
        break missingId;
      }

      id = R.id.sbg_product_weight_warning_message;
      KdsMessage sbgProductWeightWarningMessage = rootView.findViewById(id);
      if (sbgProductWeightWarningMessage == null) {
        break missingId;
      }

      id = R.id.three_quarter_guideline;
      Guideline threeQuarterGuideline = rootView.findViewById(id);
      if (threeQuarterGuideline == null) {
        break missingId;
      }

      // Every lookup has passed by this point. The root is passed both as the private root and as
      // productViewCell.
      return new SbgProductViewCellBinding((ConstraintLayout) rootView, cartStepperView,
          imageBarrier, itemImage, itemName, itemQuantityText, itemWeighRemoveButton,
          priceListIconBarrier, productViewCell, productWeightWarningIcon, sbgBagKdsPriceView,
          sbgImagePb, sbgProductWeightWarningMessage, threeQuarterGuideline);
    }
    // id holds the lookup that returned null, and getResourceName gives its full name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
