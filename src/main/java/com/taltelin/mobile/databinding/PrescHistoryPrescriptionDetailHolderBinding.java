/*
 * Wraps an inflated refill-event row in an object with typed fields for its date and amount text
 * views. The one-argument inflate delegates to the three-argument one, which inflates without
 * attaching, adds the row to the parent when requested, and calls bind. bind checks the date view
 * first and the amount view second, so when both are absent the exception names the date view's
 * id.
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
 * Holds typed references to the views of a prescription history refill event row (presc_history_prescription_detail_holder); all are required.
 */
public final class PrescHistoryPrescriptionDetailHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phPrescDetailDate;

  @NonNull
  public final TextView phPrescDetailAmt;

  private PrescHistoryPrescriptionDetailHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView phPrescDetailDate, @NonNull TextView phPrescDetailAmt) {
    this.rootView = rootView;
    this.phPrescDetailDate = phPrescDetailDate;
    this.phPrescDetailAmt = phPrescDetailAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescHistoryPrescriptionDetailHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescHistoryPrescriptionDetailHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the row itself is returned, which is what bind expects as its root.
    View root = inflater.inflate(R.layout.presc_history_prescription_detail_holder, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescHistoryPrescriptionDetailHolderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.ph_presc_detail_date;
      TextView phPrescDetailDate = (TextView) rootView.findViewById(id);
      if (phPrescDetailDate == null) {
        break missingId;
      }

      id = R.id.ph_presc_detail_amt;
      TextView phPrescDetailAmt = (TextView) rootView.findViewById(id);
      if (phPrescDetailAmt == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new PrescHistoryPrescriptionDetailHolderBinding((LinearLayout) rootView, phPrescDetailDate, phPrescDetailAmt);
    }
    // The numeric id is turned back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
