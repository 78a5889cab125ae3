/*
 * Turns the pharmacy_add_prescription_step_four_promise_time_details_item layout into a binding
 * with its LinearLayout root and three TextViews. Both inflate overloads end in bind, which
 * searches the three ids in order. bind builds the binding only when all three views are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Holds typed references to the views of the add-prescription promise time item (pharmacy_add_prescription_step_four_promise_time_details_item); all are required.
 */
public final class PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPrescriptionPharmacyPromiseTime;

  @NonNull
  public final TextView addPrescriptionPharmacyPromiseTimeHead;

  @NonNull
  public final TextView addPrescriptionPharmacyPromisedDate;

  /**
   * The constructor is private and only bind calls it. All three parameters are TextViews, so the
   * argument order in bind must match this order.
   */
  private PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPrescriptionPharmacyPromiseTime,
      @NonNull TextView addPrescriptionPharmacyPromiseTimeHead,
      @NonNull TextView addPrescriptionPharmacyPromisedDate) {
    this.rootView = rootView;
    this.addPrescriptionPharmacyPromiseTime = addPrescriptionPharmacyPromiseTime;
    this.addPrescriptionPharmacyPromiseTimeHead = addPrescriptionPharmacyPromiseTimeHead;
    this.addPrescriptionPharmacyPromisedDate = addPrescriptionPharmacyPromisedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. When attachToParent is true, addView below
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_step_four_promise_time_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is promise time, then heading, then promised date. For example, if only the
    // heading is missing, id is left as R.id.add_prescription_pharmacy_promise_time_head and the
    // date is never searched.
    missingId: {
      id = R.id.add_prescription_pharmacy_promise_time;
      TextView addPrescriptionPharmacyPromiseTime = (TextView) rootView.findViewById(id);
      if (addPrescriptionPharmacyPromiseTime == null) {
        break missingId;
      }

      id = R.id.add_prescription_pharmacy_promise_time_head;
      TextView addPrescriptionPharmacyPromiseTimeHead = (TextView) rootView.findViewById(id);
      if (addPrescriptionPharmacyPromiseTimeHead == null) {
        break missingId;
      }

      id = R.id.add_prescription_pharmacy_promised_date;
      TextView addPrescriptionPharmacyPromisedDate = (TextView) rootView.findViewById(id);
      if (addPrescriptionPharmacyPromisedDate == null) {
        break missingId;
      }

      // This point is reached only when all three lookups succeeded.
      return new PharmacyAddPrescriptionStepFourPromiseTimeDetailsItemBinding((LinearLayout) rootView,
          addPrescriptionPharmacyPromiseTime,
          addPrescriptionPharmacyPromiseTimeHead,
          addPrescriptionPharmacyPromisedDate);
    }
    // This line runs only through a break. It reports the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
