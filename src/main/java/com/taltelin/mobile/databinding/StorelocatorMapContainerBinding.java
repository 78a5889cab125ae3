/*
 * Binds the store locator container, a DrawerLayout root wrapping a coordinator, a content frame,
 * a bottom-sheet frame, a tab layout and a map search button. inflate builds the tree and
 * delegates to bind, which checks each required child in order and throws on the first missing
 * one. The app bar is the one optional view: it is looked up but never checked, so appBar may be
 * null and callers must test it before use. The drawerLayout field and the root are the same
 * object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;

/**
 * Store locator container
 */
public final class StorelocatorMapContainerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Nullable because bind stores whatever the lookup returns, including null when the layout has
   * no app_bar.
   */
  @Nullable
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  /**
   * Same instance as rootView, since bind casts the root instead of searching for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button mapSearchButton;

  @NonNull
  public final FrameLayout storeLocatorBottomSheetActivity;

  @NonNull
  public final TabLayout tabLayout;

  private StorelocatorMapContainerBinding(@NonNull DrawerLayout rootView,
      @Nullable AppBarLayout appBar, @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull Button mapSearchButton, @NonNull FrameLayout storeLocatorBottomSheetActivity,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.mapSearchButton = mapSearchButton;
    this.storeLocatorBottomSheetActivity = storeLocatorBottomSheetActivity;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorelocatorMapContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorelocatorMapContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens on the next step and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.storelocator_map_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorelocatorMapContainerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below; the app bar is optional.
    int id;
    missingId: {
      // No null check follows, and id is overwritten on the next step, so an absent app bar never
      // reaches the error message.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = rootView.findViewById(id);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      // The root must be a DrawerLayout, or this cast throws ClassCastException before the later
      // lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.map_search_button;
      Button mapSearchButton = rootView.findViewById(id);
      if (mapSearchButton == null) {
        break missingId;
      }

      id = R.id.store_locator_bottom_sheet_activity;
      FrameLayout storeLocatorBottomSheetActivity = rootView.findViewById(id);
      if (storeLocatorBottomSheetActivity == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and drawerLayout refer
      // to the same view.
      return new StorelocatorMapContainerBinding((DrawerLayout) rootView, appBar, contentContainer,
          contentContainerWrapper, drawerLayout, mapSearchButton, storeLocatorBottomSheetActivity,
          tabLayout);
    }
    // Reached only through a break, with id set to the required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
