/*
 * Gives typed access to the views of the check_in_activity layout, whose DrawerLayout root holds
 * an app bar, toolbar, content frame and fragment container. inflate builds the layout and passes
 * it to bind. bind finds four required views by ID in order and either throws naming the first
 * missing one or returns a binding built by the private constructor.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class CheckInActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout checkInAppBar;

  @NonNull
  public final FrameLayout checkInContentView;

  @NonNull
  public final Toolbar checkInToolbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView networkNotificationFragment;

  private CheckInActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout checkInAppBar, @NonNull FrameLayout checkInContentView,
      @NonNull Toolbar checkInToolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView networkNotificationFragment) {
    this.rootView = rootView;
    this.checkInAppBar = checkInAppBar;
    this.checkInContentView = checkInContentView;
    this.checkInToolbar = checkInToolbar;
    this.drawerLayout = drawerLayout;
    this.networkNotificationFragment = networkNotificationFragment;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the new root, not parent, comes back for bind, while parent still
    // provides layout params. addView attaches only when asked, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.check_in_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's ID.
    missingId: {
      id = R.id.check_in_app_bar;
      AppBarLayout checkInAppBar = rootView.findViewById(id);
      if (checkInAppBar == null) {
        break missingId;
      }

      id = R.id.check_in_content_view;
      FrameLayout checkInContentView = rootView.findViewById(id);
      if (checkInContentView == null) {
        break missingId;
      }

      id = R.id.check_in_toolbar;
      Toolbar checkInToolbar = rootView.findViewById(id);
      if (checkInToolbar == null) {
        break missingId;
      }

      // Taken from the root cast rather than a lookup, so it is never reported missing; a root
      // that is not a DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.network_notification_fragment;
      FragmentContainerView networkNotificationFragment = rootView.findViewById(id);
      if (networkNotificationFragment == null) {
        break missingId;
      }

      return new CheckInActivityBinding((DrawerLayout) rootView, checkInAppBar, checkInContentView,
          checkInToolbar, drawerLayout, networkNotificationFragment);
    }
    // Reports the missing view by resource name. For example, with no check_in_toolbar in the
    // tree, both earlier lookups succeed and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
