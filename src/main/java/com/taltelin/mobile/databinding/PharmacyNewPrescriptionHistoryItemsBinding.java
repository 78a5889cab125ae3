/*
 * Binds the pharmacy_new_prescription_history_items layout, a LinearLayout root holding the
 * allItemsId RecyclerView, a noItemsId LinearLayout, and dobId, genderId and patientNameId
 * TextViews. inflate builds the tree from the layout resource and hands it to bind. bind checks
 * all five views by id before constructing the binding. A successful binding therefore always
 * exposes the list, the empty-state layout and the three text fields together.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyNewPrescriptionHistoryItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx RecyclerView, so the view with this id must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView allItemsId;

  @NonNull
  public final TextView dobId;

  @NonNull
  public final TextView genderId;

  @NonNull
  public final LinearLayout noItemsId;

  @NonNull
  public final TextView patientNameId;

  private PharmacyNewPrescriptionHistoryItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allItemsId, @NonNull TextView dobId, @NonNull TextView genderId,
      @NonNull LinearLayout noItemsId, @NonNull TextView patientNameId) {
    this.rootView = rootView;
    this.allItemsId = allItemsId;
    this.dobId = dobId;
    this.genderId = genderId;
    this.noItemsId = noItemsId;
    this.patientNameId = patientNameId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyNewPrescriptionHistoryItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyNewPrescriptionHistoryItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.pharmacy_new_prescription_history_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyNewPrescriptionHistoryItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The RecyclerView is checked first, so a tree lacking several of these ids reports
      // allItemsId.
      id = R.id.allItemsId;
      RecyclerView allItemsId = rootView.findViewById(id);
      if (allItemsId == null) {
        break missingId;
      }

      id = R.id.dobId;
      TextView dobId = rootView.findViewById(id);
      if (dobId == null) {
        break missingId;
      }

      id = R.id.genderId;
      TextView genderId = rootView.findViewById(id);
      if (genderId == null) {
        break missingId;
      }

      id = R.id.noItemsId;
      LinearLayout noItemsId = rootView.findViewById(id);
      if (noItemsId == null) {
        break missingId;
      }

      id = R.id.patientNameId;
      TextView patientNameId = rootView.findViewById(id);
      if (patientNameId == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new PharmacyNewPrescriptionHistoryItemsBinding((LinearLayout) rootView, allItemsId,
          dobId, genderId, noItemsId, patientNameId);
    }
    // Reports the resource name of the id that failed, then throws instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
