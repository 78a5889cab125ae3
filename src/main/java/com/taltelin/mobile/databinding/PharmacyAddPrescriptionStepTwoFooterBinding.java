/*
 * Binds one inflated layout resource to typed references for its two buttons, a divider and an
 * inner LinearLayout, so callers reach them without their own findViewById calls. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by ID and gives
 * them all to the private constructor. bind can also run alone on a tree inflated elsewhere, and
 * getRoot returns the outer LinearLayout that callers place on screen.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyAddPrescriptionStepTwoFooterBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts the root to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException before any binding is returned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pharmacyAddOrTransferAddAnotherPrescription;

  @NonNull
  public final View pharmacyAddPrescriptionDivider;

  @NonNull
  public final Button pharmacyAddPrescriptionNextButtonTwo;

  @NonNull
  public final LinearLayout pharmacyEnrollInAddPrescriptionLayoutIdTwo;

  private PharmacyAddPrescriptionStepTwoFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button pharmacyAddOrTransferAddAnotherPrescription,
      @NonNull View pharmacyAddPrescriptionDivider,
      @NonNull Button pharmacyAddPrescriptionNextButtonTwo,
      @NonNull LinearLayout pharmacyEnrollInAddPrescriptionLayoutIdTwo) {
    this.rootView = rootView;
    this.pharmacyAddOrTransferAddAnotherPrescription = pharmacyAddOrTransferAddAnotherPrescription;
    this.pharmacyAddPrescriptionDivider = pharmacyAddPrescriptionDivider;
    this.pharmacyAddPrescriptionNextButtonTwo = pharmacyAddPrescriptionNextButtonTwo;
    this.pharmacyEnrollInAddPrescriptionLayoutIdTwo = pharmacyEnrollInAddPrescriptionLayoutIdTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionStepTwoFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepTwoFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params suited to
    // the parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_step_two_footer, parent, false);
    // Attaching is a separate step so bind always gets the layout's own root, not the parent. A
    // caller passing true must supply a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepTwoFooterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each step stores its ID before searching. The first null breaks out of this block to the
    // throw below with that ID still set, so views after it are never searched.
    missingId: {
      id = R.id.pharmacy_add_or_transfer_add_another_prescription;
      Button pharmacyAddOrTransferAddAnotherPrescription = rootView.findViewById(id);
      if (pharmacyAddOrTransferAddAnotherPrescription == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_divider;
      View pharmacyAddPrescriptionDivider = rootView.findViewById(id);
      if (pharmacyAddPrescriptionDivider == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_next_button_two;
      Button pharmacyAddPrescriptionNextButtonTwo = rootView.findViewById(id);
      if (pharmacyAddPrescriptionNextButtonTwo == null) {
        break missingId;
      }

      id = R.id.pharmacy_enroll_in_add_prescription_layout_id_two;
      LinearLayout pharmacyEnrollInAddPrescriptionLayoutIdTwo = rootView.findViewById(id);
      if (pharmacyEnrollInAddPrescriptionLayoutIdTwo == null) {
        break missingId;
      }

      return new PharmacyAddPrescriptionStepTwoFooterBinding((LinearLayout) rootView,
          pharmacyAddOrTransferAddAnotherPrescription, pharmacyAddPrescriptionDivider,
          pharmacyAddPrescriptionNextButtonTwo, pharmacyEnrollInAddPrescriptionLayoutIdTwo);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing divider
    // produces a message ending in "id/pharmacy_add_prescription_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
