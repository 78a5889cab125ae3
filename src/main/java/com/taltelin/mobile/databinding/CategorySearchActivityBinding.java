/*
 * Holds typed references to the views of the category_search_activity layout, whose root is a
 * DrawerLayout. A caller gets an instance from inflate, which builds the layout and hands the new
 * tree to bind, or calls bind directly on a tree it already has. bind looks up each required view
 * in a fixed order and wraps the toolbar search item in its own nested binding. It then passes
 * everything to the private constructor. If any lookup fails, bind throws instead of returning a
 * partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.mobile.R;

public final class CategorySearchActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final KdsLoadingIndicatorCircular loadingIcon;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding over the toolbar_search_item subtree rather than a bare View, so its child
   * views are reached through that class's fields.
   */
  @NonNull
  public final ToolbarProductSearchViewBinding toolbarSearchItem;

  private CategorySearchActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bottomSheetContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout loadingContainer, @NonNull KdsLoadingIndicatorCircular loadingIcon,
      @NonNull TextView loadingMessage, @NonNull FrameLayout resultContainer,
      @NonNull Toolbar toolbar, @NonNull ToolbarProductSearchViewBinding toolbarSearchItem) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetContainer = bottomSheetContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.loadingContainer = loadingContainer;
    this.loadingIcon = loadingIcon;
    this.loadingMessage = loadingMessage;
    this.resultContainer = resultContainer;
    this.toolbar = toolbar;
    this.toolbarSearchItem = toolbarSearchItem;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because the inflater would otherwise return parent instead of
    // the new root, and bind would then cast the parent; parent still supplies layout params for
    // the new root. When attachToParent is true, parent must be non-null because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.category_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySearchActivityBinding bind(@NonNull View rootView) {
    // Each step stores the ID before its lookup. When a lookup returns null and breaks out of the
    // labeled block, id therefore names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This ID, like content_container_wrapper and toolbar below, is read from a fully qualified
      // R class of another package instead of the imported R.
      id = com.frysfood.mobile.R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = rootView.findViewById(id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = rootView.findViewById(id);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      // The root itself is the drawer layout, so no lookup or null check is needed; a root that is
      // not a DrawerLayout fails here with a ClassCastException.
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

      id = R.id.result_container;
      FrameLayout resultContainer = rootView.findViewById(id);
      if (resultContainer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search_item;
      View toolbarSearchItem = rootView.findViewById(id);
      if (toolbarSearchItem == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view.
      ToolbarProductSearchViewBinding binding_toolbarSearchItem = ToolbarProductSearchViewBinding.bind(toolbarSearchItem);

      return new CategorySearchActivityBinding((DrawerLayout) rootView, appBarLayout,
          bottomSheetContainer, contentContainerWrapper, drawerLayout, loadingContainer,
          loadingIcon, loadingMessage, resultContainer, toolbar, binding_toolbarSearchItem);
    }
    // Turns the failing ID into its resource name. For example, if loading_icon is absent, the
    // first five lookups pass and the message ends with that ID in package:id/loading_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
