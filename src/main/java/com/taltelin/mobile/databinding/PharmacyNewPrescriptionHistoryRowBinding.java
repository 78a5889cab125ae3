/*
 * Binds the pharmacy_new_prescription_history_row layout, a LinearLayout root with TextViews for a
 * prescription number, name, prescriber, last refill date and refill price, plus a divider View
 * and a touchpoint LinearLayout. inflate builds the tree and delegates to bind. bind treats the
 * root itself as pharmacyDetailId and looks up the remaining six views by id. It returns a binding
 * only when all six are present, and otherwise throws with the name of the first missing id.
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
 * All fields are final and non-null by construction. Code that fills a row can use them directly.
 */
public final class PharmacyNewPrescriptionHistoryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than looking
   * it up by id.
   */
  @NonNull
  public final LinearLayout pharmacyDetailId;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View textviewPharmacyEndingDivider;

  @NonNull
  public final TextView textviewPharmacyLastRefilledDate;

  @NonNull
  public final TextView textviewPharmacyPrescriberName;

  @NonNull
  public final TextView textviewPharmacyPrescriptionName;

  @NonNull
  public final TextView textviewPharmacyPrescriptionNumber;

  @NonNull
  public final TextView textviewPharmacyRefillPrice;

  @NonNull
  public final LinearLayout touchpointPrescriptionNumberPrescriptionName;

  private PharmacyNewPrescriptionHistoryRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pharmacyDetailId, @NonNull View textviewPharmacyEndingDivider,
      @NonNull TextView textviewPharmacyLastRefilledDate,
      @NonNull TextView textviewPharmacyPrescriberName,
      @NonNull TextView textviewPharmacyPrescriptionName,
      @NonNull TextView textviewPharmacyPrescriptionNumber,
      @NonNull TextView textviewPharmacyRefillPrice,
      @NonNull LinearLayout touchpointPrescriptionNumberPrescriptionName) {
    this.rootView = rootView;
    this.pharmacyDetailId = pharmacyDetailId;
    this.textviewPharmacyEndingDivider = textviewPharmacyEndingDivider;
    this.textviewPharmacyLastRefilledDate = textviewPharmacyLastRefilledDate;
    this.textviewPharmacyPrescriberName = textviewPharmacyPrescriberName;
    this.textviewPharmacyPrescriptionName = textviewPharmacyPrescriptionName;
    this.textviewPharmacyPrescriptionNumber = textviewPharmacyPrescriptionNumber;
    this.textviewPharmacyRefillPrice = textviewPharmacyRefillPrice;
    this.touchpointPrescriptionNumberPrescriptionName = touchpointPrescriptionNumberPrescriptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyNewPrescriptionHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyNewPrescriptionHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and adding afterwards lets the parent supply layout
    // parameters. A null parent with attachToParent true fails inside addView.
    View root = inflater.inflate(R.layout.pharmacy_new_prescription_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyNewPrescriptionHistoryRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No id lookup happens for this view, so id is still unassigned here. The cast runs before
      // any check, so a root that is not a LinearLayout fails with ClassCastException rather than
      // with the missing-view message.
      LinearLayout pharmacyDetailId = (LinearLayout) rootView;

      // This is the first assignment of id. Every break below therefore leaves id holding a real
      // lookup.
      id = R.id.textview_pharmacy_ending_divider;
      View textviewPharmacyEndingDivider = rootView.findViewById(id);
      if (textviewPharmacyEndingDivider == null) {
        break missingId;
      }

      id = R.id.textview_pharmacy_last_refilled_date;
      TextView textviewPharmacyLastRefilledDate = rootView.findViewById(id);
      if (textviewPharmacyLastRefilledDate == null) {
        break missingId;
      }

      id = R.id.textview_pharmacy_prescriber_name;
      TextView textviewPharmacyPrescriberName = rootView.findViewById(id);
      if (textviewPharmacyPrescriberName == null) {
        break missingId;
      }

      id = R.id.textview_pharmacy_prescription_name;
      TextView textviewPharmacyPrescriptionName = rootView.findViewById(id);
      if (textviewPharmacyPrescriptionName == null) {
        break missingId;
      }

      id = R.id.textview_pharmacy_prescription_number;
      TextView textviewPharmacyPrescriptionNumber = rootView.findViewById(id);
      if (textviewPharmacyPrescriptionNumber == null) {
        break missingId;
      }

      id = R.id.textview_pharmacy_refill_price;
      TextView textviewPharmacyRefillPrice = rootView.findViewById(id);
      if (textviewPharmacyRefillPrice == null) {
        break missingId;
      }

      id = R.id.touchpoint_prescription_number_prescription_name;
      // This lookup comes last in the order, so it is reported only when all earlier views were
      // found.
      LinearLayout touchpointPrescriptionNumberPrescriptionName = rootView.findViewById(id);
      if (touchpointPrescriptionNumberPrescriptionName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as pharmacyDetailId, so getRoot and
      // pharmacyDetailId return the same LinearLayout.
      return new PharmacyNewPrescriptionHistoryRowBinding((LinearLayout) rootView, pharmacyDetailId,
          textviewPharmacyEndingDivider, textviewPharmacyLastRefilledDate,
          textviewPharmacyPrescriberName, textviewPharmacyPrescriptionName,
          textviewPharmacyPrescriptionNumber, textviewPharmacyRefillPrice,
          touchpointPrescriptionNumberPrescriptionName);
    }
    // A missing refill price, for example, yields a name of the form
    // package:id/textview_pharmacy_refill_price in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
