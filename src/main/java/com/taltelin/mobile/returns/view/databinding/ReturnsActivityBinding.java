/*
 * Holds typed references to the returns activity layout, which is a LinearLayout root with an app
 * bar and a fragment container. The inflate overloads load the layout and hand its root to bind.
 * bind looks up each child by id and throws with the missing view's resource name if either is
 * absent, so a binding is only built when both views are present.
 */
package com.taltelin.mobile.returns.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.returns.view.R;

public final class ReturnsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout returnsAppBar;

  @NonNull
  public final FrameLayout returnsFragmentContainer;

  private ReturnsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout returnsAppBar, @NonNull FrameLayout returnsFragmentContainer) {
    this.rootView = rootView;
    this.returnsAppBar = returnsAppBar;
    this.returnsFragmentContainer = returnsFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout's own root rather than the
    // parent, while the parent still supplies layout params; attaching is then done by hand. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.returns_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.returns_app_bar;
      AppBarLayout returnsAppBar = rootView.findViewById(id);
      if (returnsAppBar == null) {
        break missingId;
      }

      id = R.id.returns_fragment_container;
      FrameLayout returnsFragmentContainer = rootView.findViewById(id);
      if (returnsFragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ReturnsActivityBinding((LinearLayout) rootView, returnsAppBar,
          returnsFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
