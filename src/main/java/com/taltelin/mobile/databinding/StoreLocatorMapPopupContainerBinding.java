/*
 * Wraps the root of the store_locator_map_popup_container layout, which must be a StoreDetailView,
 * and exposes it only through getRoot. It has no child fields. The inflate overloads delegate to
 * bind, so the null check and cast there apply to every binding.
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

public final class StoreLocatorMapPopupContainerBinding implements ViewBinding {
  @NonNull
  private final StoreDetailView rootView;

  private StoreLocatorMapPopupContainerBinding(@NonNull StoreDetailView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StoreDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocatorMapPopupContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocatorMapPopupContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root matching layout params. Attaching happens separately and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.store_locator_map_popup_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocatorMapPopupContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is any other view type.
    return new StoreLocatorMapPopupContainerBinding((StoreDetailView) rootView);
  }
}
