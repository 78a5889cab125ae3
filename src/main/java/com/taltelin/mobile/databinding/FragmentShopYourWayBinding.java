/*
 * Binds the shop-your-way layout, exposing four image-and-subtitle pairs plus a title and subtitle
 * as final fields. inflate builds the view tree and passes its root to bind, which treats the root
 * itself as the shopYourWay container and finds the ten other views by id beneath it. The first
 * absent id stops binding with a NullPointerException naming it; otherwise the private constructor
 * stores every reference. Callers then read the fields directly and use getRoot to place the
 * layout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentShopYourWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: it is the root view itself, so it always equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout shopYourWay;

  @NonNull
  public final ImageView shopYourWayDelivery;

  @NonNull
  public final TextView shopYourWayDeliverySubtitle;

  @NonNull
  public final ImageView shopYourWayInStore;

  @NonNull
  public final TextView shopYourWayInStoreSubtitle;

  @NonNull
  public final ImageView shopYourWayPickup;

  @NonNull
  public final TextView shopYourWayPickupSubtitle;

  @NonNull
  public final ImageView shopYourWayShip;

  @NonNull
  public final TextView shopYourWayShipSubtitle;

  @NonNull
  public final TextView shopYourWaySubtitle;

  @NonNull
  public final TextView shopYourWayTitle;

  private FragmentShopYourWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shopYourWay, @NonNull ImageView shopYourWayDelivery,
      @NonNull TextView shopYourWayDeliverySubtitle, @NonNull ImageView shopYourWayInStore,
      @NonNull TextView shopYourWayInStoreSubtitle, @NonNull ImageView shopYourWayPickup,
      @NonNull TextView shopYourWayPickupSubtitle, @NonNull ImageView shopYourWayShip,
      @NonNull TextView shopYourWayShipSubtitle, @NonNull TextView shopYourWaySubtitle,
      @NonNull TextView shopYourWayTitle) {
    this.rootView = rootView;
    this.shopYourWay = shopYourWay;
    this.shopYourWayDelivery = shopYourWayDelivery;
    this.shopYourWayDeliverySubtitle = shopYourWayDeliverySubtitle;
    this.shopYourWayInStore = shopYourWayInStore;
    this.shopYourWayInStoreSubtitle = shopYourWayInStoreSubtitle;
    this.shopYourWayPickup = shopYourWayPickup;
    this.shopYourWayPickupSubtitle = shopYourWayPickupSubtitle;
    this.shopYourWayShip = shopYourWayShip;
    this.shopYourWayShipSubtitle = shopYourWayShipSubtitle;
    this.shopYourWaySubtitle = shopYourWaySubtitle;
    this.shopYourWayTitle = shopYourWayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopYourWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopYourWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater only uses parent for layout params; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_shop_your_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopYourWayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error path after it,
    // skipping construction.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before missing children are checked.
      ConstraintLayout shopYourWay = (ConstraintLayout) rootView;

      // The pairs are checked delivery, in-store, pickup, ship, each icon before its subtitle; for
      // example, if both ship views are missing, only shop_your_way_ship is named.
      id = R.id.shop_your_way_delivery;
      ImageView shopYourWayDelivery = rootView.findViewById(id);
      if (shopYourWayDelivery == null) {
        break missingId;
      }

      id = R.id.shop_your_way_delivery_subtitle;
      TextView shopYourWayDeliverySubtitle = rootView.findViewById(id);
      if (shopYourWayDeliverySubtitle == null) {
        break missingId;
      }

      id = R.id.shop_your_way_in_store;
      ImageView shopYourWayInStore = rootView.findViewById(id);
      if (shopYourWayInStore == null) {
        break missingId;
      }

      id = R.id.shop_your_way_in_store_subtitle;
      TextView shopYourWayInStoreSubtitle = rootView.findViewById(id);
      if (shopYourWayInStoreSubtitle == null) {
        break missingId;
      }

      id = R.id.shop_your_way_pickup;
      ImageView shopYourWayPickup = rootView.findViewById(id);
      if (shopYourWayPickup == null) {
        break missingId;
      }

      id = R.id.shop_your_way_pickup_subtitle;
      TextView shopYourWayPickupSubtitle = rootView.findViewById(id);
      if (shopYourWayPickupSubtitle == null) {
        break missingId;
      }

      id = R.id.shop_your_way_ship;
      ImageView shopYourWayShip = rootView.findViewById(id);
      if (shopYourWayShip == null) {
        break missingId;
      }

      id = R.id.shop_your_way_ship_subtitle;
      TextView shopYourWayShipSubtitle = rootView.findViewById(id);
      if (shopYourWayShipSubtitle == null) {
        break missingId;
      }

      // The section subtitle and title are checked last, after all four option pairs.
      id = R.id.shop_your_way_subtitle;
      TextView shopYourWaySubtitle = rootView.findViewById(id);
      if (shopYourWaySubtitle == null) {
        break missingId;
      }

      id = R.id.shop_your_way_title;
      TextView shopYourWayTitle = rootView.findViewById(id);
      if (shopYourWayTitle == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as shopYourWay, so those two fields hold the same
      // reference.
      return new FragmentShopYourWayBinding((ConstraintLayout) rootView, shopYourWay,
          shopYourWayDelivery, shopYourWayDeliverySubtitle, shopYourWayInStore,
          shopYourWayInStoreSubtitle, shopYourWayPickup, shopYourWayPickupSubtitle, shopYourWayShip,
          shopYourWayShipSubtitle, shopYourWaySubtitle, shopYourWayTitle);
    }
    // Reached only through a break; id then holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
