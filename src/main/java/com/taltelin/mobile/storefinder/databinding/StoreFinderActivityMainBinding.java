/*
 * Binds the store finder's main screen layout. Its DrawerLayout root contains an app bar, toolbar,
 * search container and input, tab layout, map and map wrapper, a bottom-sheet frame, and fragment
 * containers for the store list and network notifications. inflate builds the tree and passes it
 * to bind, which resolves each child by id in field order and stops at the first one missing. The
 * resulting holder exposes each view as a final field. getRoot returns the same DrawerLayout that
 * is also stored as drawerLayout.
 */
package com.taltelin.mobile.storefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taltelin.design.components.KdsMapViewer;
import com.taltelin.design.components.input.KdsSearchInput;
import com.taltelin.mobile.storefinder.R;

public final class StoreFinderActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout bottomSheetActivity;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  /**
   * Same object as rootView, kept as a named field alongside the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final KdsMapViewer map;

  @NonNull
  public final RelativeLayout mapWrapper;

  @NonNull
  public final FragmentContainerView networkNotificationFragment;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final KdsSearchInput storeFinderSearch;

  @NonNull
  public final Toolbar storeFinderToolbar;

  @NonNull
  public final FragmentContainerView storeListFragment;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Takes every view already resolved. Within this class only bind calls it, so a holder never
   * exists with a missing view.
   */
  private StoreFinderActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout bottomSheetActivity,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull KdsMapViewer map, @NonNull RelativeLayout mapWrapper,
      @NonNull FragmentContainerView networkNotificationFragment,
      @NonNull ConstraintLayout searchContainer, @NonNull KdsSearchInput storeFinderSearch,
      @NonNull Toolbar storeFinderToolbar, @NonNull FragmentContainerView storeListFragment,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomSheetActivity = bottomSheetActivity;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.map = map;
    this.mapWrapper = mapWrapper;
    this.networkNotificationFragment = networkNotificationFragment;
    this.searchContainer = searchContainer;
    this.storeFinderSearch = storeFinderSearch;
    this.storeFinderToolbar = storeFinderToolbar;
    this.storeListFragment = storeListFragment;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFinderActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFinderActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to the parent only afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.store_finder_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFinderActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.app_bar;
      // Lookups run in field order, and the first null stops the walk. Only the earliest missing
      // view is reported, even when several are absent.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_activity;
      FrameLayout bottomSheetActivity = rootView.findViewById(id);
      if (bottomSheetActivity == null) {
        break missingId;
      }

      id = R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = rootView.findViewById(id);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      // The drawer is the root itself, so it needs no lookup and cannot be missing. A root of
      // another type throws ClassCastException here, before any later lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.map;
      // findViewById's generic return is inferred as the declared type. A view of another class
      // under this id therefore fails with ClassCastException rather than the missing-view error.
      KdsMapViewer map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_wrapper;
      RelativeLayout mapWrapper = rootView.findViewById(id);
      if (mapWrapper == null) {
        break missingId;
      }

      id = R.id.network_notification_fragment;
      FragmentContainerView networkNotificationFragment = rootView.findViewById(id);
      if (networkNotificationFragment == null) {
        break missingId;
      }

      id = R.id.search_container;
      ConstraintLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.store_finder_search;
      KdsSearchInput storeFinderSearch = rootView.findViewById(id);
      if (storeFinderSearch == null) {
        break missingId;
      }

      id = R.id.store_finder_toolbar;
      Toolbar storeFinderToolbar = rootView.findViewById(id);
      if (storeFinderToolbar == null) {
        break missingId;
      }

      id = R.id.store_list_fragment;
      FragmentContainerView storeListFragment = rootView.findViewById(id);
      if (storeListFragment == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all eleven looked-up views are present. The root is cast again for the
      // rootView field.
      return new StoreFinderActivityMainBinding((DrawerLayout) rootView, appBar,
          bottomSheetActivity, contentContainerWrapper, drawerLayout, map, mapWrapper,
          networkNotificationFragment, searchContainer, storeFinderSearch, storeFinderToolbar,
          storeListFragment, tabLayout);
    }
    // Resolves the numeric id left by the break into its resource name for the exception message,
    // for example the tab_layout entry when only the tabs are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
