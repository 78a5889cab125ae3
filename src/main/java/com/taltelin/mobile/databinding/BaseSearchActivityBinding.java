/*
 * Holds typed references to the views of the base_search_activity layout: a DrawerLayout root, an
 * app bar, a toolbar, search tabs, a MotionLayout, several containers for fragments, a map and a
 * bottom sheet, and a loading container with an icon and a message. Instances come from inflate,
 * which inflates the layout and passes its root to bind, or from bind on an existing view. bind
 * resolves each view by ID in field-name order and stops at the first missing one with a
 * NullPointerException that names it. The toolbar_search_item view is not stored as found. It is
 * passed to ToolbarProductSearchViewBinding.bind, and the resulting binding is stored in its
 * place.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.mobile.R;

public final class BaseSearchActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final FrameLayout categoriesFragmentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  /**
   * Refers to the same object as rootView; it is kept so that the drawer can be reached by its own
   * name as well as through getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final KdsLoadingIndicatorCircular loadingIcon;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final FrameLayout resultsFragmentContainer;

  @NonNull
  public final MotionLayout searchContainerMotionLayout;

  @NonNull
  public final TabLayout searchTabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds a binding built from the view found at toolbar_search_item, not that view itself, so
   * callers reach the included layout through this object.
   */
  @NonNull
  public final ToolbarProductSearchViewBinding toolbarSearchItem;

  private BaseSearchActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bottomSheetContainer,
      @NonNull FrameLayout categoriesFragmentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout loadingContainer,
      @NonNull KdsLoadingIndicatorCircular loadingIcon, @NonNull TextView loadingMessage,
      @NonNull FragmentContainerView mapContainer, @NonNull FrameLayout resultsFragmentContainer,
      @NonNull MotionLayout searchContainerMotionLayout, @NonNull TabLayout searchTabs,
      @NonNull Toolbar toolbar, @NonNull ToolbarProductSearchViewBinding toolbarSearchItem) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetContainer = bottomSheetContainer;
    this.categoriesFragmentContainer = categoriesFragmentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.loadingContainer = loadingContainer;
    this.loadingIcon = loadingIcon;
    this.loadingMessage = loadingMessage;
    this.mapContainer = mapContainer;
    this.resultsFragmentContainer = resultsFragmentContainer;
    this.searchContainerMotionLayout = searchContainerMotionLayout;
    this.searchTabs = searchTabs;
    this.toolbar = toolbar;
    this.toolbarSearchItem = toolbarSearchItem;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the DrawerLayout itself; if attachToParent
    // is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below, with id still naming the view
    // that was not found; some IDs are read from a second R class in another package, and
    // getResourceName must be able to resolve them for the error message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = rootView.findViewById(id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.categoriesFragmentContainer;
      FrameLayout categoriesFragmentContainer = rootView.findViewById(id);
      if (categoriesFragmentContainer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = rootView.findViewById(id);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      // The drawer needs no lookup because it is the root; this cast sits between lookups, so a
      // root of another type fails here with a ClassCastException after the first four lookups
      // have run and before the rest do.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.loading_container;
      ConstraintLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      KdsLoadingIndicatorCircular loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.loading_message;
      TextView loadingMessage = rootView.findViewById(id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.map_container;
      FragmentContainerView mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.resultsFragmentContainer;
      FrameLayout resultsFragmentContainer = rootView.findViewById(id);
      if (resultsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.search_container_motion_layout;
      MotionLayout searchContainerMotionLayout = rootView.findViewById(id);
      if (searchContainerMotionLayout == null) {
        break missingId;
      }

      id = R.id.search_tabs;
      TabLayout searchTabs = rootView.findViewById(id);
      if (searchTabs == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search_item;
      // Looked up as a plain View because only the nested binding needs its concrete contents.
      View toolbarSearchItem = rootView.findViewById(id);
      if (toolbarSearchItem == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view; any
      // exception it throws passes out of this method unchanged.
      ToolbarProductSearchViewBinding binding_toolbarSearchItem = ToolbarProductSearchViewBinding.bind(toolbarSearchItem);

      // Repeats the cast already done for drawerLayout, so it cannot fail once that one has
      // passed.
      return new BaseSearchActivityBinding((DrawerLayout) rootView, appBarLayout,
          bottomSheetContainer, categoriesFragmentContainer, contentContainerWrapper, drawerLayout,
          loadingContainer, loadingIcon, loadingMessage, mapContainer, resultsFragmentContainer,
          searchContainerMotionLayout, searchTabs, toolbar, binding_toolbarSearchItem);
    }
    // For example, if search_tabs is absent, id still holds R.id.search_tabs and the message ends
    // with id/search_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
