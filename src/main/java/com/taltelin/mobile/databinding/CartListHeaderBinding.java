/*
 * Binds the cart list header: a LinearLayout root that holds a store indicator row and a
 * price-change alert card. bind requires both child ids in that order and throws with the first
 * missing one's resource name. The two inflate overloads both end in bind. The instance keeps only
 * these three final references.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.storeindicator.StoreIndicatorView;

public final class CartListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's StoreIndicatorView, so the view under cart_store_row must be that class
   * or a subclass, or the lookup's cast throws.
   */
  @NonNull
  public final StoreIndicatorView cartStoreRow;

  @NonNull
  public final CardView priceChangeAlertContainer;

  private CartListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull StoreIndicatorView cartStoreRow, @NonNull CardView priceChangeAlertContainer) {
    this.rootView = rootView;
    this.cartStoreRow = cartStoreRow;
    this.priceChangeAlertContainer = priceChangeAlertContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attach, so the header's root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; a true attachToParent later needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.cart_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartListHeaderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cart_store_row;
      StoreIndicatorView cartStoreRow = rootView.findViewById(id);
      if (cartStoreRow == null) {
        break missingId;
      }

      // This id comes from a fully qualified R class while cart_store_row comes from the imported
      // one; both must match views inside this layout.
      id = com.frysfood.mobile.R.id.price_change_alert_container;
      CardView priceChangeAlertContainer = rootView.findViewById(id);
      if (priceChangeAlertContainer == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a different root type throws ClassCastException
      // instead of the missing-view message.
      return new CartListHeaderBinding((LinearLayout) rootView, cartStoreRow,
          priceChangeAlertContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
