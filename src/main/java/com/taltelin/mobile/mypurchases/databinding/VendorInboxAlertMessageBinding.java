/*
 * Binds a layout whose root is itself a KdsMessage. That view is exposed as
 * myPurchasesShipmentMessageAlert and also returned by getRoot, so bind does no child lookup, only
 * a null check and a cast.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.mypurchases.R;

public final class VendorInboxAlertMessageBinding implements ViewBinding {
  @NonNull
  private final KdsMessage rootView;

  @NonNull
  public final KdsMessage myPurchasesShipmentMessageAlert;

  private VendorInboxAlertMessageBinding(@NonNull KdsMessage rootView,
      @NonNull KdsMessage myPurchasesShipmentMessageAlert) {
    this.rootView = rootView;
    this.myPurchasesShipmentMessageAlert = myPurchasesShipmentMessageAlert;
  }

  @Override
  @NonNull
  public KdsMessage getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorInboxAlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorInboxAlertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is attached only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vendor_inbox_alert_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorInboxAlertMessageBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check fails at once with the message "rootView"
    // rather than building a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException. The cast view is stored both as the root
    // and as the public alert field.
    KdsMessage myPurchasesShipmentMessageAlert = (KdsMessage) rootView;

    return new VendorInboxAlertMessageBinding((KdsMessage) rootView, myPurchasesShipmentMessageAlert);
  }
}
