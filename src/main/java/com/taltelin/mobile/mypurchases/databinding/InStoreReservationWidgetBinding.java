/*
 * Binds the in-store reservation widget layout, a ConstraintLayout holding a header, sub-header,
 * icon, status message, segmented progress bar and primary and secondary buttons, to typed
 * references. inflate inflates the layout unattached, adds it to the parent only when asked, and
 * calls bind. bind looks up each required child by ID in a fixed order and throws with the name of
 * the first one not found.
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

public final class InStoreReservationWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the root itself, because bind reuses the cast root instead of looking a view up by
   * ID.
   */
  @NonNull
  public final ConstraintLayout pendingOrderWidget;

  @NonNull
  public final Button primaryButton;

  /**
   * Typed as the module's SegmentedProgressBar, so the layout's progress_bar view must be that
   * class or a subclass, or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final SegmentedProgressBar progressBar;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView subHeader;

  private InStoreReservationWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header, @NonNull ImageView icon,
      @NonNull ConstraintLayout pendingOrderWidget, @NonNull Button primaryButton,
      @NonNull SegmentedProgressBar progressBar, @NonNull Button secondaryButton,
      @NonNull TextView statusMessage, @NonNull TextView subHeader) {
    this.rootView = rootView;
    this.header = header;
    this.icon = icon;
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
  public static InStoreReservationWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreReservationWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.in_store_reservation_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreReservationWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so a break leaves id on the missing view for the
    // error after the block.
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

      // The root serves as the widget container; a root of another type makes this cast throw
      // ClassCastException.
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

      // Reached only when all seven lookups have found their views.
      return new InStoreReservationWidgetBinding((ConstraintLayout) rootView, header, icon,
          pendingOrderWidget, primaryButton, progressBar, secondaryButton, statusMessage,
          subHeader);
    }
    // Converts the ID to its full resource name, so the message names the missing view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
