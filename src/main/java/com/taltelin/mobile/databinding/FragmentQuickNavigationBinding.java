/*
 * Gives typed access to the quick navigation layout, a ConstraintLayout root holding a header text
 * and three LinearLayout entries. inflate builds the tree and delegates to bind, which resolves
 * the four children in a fixed order and constructs the holder only when all are found. Every
 * field is final, so a holder stays tied to the one tree it was bound to; a newly inflated tree
 * needs its own bind call.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentQuickNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout quickNavCoupons;

  @NonNull
  public final TextView quickNavHeader;

  @NonNull
  public final LinearLayout quickNavSaleItems;

  @NonNull
  public final LinearLayout quickNavWeeklyAds;

  private FragmentQuickNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout quickNavCoupons, @NonNull TextView quickNavHeader,
      @NonNull LinearLayout quickNavSaleItems, @NonNull LinearLayout quickNavWeeklyAds) {
    this.rootView = rootView;
    this.quickNavCoupons = quickNavCoupons;
    this.quickNavHeader = quickNavHeader;
    this.quickNavSaleItems = quickNavSaleItems;
    this.quickNavWeeklyAds = quickNavWeeklyAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so this call returns the layout's root rather than parent;
    // when attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quick_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Children are checked in the order coupons, header, sale items, weekly ads; only the first
    // absent one is reported, because the block exits on it.
    missingId: {
      id = com.frysfood.mobile.R.id.quick_nav_coupons;
      LinearLayout quickNavCoupons = rootView.findViewById(com.frysfood.mobile.R.id.quick_nav_coupons);
      if (quickNavCoupons == null) {
        break missingId;
      }

      id = R.id.quick_nav_header;
      TextView quickNavHeader = rootView.findViewById(R.id.quick_nav_header);
      if (quickNavHeader == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.quick_nav_sale_items;
      LinearLayout quickNavSaleItems = rootView.findViewById(com.frysfood.mobile.R.id.quick_nav_sale_items);
      if (quickNavSaleItems == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.quick_nav_weekly_ads;
      LinearLayout quickNavWeeklyAds = rootView.findViewById(com.frysfood.mobile.R.id.quick_nav_weekly_ads);
      if (quickNavWeeklyAds == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentQuickNavigationBinding((ConstraintLayout) rootView, quickNavCoupons,
          quickNavHeader, quickNavSaleItems, quickNavWeeklyAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
