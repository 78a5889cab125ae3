/*
 * Wraps the masterbrand_coupon_card_core layout's LinearLayout root and exposes no child views.
 * Both inflate overloads end in bind, which only checks the root and casts it.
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
 * The core of a masterbrand coupon card: its content under a LinearLayout root.
 */
public final class MasterbrandCouponCardCoreBinding implements ViewBinding {
  /**
   * The root is the only view this binding holds. Callers reach any children through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  private MasterbrandCouponCardCoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterbrandCouponCardCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterbrandCouponCardCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; addView below does any attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.masterbrand_coupon_card_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterbrandCouponCardCoreBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new MasterbrandCouponCardCoreBinding((LinearLayout) rootView);
  }
}
