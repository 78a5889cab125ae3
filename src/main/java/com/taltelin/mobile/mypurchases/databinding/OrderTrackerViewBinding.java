/*
 * Holds typed references to the views of the order tracker layout under a ConstraintLayout root:
 * five OrderTrackerStepView views, a text view and icon for the order type, a text view with id
 * tracker_order_date_location, and a LinearLayout with id tracker_steps. inflate inflates the
 * layout unattached, adds it to the parent if asked, and then calls bind. bind looks up all nine
 * views by id in a fixed order and throws NullPointerException naming the first one that is
 * absent.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.details.ordertracker.OrderTrackerStepView;

/**
 * The ViewBinding object for R.layout.order_tracker_view
 */
public final class OrderTrackerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five steps are separate fields rather than a collection, so any code that handles every
   * step has to name step1 through step5.
   */
  @NonNull
  public final OrderTrackerStepView step1;

  @NonNull
  public final OrderTrackerStepView step2;

  @NonNull
  public final OrderTrackerStepView step3;

  @NonNull
  public final OrderTrackerStepView step4;

  @NonNull
  public final OrderTrackerStepView step5;

  @NonNull
  public final TextView trackerOrderDateLocation;

  @NonNull
  public final TextView trackerOrderType;

  @NonNull
  public final ImageView trackerOrderTypeIcon;

  @NonNull
  public final LinearLayout trackerSteps;

  /**
   * Private, so bind is the only way to create an instance; every argument has already passed its
   * null check there.
   */
  private OrderTrackerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderTrackerStepView step1, @NonNull OrderTrackerStepView step2,
      @NonNull OrderTrackerStepView step3, @NonNull OrderTrackerStepView step4,
      @NonNull OrderTrackerStepView step5, @NonNull TextView trackerOrderDateLocation,
      @NonNull TextView trackerOrderType, @NonNull ImageView trackerOrderTypeIcon,
      @NonNull LinearLayout trackerSteps) {
    this.rootView = rootView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.trackerOrderDateLocation = trackerOrderDateLocation;
    this.trackerOrderType = trackerOrderType;
    this.trackerOrderTypeIcon = trackerOrderTypeIcon;
    this.trackerSteps = trackerSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTrackerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTrackerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so inflate returns the layout's root rather than the parent,
    // and that root is what bind casts.
    View root = inflater.inflate(R.layout.order_tracker_view, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTrackerViewBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the throw below can report which one failed.
    int id;
    missingId: {
      // Lookup order decides which id is reported. Example: if both step_2 and tracker_steps are
      // absent, the loop breaks at step_2 and the message names step_2.
      id = R.id.step_1;
      OrderTrackerStepView step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      OrderTrackerStepView step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      OrderTrackerStepView step3 = rootView.findViewById(id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_4;
      OrderTrackerStepView step4 = rootView.findViewById(id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step_5;
      OrderTrackerStepView step5 = rootView.findViewById(id);
      if (step5 == null) {
        break missingId;
      }

      id = R.id.tracker_order_date_location;
      TextView trackerOrderDateLocation = rootView.findViewById(id);
      if (trackerOrderDateLocation == null) {
        break missingId;
      }

      id = R.id.tracker_order_type;
      TextView trackerOrderType = rootView.findViewById(id);
      if (trackerOrderType == null) {
        break missingId;
      }

      id = R.id.tracker_order_type_icon;
      ImageView trackerOrderTypeIcon = rootView.findViewById(id);
      if (trackerOrderTypeIcon == null) {
        break missingId;
      }

      id = R.id.tracker_steps;
      LinearLayout trackerSteps = rootView.findViewById(id);
      if (trackerSteps == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. A root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new OrderTrackerViewBinding((ConstraintLayout) rootView, step1, step2, step3, step4,
          step5, trackerOrderDateLocation, trackerOrderType, trackerOrderTypeIcon, trackerSteps);
    }
    // Resolves the failing id to its full resource name and throws it as a NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
