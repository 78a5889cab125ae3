/*
 * Holds typed references to the views of R.layout.activity_scan_bag_go_home, so callers reach each
 * view without searching the tree again. The inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id and wraps the four included sub-layouts in
 * their own binding classes. It then stores everything in final fields of a new instance. The root
 * must be a DrawerLayout, which serves as both getRoot() and the drawerLayout field. bind stops at
 * the first id it cannot find and throws a NullPointerException naming that id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.databinding.MainBottomNavBinding;

public final class ActivityScanBagGoHomeBinding implements ViewBinding {
  /**
   * The inflated or bound root, returned by getRoot(); bind casts the passed view to DrawerLayout
   * to fill it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FragmentContainerView confirmContainer;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() return the
   * same DrawerLayout object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding rather than a view: bind looks up the main_bottom_nav view and hands it to
   * MainBottomNavBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final MainBottomNavBinding mainBottomNav;

  @NonNull
  public final FragmentContainerView networkNotificationFragment;

  @NonNull
  public final AppBarLayout sbgAppBar;

  @NonNull
  public final View sbgBagScrim;

  /**
   * Nested binding over the sbg_bag_sheet_container view, built by CommonBottomBarBinding.bind
   * from that view.
   */
  @NonNull
  public final CommonBottomBarBinding sbgBagSheetContainer;

  @NonNull
  public final SbgHomeBottomNavigationBinding sbgBottomNav;

  @NonNull
  public final SbgProductBottomBarBinding sbgBottomSheetContainer;

  @NonNull
  public final CoordinatorLayout sbgContentContainerWrapper;

  @NonNull
  public final NestedScrollView sbgHomeMainContent;

  @NonNull
  public final KdsMessage sbgMaxQuantityWarning;

  @NonNull
  public final Button sbgPluButton;

  @NonNull
  public final View sbgProductCardScrim;

  @NonNull
  public final FrameLayout sbgTapToResumeScanning;

  @NonNull
  public final Toolbar sbgToolbar;

  @NonNull
  public final RelativeLayout sbgToolbarContainer;

  @NonNull
  public final TextView sbgToolbarTitle;

  @NonNull
  public final FrameLayout scannerContainer;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null before calling.
   */
  private ActivityScanBagGoHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull FragmentContainerView confirmContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull MainBottomNavBinding mainBottomNav,
      @NonNull FragmentContainerView networkNotificationFragment, @NonNull AppBarLayout sbgAppBar,
      @NonNull View sbgBagScrim, @NonNull CommonBottomBarBinding sbgBagSheetContainer,
      @NonNull SbgHomeBottomNavigationBinding sbgBottomNav,
      @NonNull SbgProductBottomBarBinding sbgBottomSheetContainer,
      @NonNull CoordinatorLayout sbgContentContainerWrapper,
      @NonNull NestedScrollView sbgHomeMainContent, @NonNull KdsMessage sbgMaxQuantityWarning,
      @NonNull Button sbgPluButton, @NonNull View sbgProductCardScrim,
      @NonNull FrameLayout sbgTapToResumeScanning, @NonNull Toolbar sbgToolbar,
      @NonNull RelativeLayout sbgToolbarContainer, @NonNull TextView sbgToolbarTitle,
      @NonNull FrameLayout scannerContainer) {
    this.rootView = rootView;
    this.confirmContainer = confirmContainer;
    this.drawerLayout = drawerLayout;
    this.mainBottomNav = mainBottomNav;
    this.networkNotificationFragment = networkNotificationFragment;
    this.sbgAppBar = sbgAppBar;
    this.sbgBagScrim = sbgBagScrim;
    this.sbgBagSheetContainer = sbgBagSheetContainer;
    this.sbgBottomNav = sbgBottomNav;
    this.sbgBottomSheetContainer = sbgBottomSheetContainer;
    this.sbgContentContainerWrapper = sbgContentContainerWrapper;
    this.sbgHomeMainContent = sbgHomeMainContent;
    this.sbgMaxQuantityWarning = sbgMaxQuantityWarning;
    this.sbgPluButton = sbgPluButton;
    this.sbgProductCardScrim = sbgProductCardScrim;
    this.sbgTapToResumeScanning = sbgTapToResumeScanning;
    this.sbgToolbar = sbgToolbar;
    this.sbgToolbarContainer = sbgToolbarContainer;
    this.sbgToolbarTitle = sbgToolbarTitle;
    this.scannerContainer = scannerContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityScanBagGoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBagGoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned root is the layout's own root, not
    // the parent, which bind needs for its casts and lookups.
    View root = inflater.inflate(R.layout.activity_scan_bag_go_home, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBagGoHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.confirm_container;
      FragmentContainerView confirmContainer = rootView.findViewById(id);
      if (confirmContainer == null) {
        break missingId;
      }

      // The cast runs after the confirm_container check, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_bottom_nav;
      View mainBottomNav = rootView.findViewById(id);
      if (mainBottomNav == null) {
        break missingId;
      }
      // The included view's own children are checked inside MainBottomNavBinding.bind, so a
      // missing grandchild fails there, not in this method.
      MainBottomNavBinding binding_mainBottomNav = MainBottomNavBinding.bind(mainBottomNav);

      id = R.id.network_notification_fragment;
      FragmentContainerView networkNotificationFragment = rootView.findViewById(id);
      if (networkNotificationFragment == null) {
        break missingId;
      }

      id = R.id.sbg_app_bar;
      AppBarLayout sbgAppBar = rootView.findViewById(id);
      if (sbgAppBar == null) {
        break missingId;
      }

      id = R.id.sbg_bag_scrim;
      View sbgBagScrim = rootView.findViewById(id);
      if (sbgBagScrim == null) {
        break missingId;
      }

      id = R.id.sbg_bag_sheet_container;
      View sbgBagSheetContainer = rootView.findViewById(id);
      if (sbgBagSheetContainer == null) {
        break missingId;
      }
      CommonBottomBarBinding binding_sbgBagSheetContainer = CommonBottomBarBinding.bind(sbgBagSheetContainer);

      id = R.id.sbg_bottom_nav;
      View sbgBottomNav = rootView.findViewById(id);
      if (sbgBottomNav == null) {
        break missingId;
      }
      SbgHomeBottomNavigationBinding binding_sbgBottomNav = SbgHomeBottomNavigationBinding.bind(sbgBottomNav);

      id = R.id.sbg_bottom_sheet_container;
      View sbgBottomSheetContainer = rootView.findViewById(id);
      if (sbgBottomSheetContainer == null) {
        break missingId;
      }
      SbgProductBottomBarBinding binding_sbgBottomSheetContainer = SbgProductBottomBarBinding.bind(sbgBottomSheetContainer);

      id = R.id.sbg_content_container_wrapper;
      CoordinatorLayout sbgContentContainerWrapper = rootView.findViewById(id);
      if (sbgContentContainerWrapper == null) {
        break missingId;
      }

      id = R.id.sbg_home_main_content;
      NestedScrollView sbgHomeMainContent = rootView.findViewById(id);
      if (sbgHomeMainContent == null) {
        break missingId;
      }

      id = R.id.sbg_max_quantity_warning;
      KdsMessage sbgMaxQuantityWarning = rootView.findViewById(id);
      if (sbgMaxQuantityWarning == null) {
        break missingId;
      }

      id = R.id.sbg_plu_button;
      Button sbgPluButton = rootView.findViewById(id);
      if (sbgPluButton == null) {
        break missingId;
      }

      id = R.id.sbg_product_card_scrim;
      View sbgProductCardScrim = rootView.findViewById(id);
      if (sbgProductCardScrim == null) {
        break missingId;
      }

      id = R.id.sbg_tap_to_resume_scanning;
      FrameLayout sbgTapToResumeScanning = rootView.findViewById(id);
      if (sbgTapToResumeScanning == null) {
        break missingId;
      }

      id = R.id.sbg_toolbar;
      Toolbar sbgToolbar = rootView.findViewById(id);
      if (sbgToolbar == null) {
        break missingId;
      }

      id = R.id.sbg_toolbar_container;
      RelativeLayout sbgToolbarContainer = rootView.findViewById(id);
      if (sbgToolbarContainer == null) {
        break missingId;
      }

      id = R.id.sbg_toolbar_title;
      TextView sbgToolbarTitle = rootView.findViewById(id);
      if (sbgToolbarTitle == null) {
        break missingId;
      }

      id = R.id.scanner_container;
      FrameLayout scannerContainer = rootView.findViewById(id);
      if (scannerContainer == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root is cast a second time for the rootView
      // field, so rootView and drawerLayout end up as the same object.
      return new ActivityScanBagGoHomeBinding((DrawerLayout) rootView, confirmContainer,
          drawerLayout, binding_mainBottomNav, networkNotificationFragment, sbgAppBar, sbgBagScrim,
          binding_sbgBagSheetContainer, binding_sbgBottomNav, binding_sbgBottomSheetContainer,
          sbgContentContainerWrapper, sbgHomeMainContent, sbgMaxQuantityWarning, sbgPluButton,
          sbgProductCardScrim, sbgTapToResumeScanning, sbgToolbar, sbgToolbarContainer,
          sbgToolbarTitle, scannerContainer);
    }
    // Turns the last assigned id into its full resource name, e.g. if sbg_toolbar is absent, id
    // still holds R.id.sbg_toolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
