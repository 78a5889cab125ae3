/*
 * Binds the views of the detail_activity layout. The inflate overloads create the view tree and
 * pass its root to bind, which looks up each required child by id and returns a holder of typed
 * references. The coordinatorLayout field and the root are the same object, cast from the root
 * view rather than found by lookup. When a child is absent, bind throws a NullPointerException
 * that carries that child's resource name.
 */
package com.taltelin.mobile.instorereservation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.instorereservation.R;

public final class DetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentContainerView contentContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private DetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FragmentContainerView contentContainer,
      @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's own root and parent
    // only supplies layout parameters. The view is added by hand only when attachToParent is true,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block while id still holds the id that was not
    // found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_container;
      FragmentContainerView contentContainer = (FragmentContainerView) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // Needs no lookup and so cannot fail, but the root view must itself be a CoordinatorLayout
      // or the cast throws.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new DetailActivityBinding((CoordinatorLayout) rootView, appBar, contentContainer,
          coordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
