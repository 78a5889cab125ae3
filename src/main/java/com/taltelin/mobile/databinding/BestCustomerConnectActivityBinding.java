/*
 * Holds typed references for the best_customer_connect_activity layout: the DrawerLayout root, an
 * AppBarLayout, and a TabLayout with a ViewPager. bind checks the three child IDs in field-name
 * order and throws a NullPointerException naming the first one it does not find. The inflate
 * overloads build the layout and then go through bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;

/**
 * This class contains direct references to all the views (by referring to their IDs) present
 * in best_customer_connect_activity.xml.
 */
public final class BestCustomerConnectActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout bestCustomerConnectTabs;

  @NonNull
  public final ViewPager bestCustomerConnectTabsViewPager;

  /**
   * Same object as rootView, exposed under the drawer's own name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private BestCustomerConnectActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout bestCustomerConnectTabs,
      @NonNull ViewPager bestCustomerConnectTabsViewPager, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bestCustomerConnectTabs = bestCustomerConnectTabs;
    this.bestCustomerConnectTabsViewPager = bestCustomerConnectTabsViewPager;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestCustomerConnectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestCustomerConnectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root, which bind casts to
    // DrawerLayout; addView then attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.best_customer_connect_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestCustomerConnectActivityBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control leaves this block with id still set to the failing ID, and the
    // code after the block turns it into the error message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.best_customer_connect_tabs;
      TabLayout bestCustomerConnectTabs = rootView.findViewById(id);
      if (bestCustomerConnectTabs == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.best_customer_connect_tabs_view_pager;
      ViewPager bestCustomerConnectTabsViewPager = rootView.findViewById(id);
      if (bestCustomerConnectTabsViewPager == null) {
        break missingId;
      }

      // Cast only after all three lookups succeed, so a root of another type fails with a
      // ClassCastException instead of the missing-ID error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new BestCustomerConnectActivityBinding((DrawerLayout) rootView, appBarLayout,
          bestCustomerConnectTabs, bestCustomerConnectTabsViewPager, drawerLayout);
    }
    // For example, a layout without the view pager stops at the third lookup, and the message ends
    // with id/best_customer_connect_tabs_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
