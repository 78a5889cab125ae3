/*
 * Wraps the pending order widget layout in a typed holder, so callers reach its header, sub
 * header, status message, icon, segmented progress bar and three buttons without repeated lookups.
 * Both inflate overloads end in bind. bind finds every required child by id and either builds the
 * holder or throws, naming the first id it could not find. The root is a ConstraintLayout, and the
 * public pendingOrderWidget field holds the same object that getRoot returns.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.common.view.SegmentedProgressBar;

public final class PendingOrderWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button orderDetailsLink;

  @NonNull
  public final ConstraintLayout pendingOrderWidget;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final SegmentedProgressBar progressBar;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView subHeader;

  private PendingOrderWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull ImageView icon, @NonNull Button orderDetailsLink,
      @NonNull ConstraintLayout pendingOrderWidget, @NonNull Button primaryButton,
      @NonNull SegmentedProgressBar progressBar, @NonNull Button secondaryButton,
      @NonNull TextView statusMessage, @NonNull TextView subHeader) {
    this.rootView = rootView;
    this.header = header;
    this.icon = icon;
    this.orderDetailsLink = orderDetailsLink;
    this.pendingOrderWidget = pendingOrderWidget;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.statusMessage = statusMessage;
    this.subHeader = subHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingOrderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout params from and nothing gets
    // attached, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingOrderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can still size layout params for
    // that parent's type, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.pending_order_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is set before each lookup. After a break it therefore still holds the id that failed,
    // which the error message below uses.
    missingId: {
      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.order_details_link;
      Button orderDetailsLink = rootView.findViewById(id);
      if (orderDetailsLink == null) {
        break missingId;
      }

      // The root doubles as the pendingOrderWidget field. The cast runs only after the header,
      // icon and link lookups pass, so a root that is not a ConstraintLayout gives a
      // ClassCastException here, not a missing-id error.
      ConstraintLayout pendingOrderWidget = (ConstraintLayout) rootView;

      id = R.id.primary_button;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SegmentedProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.status_message;
      TextView statusMessage = rootView.findViewById(id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.sub_header;
      TextView subHeader = rootView.findViewById(id);
      if (subHeader == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned a view, so no field of the holder is
      // null.
      return new PendingOrderWidgetBinding((ConstraintLayout) rootView, header, icon,
          orderDetailsLink, pendingOrderWidget, primaryButton, progressBar, secondaryButton,
          statusMessage, subHeader);
    }
    // getResourceName gives the full name, so a missing sub_header produces "Missing required view
    // with ID: <package>:id/sub_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
