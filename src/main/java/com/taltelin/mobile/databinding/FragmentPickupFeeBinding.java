/*
 * Turns the fragment_pickup_fee layout into one object holding its LinearLayout root and six child
 * views. Each inflate overload hands its result to bind. bind looks up the six ids in a fixed
 * order and constructs the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.R;

/**
 * Holds typed references to the views of the fragment_pickup_fee layout: the fee's loading,
 * prices, free tag, empty and error states.
 */
public final class FragmentPickupFeeBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feesEmptyState;

  @NonNull
  public final TextView feesFinalFeePrice;

  @NonNull
  public final ProgressBar feesLoading;

  @NonNull
  public final TextView feesOriginalFeePrice;

  /**
   * bind casts the view under fees_pickup_free_tag to KdsTags, so the layout must declare that
   * view with this type.
   */
  @NonNull
  public final KdsTags feesPickupFreeTag;

  @NonNull
  public final LinearLayout pickupFeeErrorState;

  /**
   * The constructor is private, so instances come only from bind, once every view has been found.
   */
  private FragmentPickupFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView feesEmptyState,
      @NonNull TextView feesFinalFeePrice, @NonNull ProgressBar feesLoading,
      @NonNull TextView feesOriginalFeePrice, @NonNull KdsTags feesPickupFreeTag,
      @NonNull LinearLayout pickupFeeErrorState) {
    this.rootView = rootView;
    this.feesEmptyState = feesEmptyState;
    this.feesFinalFeePrice = feesFinalFeePrice;
    this.feesLoading = feesLoading;
    this.feesOriginalFeePrice = feesOriginalFeePrice;
    this.feesPickupFreeTag = feesPickupFreeTag;
    this.pickupFeeErrorState = pickupFeeErrorState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Any attaching is done by the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pickup_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupFeeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in this order: empty state, final price, loading, original price, free tag,
    // error state. Only the first missing one is reported. Each explicit cast means a view of
    // another type under that id throws ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.fees_empty_state;
      TextView feesEmptyState = (TextView) rootView.findViewById(id);
      if (feesEmptyState == null) {
        break missingId;
      }

      id = R.id.fees_final_fee_price;
      TextView feesFinalFeePrice = (TextView) rootView.findViewById(id);
      if (feesFinalFeePrice == null) {
        break missingId;
      }

      id = R.id.fees_loading;
      ProgressBar feesLoading = (ProgressBar) rootView.findViewById(id);
      if (feesLoading == null) {
        break missingId;
      }

      id = R.id.fees_original_fee_price;
      TextView feesOriginalFeePrice = (TextView) rootView.findViewById(id);
      if (feesOriginalFeePrice == null) {
        break missingId;
      }

      id = R.id.fees_pickup_free_tag;
      KdsTags feesPickupFreeTag = (KdsTags) rootView.findViewById(id);
      if (feesPickupFreeTag == null) {
        break missingId;
      }

      id = R.id.pickup_fee_error_state;
      LinearLayout pickupFeeErrorState = (LinearLayout) rootView.findViewById(id);
      if (pickupFeeErrorState == null) {
        break missingId;
      }

      // This point is reached only when all six lookups returned a view.
      return new FragmentPickupFeeBinding((LinearLayout) rootView, feesEmptyState, feesFinalFeePrice,
          feesLoading, feesOriginalFeePrice, feesPickupFreeTag, pickupFeeErrorState);
    }
    // This line runs only through a break. id still holds the failed lookup, and its resource name
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
