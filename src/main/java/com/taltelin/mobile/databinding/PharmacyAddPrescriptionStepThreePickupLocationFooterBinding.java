/*
 * Gives typed access to a LinearLayout root that holds a single required button. The inflate
 * overloads build the tree and delegate to bind, which looks up the button and passes it with the
 * root to the private constructor.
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

public final class PharmacyAddPrescriptionStepThreePickupLocationFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pharmacyAddTransferViewMorePharmacies;

  /**
   * Private, so only bind, after its check, creates instances.
   */
  private PharmacyAddPrescriptionStepThreePickupLocationFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button pharmacyAddTransferViewMorePharmacies) {
    this.rootView = rootView;
    this.pharmacyAddTransferViewMorePharmacies = pharmacyAddTransferViewMorePharmacies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupLocationFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupLocationFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is the layout's root.
    // Attaching happens only on the next lines, and only when asked.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_step_three_pickup_location_footer, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepThreePickupLocationFooterBinding bind(
      @NonNull View rootView) {
    // With just one lookup, the failure is handled in place instead of through a labeled block.
    int id = R.id.pharmacy_add_transfer_view_more_pharmacies;
    Button pharmacyAddTransferViewMorePharmacies = rootView.findViewById(id);
    if (pharmacyAddTransferViewMorePharmacies == null) {
      // Turns the numeric id into a resource name so the exception names the missing button.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new PharmacyAddPrescriptionStepThreePickupLocationFooterBinding((LinearLayout)
        rootView, pharmacyAddTransferViewMorePharmacies);
  }
}
