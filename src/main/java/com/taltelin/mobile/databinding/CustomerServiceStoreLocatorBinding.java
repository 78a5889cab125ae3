/*
 * Wraps the customer_service_store_locator layout, whose StoreLocatorLayout root is itself the
 * only bound view. inflate builds the layout, and bind casts the root without any ID lookups, so
 * no missing-view error can arise.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.StoreLocatorLayout;

import java.util.Objects;

public final class CustomerServiceStoreLocatorBinding implements ViewBinding {
  @NonNull
  private final StoreLocatorLayout rootView;

  /**
   * Same object as rootView; both come from one cast in bind.
   */
  @NonNull
  public final StoreLocatorLayout storeLocatorId;

  private CustomerServiceStoreLocatorBinding(@NonNull StoreLocatorLayout rootView,
      @NonNull StoreLocatorLayout storeLocatorId) {
    this.rootView = rootView;
    this.storeLocatorId = storeLocatorId;
  }

  @Override
  @NonNull
  public StoreLocatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_service_store_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceStoreLocatorBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding with
    // null fields; the message is the parameter name.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type throws ClassCastException here.
    StoreLocatorLayout storeLocatorId = (StoreLocatorLayout) rootView;

    return new CustomerServiceStoreLocatorBinding((StoreLocatorLayout) rootView, storeLocatorId);
  }
}
