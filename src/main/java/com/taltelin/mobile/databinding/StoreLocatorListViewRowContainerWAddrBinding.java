/*
 * Wraps the root of the store_locator_list_view_row_container_w_addr layout, which must itself be
 * a StoreDetailView, and exposes it only through getRoot, with no child view fields. Both inflate
 * overloads end in bind, so the null check and cast there apply to every instance.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.storelocator.details.StoreDetailView;

public final class StoreLocatorListViewRowContainerWAddrBinding implements ViewBinding {
  @NonNull
  private final StoreDetailView rootView;

  private StoreLocatorListViewRowContainerWAddrBinding(@NonNull StoreDetailView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StoreDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocatorListViewRowContainerWAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocatorListViewRowContainerWAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false delays
    // attaching so that it happens at most once, below. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.store_locator_list_view_row_container_w_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocatorListViewRowContainerWAddrBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a StoreDetailView.
    return new StoreLocatorListViewRowContainerWAddrBinding((StoreDetailView) rootView);
  }
}
