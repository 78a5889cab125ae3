/*
 * Binds the pharmacy_easyfill_submit_rxnumber layout, a RelativeLayout with an ImageView, a nested
 * RelativeLayout container, two TextViews and a LinearLayout. bind looks up five views by id in
 * order, reuses the root for rxNumberParentLayout, and throws with the resource name of the first
 * id not found. Several ids match those of PharmacyEasyfillPrescriptionNumberBinding, but each
 * binding searches only its own tree.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyEasyfillSubmitRxnumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView easyFillPrescriptionRemoveId;

  /**
   * Unlike PharmacyEasyfillPrescriptionNumberBinding, where this field is the root, here it is a
   * descendant found by id.
   */
  @NonNull
  public final RelativeLayout easyfillScanContainer;

  /**
   * A TextView here, while the prescription-number binding types the same id as an EditText.
   */
  @NonNull
  public final TextView easyfillScanNumberId;

  @NonNull
  public final TextView prescriptionMessageId;

  @NonNull
  public final LinearLayout prescriptionsMessagesParentLayoutId;

  /**
   * Same object as rootView; bind assigns the root to both, so it is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rxNumberParentLayout;

  private PharmacyEasyfillSubmitRxnumberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView easyFillPrescriptionRemoveId,
      @NonNull RelativeLayout easyfillScanContainer, @NonNull TextView easyfillScanNumberId,
      @NonNull TextView prescriptionMessageId,
      @NonNull LinearLayout prescriptionsMessagesParentLayoutId,
      @NonNull RelativeLayout rxNumberParentLayout) {
    this.rootView = rootView;
    this.easyFillPrescriptionRemoveId = easyFillPrescriptionRemoveId;
    this.easyfillScanContainer = easyfillScanContainer;
    this.easyfillScanNumberId = easyfillScanNumberId;
    this.prescriptionMessageId = prescriptionMessageId;
    this.prescriptionsMessagesParentLayoutId = prescriptionsMessagesParentLayoutId;
    this.rxNumberParentLayout = rxNumberParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyEasyfillSubmitRxnumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyEasyfillSubmitRxnumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand so bind sees the RelativeLayout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_easyfill_submit_rxnumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyEasyfillSubmitRxnumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break reports the view that was absent; with
      // several missing, the earliest in this order is named.
      id = R.id.easyFillPrescriptionRemoveId;
      ImageView easyFillPrescriptionRemoveId = rootView.findViewById(R.id.easyFillPrescriptionRemoveId);
      if (easyFillPrescriptionRemoveId == null) {
        break missingId;
      }

      // Looked up by id rather than taken from the root, so a layout without a descendant carrying
      // this id fails here, even though the root is also a RelativeLayout.
      id = R.id.easyfill_scan_container;
      RelativeLayout easyfillScanContainer = rootView.findViewById(R.id.easyfill_scan_container);
      if (easyfillScanContainer == null) {
        break missingId;
      }

      id = R.id.easyfill_scan_number_id;
      TextView easyfillScanNumberId = rootView.findViewById(R.id.easyfill_scan_number_id);
      if (easyfillScanNumberId == null) {
        break missingId;
      }

      id = R.id.prescription_message_id;
      TextView prescriptionMessageId = rootView.findViewById(R.id.prescription_message_id);
      if (prescriptionMessageId == null) {
        break missingId;
      }

      id = R.id.prescriptionsMessagesParentLayoutId;
      LinearLayout prescriptionsMessagesParentLayoutId = rootView.findViewById(R.id.prescriptionsMessagesParentLayoutId);
      if (prescriptionsMessagesParentLayoutId == null) {
        break missingId;
      }

      // Set only after all five lookups pass, and by cast, so it never triggers the missing-view
      // error; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rxNumberParentLayout = (RelativeLayout) rootView;

      return new PharmacyEasyfillSubmitRxnumberBinding((RelativeLayout) rootView,
          easyFillPrescriptionRemoveId, easyfillScanContainer, easyfillScanNumberId,
          prescriptionMessageId, prescriptionsMessagesParentLayoutId, rxNumberParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
