/*
 * View binding for the create-order layout: a ConstraintLayout root with a content frame, a
 * progress frame and a toolbar. inflate() builds the layout and passes it to bind(). bind() looks
 * the three views up by id in a fixed order and stops at the first one missing, throwing with its
 * resource name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ActivityOhCreateOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOhCreateOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flProgress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flProgress = flProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOhCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOhCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oh_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOhCreateOrderBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is fl_container, fl_progress, toolbar. If fl_progress and toolbar are both
    // missing, the message names only fl_progress.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = (FrameLayout) rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      // Unlike the two frame ids, the toolbar id comes from another package's R class;
      // findViewById compares only the integer value.
      id = com.frysfood.mobile.R.id.toolbar;
      // Cast to the AndroidX Toolbar, so a framework Toolbar carrying this id would throw
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityOhCreateOrderBinding((ConstraintLayout) rootView, flContainer, flProgress,
          toolbar);
    }
    // id still holds whichever of the three ids broke out of the block, so the message names
    // exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
