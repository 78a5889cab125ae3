/*
 * Binds the scheduling_timeslot_date_row layout, which holds two text views and one image view.
 * inflate builds the row and passes its root to bind. bind finds the three children by id and
 * wraps them, together with the root, in a new binding. The first missing child ends the lookup
 * with a NullPointerException naming it. Each bind call repeats the three lookups and returns a
 * new binding object.
 */
package com.taltelin.mobile.instorereservation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.instorereservation.R;

public final class SchedulingTimeslotDateRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timeslotsDateDate;

  @NonNull
  public final TextView timeslotsDateTitle;

  @NonNull
  public final ImageView timeslotsLoyalDateIndicator;

  private SchedulingTimeslotDateRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timeslotsDateDate, @NonNull TextView timeslotsDateTitle,
      @NonNull ImageView timeslotsLoyalDateIndicator) {
    this.rootView = rootView;
    this.timeslotsDateDate = timeslotsDateDate;
    this.timeslotsDateTitle = timeslotsDateTitle;
    this.timeslotsLoyalDateIndicator = timeslotsLoyalDateIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulingTimeslotDateRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulingTimeslotDateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply the parent's layout parameters to
    // the row root. The row is added only when attachToParent is true, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.scheduling_timeslot_date_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulingTimeslotDateRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the code after the block can name whichever view was
    // missing. For instance, if only the indicator is absent, the first two lookups pass and id
    // ends as R.id.timeslots_loyal_date_indicator.
    missingId: {
      id = R.id.timeslots_date_date;
      TextView timeslotsDateDate = (TextView) rootView.findViewById(id);
      if (timeslotsDateDate == null) {
        break missingId;
      }

      id = R.id.timeslots_date_title;
      TextView timeslotsDateTitle = (TextView) rootView.findViewById(id);
      if (timeslotsDateTitle == null) {
        break missingId;
      }

      id = R.id.timeslots_loyal_date_indicator;
      ImageView timeslotsLoyalDateIndicator = (ImageView) rootView.findViewById(id);
      if (timeslotsLoyalDateIndicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a row whose root is another type fails with
      // ClassCastException rather than the missing-view error.
      return new SchedulingTimeslotDateRowBinding((ConstraintLayout) rootView, timeslotsDateDate,
          timeslotsDateTitle, timeslotsLoyalDateIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
