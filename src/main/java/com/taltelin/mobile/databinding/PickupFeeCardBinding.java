/*
 * Binds the pickup_fee_card layout, a CardView holding header and price TextViews, a ProgressBar,
 * a KdsTags and a Guideline, to typed fields. Inflation feeds bind, which first casts the root and
 * then finds six children by id in a fixed order, mixing ids from two R classes. It builds the
 * object only when every child is present. The card is exposed both through getRoot and as
 * feesCard, which are the same object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.R;

public final class PickupFeeCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the same reference as rootView, so it always equals getRoot().
   */
  @NonNull
  public final CardView feesCard;

  @NonNull
  public final TextView feesFeeHeaderText;

  @NonNull
  public final TextView feesFinalFeePrice;

  @NonNull
  public final ProgressBar feesLoading;

  @NonNull
  public final TextView feesOriginalFeePrice;

  @NonNull
  public final KdsTags feesPickupFreeTag;

  @NonNull
  public final Guideline priceVerticalGuide;

  private PickupFeeCardBinding(@NonNull CardView rootView, @NonNull CardView feesCard,
      @NonNull TextView feesFeeHeaderText, @NonNull TextView feesFinalFeePrice,
      @NonNull ProgressBar feesLoading, @NonNull TextView feesOriginalFeePrice,
      @NonNull KdsTags feesPickupFreeTag, @NonNull Guideline priceVerticalGuide) {
    this.rootView = rootView;
    this.feesCard = feesCard;
    this.feesFeeHeaderText = feesFeeHeaderText;
    this.feesFinalFeePrice = feesFinalFeePrice;
    this.feesLoading = feesLoading;
    this.feesOriginalFeePrice = feesOriginalFeePrice;
    this.feesPickupFreeTag = feesPickupFreeTag;
    this.priceVerticalGuide = priceVerticalGuide;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupFeeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupFeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches separately after inflating so that bind receives the CardView itself; passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pickup_fee_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupFeeCardBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a CardView throws ClassCastException
    // even when every child exists.
    CardView feesCard = (CardView) rootView;
    // Leaves the block with the id of the first required view that is missing.
    final int id;
    missingId: {
      // These five ids come from com.frysfood.mobile.R while price_vertical_guide comes from
      // com.taltelin.mobile.R; lookups succeed only if the inflated layout uses ids matching those
      // values.
      TextView feesFeeHeaderText = rootView.findViewById(com.frysfood.mobile.R.id.fees_fee_header_text);
      if (feesFeeHeaderText == null) {
        id = com.frysfood.mobile.R.id.fees_fee_header_text;
        break missingId;
      }

      TextView feesFinalFeePrice = rootView.findViewById(com.frysfood.mobile.R.id.fees_final_fee_price);
      if (feesFinalFeePrice == null) {
        id = com.frysfood.mobile.R.id.fees_final_fee_price;
        break missingId;
      }

      ProgressBar feesLoading = rootView.findViewById(com.frysfood.mobile.R.id.fees_loading);
      if (feesLoading == null) {
        id = com.frysfood.mobile.R.id.fees_loading;
        break missingId;
      }

      TextView feesOriginalFeePrice = rootView.findViewById(com.frysfood.mobile.R.id.fees_original_fee_price);
      if (feesOriginalFeePrice == null) {
        id = com.frysfood.mobile.R.id.fees_original_fee_price;
        break missingId;
      }

      KdsTags feesPickupFreeTag = rootView.findViewById(com.frysfood.mobile.R.id.fees_pickup_free_tag);
      if (feesPickupFreeTag == null) {
        id = com.frysfood.mobile.R.id.fees_pickup_free_tag;
        break missingId;
      }

      // Checked last, so when a fee view and the guide are both missing the error names the fee
      // view. For example, with fees_loading and price_vertical_guide absent it reports
      // fees_loading.
      Guideline priceVerticalGuide = rootView.findViewById(R.id.price_vertical_guide);
      if (priceVerticalGuide == null) {
        id = R.id.price_vertical_guide;
        break missingId;
      }

      // feesCard is passed twice, filling both rootView and the feesCard field.
      return new PickupFeeCardBinding(feesCard, feesCard, feesFeeHeaderText,
          feesFinalFeePrice, feesLoading, feesOriginalFeePrice, feesPickupFreeTag,
          priceVerticalGuide);
    }
    // getResourceName resolves the id through the root's Resources, so the printed name is
    // whatever that context maps the integer to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
