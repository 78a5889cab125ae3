/*
 * Binds the sbg checkout screen layout, whose root is a LinearLayout. inflate builds the tree and
 * hands it to bind. bind looks up the app bar, an inner ConstraintLayout and a content
 * FrameLayout, and throws a NullPointerException naming the first one that is missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class ActivitySbgCheckoutScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutAll;

  /**
   * Holds a ConstraintLayout, matching the type that bind asks findViewById for.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout sbgCheckoutScreenId;

  @NonNull
  public final FrameLayout sbgContentContainer;

  private ActivitySbgCheckoutScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayoutAll, @NonNull ConstraintLayout relativeLayout,
      @NonNull LinearLayout sbgCheckoutScreenId, @NonNull FrameLayout sbgContentContainer) {
    this.rootView = rootView;
    this.appBarLayoutAll = appBarLayoutAll;
    this.relativeLayout = relativeLayout;
    this.sbgCheckoutScreenId = sbgCheckoutScreenId;
    this.sbgContentContainer = sbgContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbgCheckoutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbgCheckoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sbg_checkout_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbgCheckoutScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar_layout_all;
      AppBarLayout appBarLayoutAll = rootView.findViewById(id);
      if (appBarLayoutAll == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      ConstraintLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so it needs no null check. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout sbgCheckoutScreenId = (LinearLayout) rootView;

      id = R.id.sbg_content_container;
      FrameLayout sbgContentContainer = rootView.findViewById(id);
      if (sbgContentContainer == null) {
        break missingId;
      }

      return new ActivitySbgCheckoutScreenBinding((LinearLayout) rootView, appBarLayoutAll,
          relativeLayout, sbgCheckoutScreenId, sbgContentContainer);
    }
    // Reached only through a break, with id naming app_bar_layout_all, relative_layout or
    // sbg_content_container, whichever was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
