/*
 * View binding for the brand selection layout, whose only bound view is its DrawerLayout root.
 * inflate() builds the layout, and bind() wraps it without any id lookups.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ActivityBrandSelectionBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityBrandSelectionBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brand_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandSelectionBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is that a view was passed at all; a null root
    // throws here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // drawerLayout and the root are the same object. The cast throws ClassCastException if the
    // root is not a DrawerLayout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    return new ActivityBrandSelectionBinding((DrawerLayout) rootView, drawerLayout);
  }
}
