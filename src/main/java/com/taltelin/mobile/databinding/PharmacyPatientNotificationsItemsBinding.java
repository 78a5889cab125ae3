/*
 * Binds the pharmacy_patient_notifications_items layout, whose root is a FrameLayout holding the
 * allItemsId RecyclerView and the noItemsId LinearLayout. inflate builds the tree and passes it to
 * bind. bind resolves both views in turn and throws if either is absent. A returned binding
 * therefore always exposes both the list and the empty-state layout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyPatientNotificationsItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allItemsId;

  @NonNull
  public final LinearLayout noItemsId;

  private PharmacyPatientNotificationsItemsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView allItemsId, @NonNull LinearLayout noItemsId) {
    this.rootView = rootView;
    this.allItemsId = allItemsId;
    this.noItemsId = noItemsId;
  }

  /**
   * Returns FrameLayout, not LinearLayout, matching the cast applied in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientNotificationsItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientNotificationsItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pharmacy_patient_notifications_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientNotificationsItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // allItemsId is checked before noItemsId. If both are missing, the exception names
      // allItemsId.
      id = R.id.allItemsId;
      RecyclerView allItemsId = rootView.findViewById(id);
      if (allItemsId == null) {
        break missingId;
      }

      id = R.id.noItemsId;
      LinearLayout noItemsId = rootView.findViewById(id);
      if (noItemsId == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when both children exist.
      return new PharmacyPatientNotificationsItemsBinding((FrameLayout) rootView, allItemsId,
          noItemsId);
    }
    // Names the failed id, for example package:id/noItemsId, rather than returning a binding with
    // a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
