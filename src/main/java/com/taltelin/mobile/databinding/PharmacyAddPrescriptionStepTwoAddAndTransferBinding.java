/*
 * Binds the four views of R.layout.pharmacy_add_prescription_step_two_add_and_transfer, including
 * a ListView, to typed fields under a RelativeLayout root. inflate creates the layout and passes
 * the root to bind, which looks up each view and throws naming the first id it cannot find. Only
 * after all four are found does it call the private constructor.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyAddPrescriptionStepTwoAddAndTransferBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and filled by casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addPrescriptionPrescriptionInformation;

  @NonNull
  public final CardView addPrescriptionStepTwo;

  @NonNull
  public final LinearLayout addPrescriptionStepTwoHeader;

  @NonNull
  public final ListView pharmacyAddOrTransferPrescriptionList;

  /**
   * Called only from bind once every view has been found, so it stores the arguments without
   * checking them.
   */
  private PharmacyAddPrescriptionStepTwoAddAndTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addPrescriptionPrescriptionInformation,
      @NonNull CardView addPrescriptionStepTwo,
      @NonNull LinearLayout addPrescriptionStepTwoHeader,
      @NonNull ListView pharmacyAddOrTransferPrescriptionList) {
    this.rootView = rootView;
    this.addPrescriptionPrescriptionInformation = addPrescriptionPrescriptionInformation;
    this.addPrescriptionStepTwo = addPrescriptionStepTwo;
    this.addPrescriptionStepTwoHeader = addPrescriptionStepTwoHeader;
    this.pharmacyAddOrTransferPrescriptionList = pharmacyAddOrTransferPrescriptionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionStepTwoAddAndTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepTwoAddAndTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind gets this layout's root rather than the parent;
    // attaching, when requested, happens just below.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_step_two_add_and_transfer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionStepTwoAddAndTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Stops at the first missing view in this order, so if several are absent only the earliest id
    // is reported.
    missingId: {
      id = R.id.add_prescription_prescription_information;
      TextView addPrescriptionPrescriptionInformation = rootView.findViewById(id);
      if (addPrescriptionPrescriptionInformation == null) {
        break missingId;
      }

      id = R.id.add_prescription_step_two;
      CardView addPrescriptionStepTwo = rootView.findViewById(id);
      if (addPrescriptionStepTwo == null) {
        break missingId;
      }

      id = R.id.add_prescription_step_two_header;
      LinearLayout addPrescriptionStepTwoHeader = rootView.findViewById(id);
      if (addPrescriptionStepTwoHeader == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_or_transfer_prescription_list;
      ListView pharmacyAddOrTransferPrescriptionList = rootView.findViewById(id);
      if (pharmacyAddOrTransferPrescriptionList == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new PharmacyAddPrescriptionStepTwoAddAndTransferBinding((RelativeLayout) rootView,
          addPrescriptionPrescriptionInformation, addPrescriptionStepTwo,
          addPrescriptionStepTwoHeader, pharmacyAddOrTransferPrescriptionList);
    }
    // Reached only by a break, so id is the failed lookup, expanded to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
