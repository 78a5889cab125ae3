/*
 * Binds an activity layout whose root ConstraintLayout holds one FragmentContainerView used as a
 * navigation host. inflate always ends in bind, which builds the object only when that container
 * is found by ID and otherwise throws with its resource name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Holds the root and the single fragment container of one inflated activity tree; instances come
 * only from bind.
 */
public final class OnMyWayActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the FragmentContainerView found by ID in bind.
   */
  @NonNull
  public final FragmentContainerView onMyWayNavHostFragment;

  private OnMyWayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView onMyWayNavHostFragment) {
    this.rootView = rootView;
    this.onMyWayNavHostFragment = onMyWayNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnMyWayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnMyWayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.on_my_way_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnMyWayActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only lookup, so a null result always leads to the exception naming this ID.
      FragmentContainerView onMyWayNavHostFragment = rootView.findViewById(R.id.on_my_way_nav_host_fragment);
      if (onMyWayNavHostFragment == null) {
        id = R.id.on_my_way_nav_host_fragment;
        break missingId;
      }
      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // once the container has been found.
      return new OnMyWayActivityBinding((ConstraintLayout) rootView, onMyWayNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
