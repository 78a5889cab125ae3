/*
 * Binds the pharmacy_easyfill_prescription_number layout, a RelativeLayout holding an EditText for
 * a prescription number and an ImageView. bind finds those two views by id and reuses the root for
 * the container field, throwing with the resource name of the first absent id. Both inflate
 * overloads end in bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyEasyfillPrescriptionNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView easyFillPrescriptionRemoveId;

  /**
   * Refers to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout easyfillScanContainer;

  @NonNull
  public final EditText easyfillScanNumberId;

  private PharmacyEasyfillPrescriptionNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView easyFillPrescriptionRemoveId,
      @NonNull RelativeLayout easyfillScanContainer, @NonNull EditText easyfillScanNumberId) {
    this.rootView = rootView;
    this.easyFillPrescriptionRemoveId = easyFillPrescriptionRemoveId;
    this.easyfillScanContainer = easyfillScanContainer;
    this.easyfillScanNumberId = easyfillScanNumberId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyEasyfillPrescriptionNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyEasyfillPrescriptionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so bind receives the RelativeLayout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_easyfill_prescription_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyEasyfillPrescriptionNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.easyFillPrescriptionRemoveId;
      ImageView easyFillPrescriptionRemoveId = rootView.findViewById(R.id.easyFillPrescriptionRemoveId);
      if (easyFillPrescriptionRemoveId == null) {
        break missingId;
      }

      // No lookup for the container: the root is cast, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout easyfillScanContainer = (RelativeLayout) rootView;

      // Typed as EditText here, whereas PharmacyEasyfillSubmitRxnumberBinding binds the same id as
      // a TextView; the assignment throws ClassCastException if the view under this id is not an
      // EditText.
      id = R.id.easyfill_scan_number_id;
      EditText easyfillScanNumberId = rootView.findViewById(R.id.easyfill_scan_number_id);
      if (easyfillScanNumberId == null) {
        break missingId;
      }

      return new PharmacyEasyfillPrescriptionNumberBinding((RelativeLayout) rootView,
          easyFillPrescriptionRemoveId, easyfillScanContainer, easyfillScanNumberId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
