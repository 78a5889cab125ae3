/*
 * Holds typed references to the four required children of the pharmacy_refills_auto_list layout,
 * which is rooted at a LinearLayout: a TextView, a Button, a FrameLayout and a LinearLayout.
 * Inflation flows through the three-argument inflate into bind. bind resolves every child by id in
 * a fixed order and builds the object only when all four are found. Callers then use the public
 * final fields, which are set once in the constructor and not changed afterwards.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsAutoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pharmacyAutoRefillAvailablePrescriptionsId;

  @NonNull
  public final Button pharmacyAutoRefillEnrollButtonId;

  @NonNull
  public final FrameLayout pharmacyAutoRefillEnrolledLayoutId;

  @NonNull
  public final LinearLayout pharmacyAutoRefillNotEnrolledLayoutId;

  private PharmacyRefillsAutoListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pharmacyAutoRefillAvailablePrescriptionsId,
      @NonNull Button pharmacyAutoRefillEnrollButtonId,
      @NonNull FrameLayout pharmacyAutoRefillEnrolledLayoutId,
      @NonNull LinearLayout pharmacyAutoRefillNotEnrolledLayoutId) {
    this.rootView = rootView;
    this.pharmacyAutoRefillAvailablePrescriptionsId = pharmacyAutoRefillAvailablePrescriptionsId;
    this.pharmacyAutoRefillEnrollButtonId = pharmacyAutoRefillEnrollButtonId;
    this.pharmacyAutoRefillEnrolledLayoutId = pharmacyAutoRefillEnrolledLayoutId;
    this.pharmacyAutoRefillNotEnrolledLayoutId = pharmacyAutoRefillNotEnrolledLayoutId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsAutoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsAutoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_refills_auto_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsAutoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so if several children are missing the exception names only
    // the earliest one. For example, when both the button and the FrameLayout are absent, it
    // reports pharmacy_auto_refill_enroll_button_id.
    missingId: {
      TextView pharmacyAutoRefillAvailablePrescriptionsId = rootView.findViewById(R.id.pharmacy_auto_refill_available_prescriptions_id);
      if (pharmacyAutoRefillAvailablePrescriptionsId == null) {
        id = R.id.pharmacy_auto_refill_available_prescriptions_id;
        break missingId;
      }

      Button pharmacyAutoRefillEnrollButtonId = rootView.findViewById(R.id.pharmacy_auto_refill_enroll_button_id);
      if (pharmacyAutoRefillEnrollButtonId == null) {
        id = R.id.pharmacy_auto_refill_enroll_button_id;
        break missingId;
      }

      FrameLayout pharmacyAutoRefillEnrolledLayoutId = rootView.findViewById(R.id.pharmacy_auto_refill_enrolled_layout_id);
      if (pharmacyAutoRefillEnrolledLayoutId == null) {
        id = R.id.pharmacy_auto_refill_enrolled_layout_id;
        break missingId;
      }

      LinearLayout pharmacyAutoRefillNotEnrolledLayoutId = rootView.findViewById(R.id.pharmacy_auto_refill_not_enrolled_layout_id);
      if (pharmacyAutoRefillNotEnrolledLayoutId == null) {
        id = R.id.pharmacy_auto_refill_not_enrolled_layout_id;
        break missingId;
      }

      // The cast happens only after all four lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new PharmacyRefillsAutoListBinding((LinearLayout) rootView,
          pharmacyAutoRefillAvailablePrescriptionsId, pharmacyAutoRefillEnrollButtonId,
          pharmacyAutoRefillEnrolledLayoutId, pharmacyAutoRefillNotEnrolledLayoutId);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
