/*
 * Binds the toolbar variant of the menu container layout, which needs only a content frame inside
 * a DrawerLayout root. inflate builds the tree and bind finds the frame by id, reusing the root as
 * drawerLayout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class MenuFragmentContainerToolbarBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  private MenuFragmentContainerToolbarBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentContainerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentContainerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach is false so that bind receives the
    // DrawerLayout itself.
    View root = inflater.inflate(R.layout.menu_fragment_container_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentContainerToolbarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Only one lookup is made, so a break here always reports content_container.
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // No lookup: the root is cast and used as drawerLayout, which throws ClassCastException if
      // it is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new MenuFragmentContainerToolbarBinding((DrawerLayout) rootView, contentContainer,
          drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
