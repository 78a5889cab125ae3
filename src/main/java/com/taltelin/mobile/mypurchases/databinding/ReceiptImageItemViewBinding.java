/*
 * Binds a layout made of a single TextView. That view serves as both the root and
 * receiptImageItemText, so bind only checks for null and casts, with no child lookup.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

public final class ReceiptImageItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView receiptImageItemText;

  private ReceiptImageItemViewBinding(@NonNull TextView rootView,
      @NonNull TextView receiptImageItemText) {
    this.rootView = rootView;
    this.receiptImageItemText = receiptImageItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.receipt_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptImageItemViewBinding bind(@NonNull View rootView) {
    // Guards the cast below, which would let null through and produce a holder whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here. On success the one cast view
    // fills both fields.
    TextView receiptImageItemText = (TextView) rootView;

    return new ReceiptImageItemViewBinding((TextView) rootView, receiptImageItemText);
  }
}
