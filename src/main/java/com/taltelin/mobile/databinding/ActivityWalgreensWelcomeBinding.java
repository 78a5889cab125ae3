/*
 * Holds typed references to the views of R.layout.activity_walgreens_welcome, whose root must be a
 * CoordinatorLayout. The inflate overloads create the tree and pass its root to bind. bind looks
 * up the app bar, content container and toolbar by id, and reuses the root as
 * contentContainerWrapper. If an id is missing, bind throws a NullPointerException naming that id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class ActivityWalgreensWelcomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWalgreensWelcomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalgreensWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalgreensWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; attaching is done
    // afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_walgreens_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalgreensWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // app_bar_layout and toolbar are looked up through com.frysfood.mobile.R, content_container
      // through com.taltelin.mobile.R; the ids must exist in the inflated layout under those
      // classes.
      id = com.frysfood.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // The wrapper is the root itself, so a non-CoordinatorLayout root throws ClassCastException
      // here rather than the missing-view error.
      CoordinatorLayout contentContainerWrapper = (CoordinatorLayout) rootView;

      id = com.frysfood.mobile.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // getRoot() and contentContainerWrapper end up referring to the same CoordinatorLayout,
      // because both come from casting rootView.
      return new ActivityWalgreensWelcomeBinding((CoordinatorLayout) rootView, appBarLayout,
          contentContainer, contentContainerWrapper, toolbar);
    }
    // id holds whichever of the three looked-up ids failed, so the exception message names exactly
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
