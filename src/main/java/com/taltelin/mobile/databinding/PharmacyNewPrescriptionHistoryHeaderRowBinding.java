/*
 * Binds the pharmacy_new_prescription_history_header_row layout. Its LinearLayout root holds two
 * header LinearLayouts with their TextViews and a further LinearLayout for a past-data sub-header.
 * inflate creates the tree and delegates to bind. bind resolves six views by id in a fixed order
 * and returns a binding only when all six exist. Callers can then read getRoot and the public
 * fields without null checks.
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
 * Every field is final and set once in the private constructor. A binding therefore keeps pointing
 * at the same views for its lifetime, even if the tree is later changed.
 */
public final class PharmacyNewPrescriptionHistoryHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pharmacyHeader1Id;

  @NonNull
  public final TextView pharmacyHeader1SubTextId;

  @NonNull
  public final TextView pharmacyHeader1TextId;

  @NonNull
  public final LinearLayout pharmacyHeader2Id;

  @NonNull
  public final TextView pharmacyHeader2TextId;

  @NonNull
  public final LinearLayout pharmacySubHeaderPastDataExistsId;

  private PharmacyNewPrescriptionHistoryHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pharmacyHeader1Id, @NonNull TextView pharmacyHeader1SubTextId,
      @NonNull TextView pharmacyHeader1TextId, @NonNull LinearLayout pharmacyHeader2Id,
      @NonNull TextView pharmacyHeader2TextId,
      @NonNull LinearLayout pharmacySubHeaderPastDataExistsId) {
    this.rootView = rootView;
    this.pharmacyHeader1Id = pharmacyHeader1Id;
    this.pharmacyHeader1SubTextId = pharmacyHeader1SubTextId;
    this.pharmacyHeader1TextId = pharmacyHeader1TextId;
    this.pharmacyHeader2Id = pharmacyHeader2Id;
    this.pharmacyHeader2TextId = pharmacyHeader2TextId;
    this.pharmacySubHeaderPastDataExistsId = pharmacySubHeaderPastDataExistsId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyNewPrescriptionHistoryHeaderRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent, and the layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyNewPrescriptionHistoryHeaderRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here, and attachment happens separately through addView. With
    // attachToParent true and a null parent, the call throws a NullPointerException.
    View root = inflater.inflate(R.layout.pharmacy_new_prescription_history_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyNewPrescriptionHistoryHeaderRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the fields. When several views are missing, only the first in
      // this order is reported, starting with pharmacyHeader1Id.
      id = R.id.pharmacyHeader1Id;
      LinearLayout pharmacyHeader1Id = rootView.findViewById(id);
      if (pharmacyHeader1Id == null) {
        break missingId;
      }

      id = R.id.pharmacyHeader1SubTextId;
      TextView pharmacyHeader1SubTextId = rootView.findViewById(id);
      if (pharmacyHeader1SubTextId == null) {
        break missingId;
      }

      id = R.id.pharmacyHeader1TextId;
      TextView pharmacyHeader1TextId = rootView.findViewById(id);
      if (pharmacyHeader1TextId == null) {
        break missingId;
      }

      // Each id is assigned before its lookup. That way a break from any later step carries that
      // step's id to the exception below.
      id = R.id.pharmacyHeader2Id;
      LinearLayout pharmacyHeader2Id = rootView.findViewById(id);
      if (pharmacyHeader2Id == null) {
        break missingId;
      }

      id = R.id.pharmacyHeader2TextId;
      TextView pharmacyHeader2TextId = rootView.findViewById(id);
      if (pharmacyHeader2TextId == null) {
        break missingId;
      }

      id = R.id.pharmacySubHeaderPastDataExistsId;
      LinearLayout pharmacySubHeaderPastDataExistsId = rootView.findViewById(id);
      if (pharmacySubHeaderPastDataExistsId == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Otherwise this cast throws ClassCastException
      // after all six lookups have passed.
      return new PharmacyNewPrescriptionHistoryHeaderRowBinding((LinearLayout) rootView,
          pharmacyHeader1Id, pharmacyHeader1SubTextId, pharmacyHeader1TextId, pharmacyHeader2Id,
          pharmacyHeader2TextId, pharmacySubHeaderPastDataExistsId);
    }
    // Builds the message from the resource name of the failed id, of the form
    // package:id/pharmacyHeader2TextId when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
