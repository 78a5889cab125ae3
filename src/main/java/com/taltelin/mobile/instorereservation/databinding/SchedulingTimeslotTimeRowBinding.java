/*
 * Binds the scheduling_timeslot_time_row layout's views to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind finds each of the six child views by id and only then calls the private constructor. A
 * caller that already holds an inflated row can call bind directly. After construction the binding
 * only returns the references it stored.
 */
package com.taltelin.mobile.instorereservation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.instorereservation.R;

public final class SchedulingTimeslotTimeRowBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemsAvailabilityIcon;

  @NonNull
  public final TextView itemsAvailabilityLabel;

  @NonNull
  public final Button pickupQuoteViewItemsButton;

  @NonNull
  public final RadioButton timeslotTimeRadioButton;

  @NonNull
  public final TextView timeslotTimeSpotsLeft;

  @NonNull
  public final ImageView timeslotsLoyalTimeIndicator;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each public field is
   * non-null for the binding's whole life.
   */
  private SchedulingTimeslotTimeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemsAvailabilityIcon, @NonNull TextView itemsAvailabilityLabel,
      @NonNull Button pickupQuoteViewItemsButton, @NonNull RadioButton timeslotTimeRadioButton,
      @NonNull TextView timeslotTimeSpotsLeft, @NonNull ImageView timeslotsLoyalTimeIndicator) {
    this.rootView = rootView;
    this.itemsAvailabilityIcon = itemsAvailabilityIcon;
    this.itemsAvailabilityLabel = itemsAvailabilityLabel;
    this.pickupQuoteViewItemsButton = pickupQuoteViewItemsButton;
    this.timeslotTimeRadioButton = timeslotTimeRadioButton;
    this.timeslotTimeSpotsLeft = timeslotTimeSpotsLeft;
    this.timeslotsLoyalTimeIndicator = timeslotsLoyalTimeIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulingTimeslotTimeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's layout
    // attributes are not applied until the caller attaches the row elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulingTimeslotTimeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params. Attaching is
    // always false here and done by addView below, so attachToParent set to true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.scheduling_timeslot_time_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulingTimeslotTimeRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // The six lookups run in field order. The first that returns null leaves the block with id
    // still holding that view's id, and later views are never searched.
    missingId: {
      id = R.id.items_availability_icon;
      ImageView itemsAvailabilityIcon = rootView.findViewById(id);
      if (itemsAvailabilityIcon == null) {
        break missingId;
      }

      id = R.id.items_availability_label;
      TextView itemsAvailabilityLabel = rootView.findViewById(id);
      if (itemsAvailabilityLabel == null) {
        break missingId;
      }

      id = R.id.pickup_quote_view_items_button;
      Button pickupQuoteViewItemsButton = rootView.findViewById(id);
      if (pickupQuoteViewItemsButton == null) {
        break missingId;
      }

      id = R.id.timeslot_time_radio_button;
      RadioButton timeslotTimeRadioButton = rootView.findViewById(id);
      if (timeslotTimeRadioButton == null) {
        break missingId;
      }

      id = R.id.timeslot_time_spots_left;
      TextView timeslotTimeSpotsLeft = rootView.findViewById(id);
      if (timeslotTimeSpotsLeft == null) {
        break missingId;
      }

      id = R.id.timeslots_loyal_time_indicator;
      ImageView timeslotsLoyalTimeIndicator = rootView.findViewById(id);
      if (timeslotsLoyalTimeIndicator == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all six children exist.
      return new SchedulingTimeslotTimeRowBinding((ConstraintLayout) rootView, itemsAvailabilityIcon,
          itemsAvailabilityLabel, pickupQuoteViewItemsButton, timeslotTimeRadioButton,
          timeslotTimeSpotsLeft, timeslotsLoyalTimeIndicator);
    }
    // For example, a row without a radio button stops at timeslot_time_radio_button.
    // getResourceName then turns that int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
