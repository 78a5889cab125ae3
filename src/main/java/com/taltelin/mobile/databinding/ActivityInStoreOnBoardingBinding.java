/*
 * View binding for the in-store onboarding layout: a LinearLayout root holding one FrameLayout
 * container. inflate() builds the layout from its resource and hands it to bind(). bind() finds
 * the container by id and throws with the id's resource name if it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ActivityInStoreOnBoardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout inStoreOnBoardingContainer;

  private ActivityInStoreOnBoardingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout inStoreOnBoardingContainer) {
    this.rootView = rootView;
    this.inStoreOnBoardingContainer = inStoreOnBoardingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInStoreOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInStoreOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_in_store_on_boarding, parent, false);
    // Attaching happens after inflation, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInStoreOnBoardingBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets a missing container fall through to the error path below, with id
    // still set to the container's id.
    missingId: {
      id = R.id.in_store_on_boarding_container;
      FrameLayout inStoreOnBoardingContainer = (FrameLayout) rootView.findViewById(id);
      if (inStoreOnBoardingContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new ActivityInStoreOnBoardingBinding((LinearLayout) rootView,
          inStoreOnBoardingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
