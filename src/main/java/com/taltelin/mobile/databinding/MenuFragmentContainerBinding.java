/*
 * Binds the menu fragment container: a DrawerLayout root holding an app bar, a coordinator
 * wrapper, a content frame, a bottom-sheet frame and an included bottom navigation layout with its
 * own binding. Both inflate overloads produce a view tree and pass it to bind, which finds the
 * children in a fixed order and fails on the first one missing. drawerLayout is not looked up; it
 * is the root itself.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.databinding.MainBottomNavBinding;

public final class MenuFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding for the included bottom navigation; its own children are reached through it.
   */
  @NonNull
  public final MainBottomNavBinding mainBottomNav;

  private MenuFragmentContainerBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout bottomSheetContainer, @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull MainBottomNavBinding mainBottomNav) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomSheetContainer = bottomSheetContainer;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.mainBottomNav = mainBottomNav;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the DrawerLayout root that bind
    // casts; attaching happens by hand below.
    View root = inflater.inflate(R.layout.menu_fragment_container, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentContainerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Ids here are mixed between the com.taltelin.mobile and com.frysfood.mobile R classes; each
      // must resolve to an id present in the inflated layout.
      id = com.frysfood.mobile.R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = rootView.findViewById(id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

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

      // The root doubles as drawerLayout, so drawerLayout == getRoot(); the cast throws
      // ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_bottom_nav;
      View mainBottomNav = rootView.findViewById(id);
      if (mainBottomNav == null) {
        break missingId;
      }
      // A missing child inside the included navigation layout makes this nested bind throw its own
      // exception.
      MainBottomNavBinding binding_mainBottomNav = MainBottomNavBinding.bind(mainBottomNav);

      return new MenuFragmentContainerBinding((DrawerLayout) rootView, appBar, bottomSheetContainer,
          contentContainer, contentContainerWrapper, drawerLayout, binding_mainBottomNav);
    }
    // If content_container_wrapper is absent, for example, id still holds that id and the message
    // names content_container_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
