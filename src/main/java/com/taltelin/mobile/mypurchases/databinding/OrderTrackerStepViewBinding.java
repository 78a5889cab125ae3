/*
 * Holds typed references to the views of one order-tracker step layout under a ConstraintLayout
 * root: a spacer, two buttons, two image views and two text views. inflate inflates the layout
 * without attaching it, adds it to the parent if asked, and then calls bind. bind looks up each
 * view by id in a fixed order. It builds the holder only when all seven views are found; otherwise
 * it throws NullPointerException naming the first id that was not found.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * The ViewBinding object for R.layout.order_tracker_step_view
 */
public final class OrderTrackerStepViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Button trackerPrimaryButton;

  @NonNull
  public final Button trackerSecondaryButton;

  @NonNull
  public final ImageView trackerStatusIcon;

  @NonNull
  public final ImageView trackerStatusLine;

  @NonNull
  public final TextView trackerStatusText;

  @NonNull
  public final TextView trackerSubstatus;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private OrderTrackerStepViewBinding(@NonNull ConstraintLayout rootView, @NonNull Space spacer,
      @NonNull Button trackerPrimaryButton, @NonNull Button trackerSecondaryButton,
      @NonNull ImageView trackerStatusIcon, @NonNull ImageView trackerStatusLine,
      @NonNull TextView trackerStatusText, @NonNull TextView trackerSubstatus) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.trackerPrimaryButton = trackerPrimaryButton;
    this.trackerSecondaryButton = trackerSecondaryButton;
    this.trackerStatusIcon = trackerStatusIcon;
    this.trackerStatusLine = trackerStatusLine;
    this.trackerStatusText = trackerStatusText;
    this.trackerSubstatus = trackerSubstatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTrackerStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for adding the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTrackerStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view, not the parent;
    // bind then receives the view it expects to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.order_tracker_step_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTrackerStepViewBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break the error message names the lookup that failed.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.spacer;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth.
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tracker_primary_button;
      Button trackerPrimaryButton = rootView.findViewById(id);
      if (trackerPrimaryButton == null) {
        break missingId;
      }

      id = R.id.tracker_secondary_button;
      Button trackerSecondaryButton = rootView.findViewById(id);
      if (trackerSecondaryButton == null) {
        break missingId;
      }

      id = R.id.tracker_status_icon;
      ImageView trackerStatusIcon = rootView.findViewById(id);
      if (trackerStatusIcon == null) {
        break missingId;
      }

      id = R.id.tracker_status_line;
      ImageView trackerStatusLine = rootView.findViewById(id);
      if (trackerStatusLine == null) {
        break missingId;
      }

      id = R.id.tracker_status_text;
      TextView trackerStatusText = rootView.findViewById(id);
      if (trackerStatusText == null) {
        break missingId;
      }

      id = R.id.tracker_substatus;
      TextView trackerSubstatus = rootView.findViewById(id);
      if (trackerSubstatus == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new OrderTrackerStepViewBinding((ConstraintLayout) rootView, spacer,
          trackerPrimaryButton, trackerSecondaryButton, trackerStatusIcon, trackerStatusLine,
          trackerStatusText, trackerSubstatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
