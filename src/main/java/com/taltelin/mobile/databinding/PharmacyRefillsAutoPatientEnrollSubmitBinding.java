/*
 * Wraps the pharmacy_refills_auto_patient_enroll_submit layout, a LinearLayout holding a Button, a
 * CheckBox and a TextView, in an object that keeps direct references to all three. The two inflate
 * overloads funnel into bind, which checks the children one at a time. It either returns a
 * complete instance or throws, naming the first id it could not find. The same
 * pharmacy_auto_refill_enroll_button_id used by the list binding is looked up here, and each
 * binding resolves it only inside its own root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsAutoPatientEnrollSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pharmacyAutoRefillEnrollButtonId;

  @NonNull
  public final CheckBox pharmacyAutoRefillEnrollTermsAccept;

  @NonNull
  public final TextView pharmacyAutoRefillEnrollTermsTextId;

  private PharmacyRefillsAutoPatientEnrollSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull Button pharmacyAutoRefillEnrollButtonId,
      @NonNull CheckBox pharmacyAutoRefillEnrollTermsAccept,
      @NonNull TextView pharmacyAutoRefillEnrollTermsTextId) {
    this.rootView = rootView;
    this.pharmacyAutoRefillEnrollButtonId = pharmacyAutoRefillEnrollButtonId;
    this.pharmacyAutoRefillEnrollTermsAccept = pharmacyAutoRefillEnrollTermsAccept;
    this.pharmacyAutoRefillEnrollTermsTextId = pharmacyAutoRefillEnrollTermsTextId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned unattached and is inflated
   * without parent layout parameters.
   */
  @NonNull
  public static PharmacyRefillsAutoPatientEnrollSubmitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsAutoPatientEnrollSubmitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_refills_auto_patient_enroll_submit, parent,
        false);
    if (attachToParent) {
      // Attachment happens here rather than inside LayoutInflater so that bind always receives the
      // inflated root, not the parent that inflate returns when it attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsAutoPatientEnrollSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      Button pharmacyAutoRefillEnrollButtonId = rootView.findViewById(R.id.pharmacy_auto_refill_enroll_button_id);
      if (pharmacyAutoRefillEnrollButtonId == null) {
        id = R.id.pharmacy_auto_refill_enroll_button_id;
        break missingId;
      }

      CheckBox pharmacyAutoRefillEnrollTermsAccept = rootView.findViewById(R.id.pharmacy_auto_refill_enroll_terms_accept);
      if (pharmacyAutoRefillEnrollTermsAccept == null) {
        id = R.id.pharmacy_auto_refill_enroll_terms_accept;
        break missingId;
      }

      TextView pharmacyAutoRefillEnrollTermsTextId = rootView.findViewById(R.id.pharmacy_auto_refill_enroll_terms_text_id);
      if (pharmacyAutoRefillEnrollTermsTextId == null) {
        id = R.id.pharmacy_auto_refill_enroll_terms_text_id;
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups pass, so a missing child is
      // reported before a wrong root type.
      return new PharmacyRefillsAutoPatientEnrollSubmitBinding((LinearLayout) rootView,
          pharmacyAutoRefillEnrollButtonId, pharmacyAutoRefillEnrollTermsAccept,
          pharmacyAutoRefillEnrollTermsTextId);
    }
    // id holds whichever of the button, checkbox or text ids broke out of the block first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
