/*
 * Binding for coupon_card_qualifying_products that references no child views. inflate builds the
 * layout and adds it to the parent only on request. bind keeps the root cast to LinearLayout.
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

/**
 * The qualifying products of a coupon card under a LinearLayout root.
 */
public final class CouponCardQualifyingProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CouponCardQualifyingProductsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCardQualifyingProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attachment, so the root's layout params
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCardQualifyingProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_card_qualifying_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCardQualifyingProductsBinding bind(@NonNull View rootView) {
    // Fails at once with the parameter name, rather than later when getRoot is first used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The view passed in must be a LinearLayout, or this cast throws a ClassCastException.
    return new CouponCardQualifyingProductsBinding((LinearLayout) rootView);
  }
}
