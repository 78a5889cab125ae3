/*
 * Binds an activity layout whose root is a DrawerLayout. It exposes the app bar, a coordinator
 * wrapper, a loading container with indicator and message, a result frame and a toolbar. inflate
 * produces the root and passes it to bind, which looks up each child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The drawerLayout field is not looked
 * up; it is the root itself, so it and getRoot return the same object.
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

public final class EspotSearchActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  /**
   * Refers to the same object as rootView; it is exposed under its own name in addition to
   * getRoot.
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
  public final FrameLayout resultContainer;

  @NonNull
  public final Toolbar toolbar;

  private EspotSearchActivityBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout loadingContainer, @NonNull KdsLoadingIndicatorCircular loadingIcon,
      @NonNull TextView loadingMessage, @NonNull FrameLayout resultContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.loadingContainer = loadingContainer;
    this.loadingIcon = loadingIcon;
    this.loadingMessage = loadingMessage;
    this.resultContainer = resultContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EspotSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EspotSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.espot_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EspotSearchActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path reports the view that was absent.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Read from a separate R class named in full, as is the toolbar id. findViewById compares
      // integers, so the value must match the id on the view in this layout.
      id = com.frysfood.mobile.R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = rootView.findViewById(id);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so id is not updated and this step cannot break out. It
      // can only throw ClassCastException when the root is not a DrawerLayout.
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

      // Casts the same root again; rootView and drawerLayout therefore both hold the one
      // DrawerLayout.
      return new EspotSearchActivityBinding((DrawerLayout) rootView, appBar,
          contentContainerWrapper, drawerLayout, loadingContainer, loadingIcon, loadingMessage,
          resultContainer, toolbar);
    }
    // Example: if loading_icon is missing, app_bar, the wrapper and loading_container are found
    // first, id holds R.id.loading_icon, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
