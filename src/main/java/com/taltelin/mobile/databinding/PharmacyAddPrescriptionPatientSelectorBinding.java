/*
 * Binds the pharmacy_add_prescription_patient_selector layout, whose root is a RelativeLayout. It
 * exposes a scroll container, header, card, divider, two inner layouts, a next button and several
 * text views as typed fields. The two inflate overloads build the view tree and then hand its root
 * to bind. bind looks up all twelve views by id in a fixed order before calling the private
 * constructor. The first id that cannot be found stops the process, and bind throws with that id's
 * resource name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

/**
 * Keeps only the references captured in bind and adds no logic of its own beyond the lookup and
 * the failure reporting.
 */
public final class PharmacyAddPrescriptionPatientSelectorBinding implements ViewBinding {
  /**
   * Unlike the other binding, no field aliases the root. Every public field comes from its own
   * findViewById lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with a project component type, so the layout must use that class at
   * add_prescription_container. Any other class there fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final NonFocusingScrollView addPrescriptionContainer;

  @NonNull
  public final LinearLayout addPrescriptionHeader;

  /**
   * A CardView from androidx. The layout must use that class, not a platform card variant, or the
   * implicit cast in bind fails.
   */
  @NonNull
  public final CardView addPrescriptionStepOne;

  @NonNull
  public final View pharmacyAddPrescriptionDivider;

  @NonNull
  public final LinearLayout pharmacyAddPrescriptionLayoutId;

  @NonNull
  public final TextView pharmacyAddPrescriptionSelectAPatient;

  /**
   * Button is the only clickable control exposed here. Click handling is left to whoever holds the
   * binding.
   */
  @NonNull
  public final Button pharmacyAddPrescriptionSignedInNextButton;

  @NonNull
  public final LinearLayout pharmacyEnrollInAddPrescriptionLayoutId;

  @NonNull
  public final TextView pharmacyTextViewAddPrescription;

  @NonNull
  public final TextView pharmacyTextViewAddPrescriptionEnterPatientMessage;

  @NonNull
  public final TextView pharmacyTextViewAddPrescriptionNoteMessage;

  @NonNull
  public final TextView pharmacyTextViewAddPrescriptionPatientSelectHeader;

  private PharmacyAddPrescriptionPatientSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull NonFocusingScrollView addPrescriptionContainer,
      @NonNull LinearLayout addPrescriptionHeader, @NonNull CardView addPrescriptionStepOne,
      @NonNull View pharmacyAddPrescriptionDivider,
      @NonNull LinearLayout pharmacyAddPrescriptionLayoutId,
      @NonNull TextView pharmacyAddPrescriptionSelectAPatient,
      @NonNull Button pharmacyAddPrescriptionSignedInNextButton,
      @NonNull LinearLayout pharmacyEnrollInAddPrescriptionLayoutId,
      @NonNull TextView pharmacyTextViewAddPrescription,
      @NonNull TextView pharmacyTextViewAddPrescriptionEnterPatientMessage,
      @NonNull TextView pharmacyTextViewAddPrescriptionNoteMessage,
      @NonNull TextView pharmacyTextViewAddPrescriptionPatientSelectHeader) {
    this.rootView = rootView;
    this.addPrescriptionContainer = addPrescriptionContainer;
    this.addPrescriptionHeader = addPrescriptionHeader;
    this.addPrescriptionStepOne = addPrescriptionStepOne;
    this.pharmacyAddPrescriptionDivider = pharmacyAddPrescriptionDivider;
    this.pharmacyAddPrescriptionLayoutId = pharmacyAddPrescriptionLayoutId;
    this.pharmacyAddPrescriptionSelectAPatient = pharmacyAddPrescriptionSelectAPatient;
    this.pharmacyAddPrescriptionSignedInNextButton = pharmacyAddPrescriptionSignedInNextButton;
    this.pharmacyEnrollInAddPrescriptionLayoutId = pharmacyEnrollInAddPrescriptionLayoutId;
    this.pharmacyTextViewAddPrescription = pharmacyTextViewAddPrescription;
    this.pharmacyTextViewAddPrescriptionEnterPatientMessage = pharmacyTextViewAddPrescriptionEnterPatientMessage;
    this.pharmacyTextViewAddPrescriptionNoteMessage = pharmacyTextViewAddPrescriptionNoteMessage;
    this.pharmacyTextViewAddPrescriptionPatientSelectHeader = pharmacyTextViewAddPrescriptionPatientSelectHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionPatientSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root RelativeLayout gets no LayoutParams at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionPatientSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply LayoutParams while inflate still
    // returns the layout root. bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_patient_selector, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionPatientSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every lookup shares this block. A single break target lets the error path after it read
    // whichever id was assigned last.
    missingId: {
      id = R.id.add_prescription_container;
      NonFocusingScrollView addPrescriptionContainer = rootView.findViewById(id);
      if (addPrescriptionContainer == null) {
        break missingId;
      }

      id = R.id.add_prescription_header;
      LinearLayout addPrescriptionHeader = rootView.findViewById(id);
      if (addPrescriptionHeader == null) {
        break missingId;
      }

      id = R.id.add_prescription_step_one;
      CardView addPrescriptionStepOne = rootView.findViewById(id);
      if (addPrescriptionStepOne == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_divider;
      View pharmacyAddPrescriptionDivider = rootView.findViewById(id);
      if (pharmacyAddPrescriptionDivider == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_layout_id;
      LinearLayout pharmacyAddPrescriptionLayoutId = rootView.findViewById(id);
      if (pharmacyAddPrescriptionLayoutId == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_select_a_patient;
      TextView pharmacyAddPrescriptionSelectAPatient = rootView.findViewById(id);
      if (pharmacyAddPrescriptionSelectAPatient == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_signed_in_next_button;
      Button pharmacyAddPrescriptionSignedInNextButton = rootView.findViewById(id);
      if (pharmacyAddPrescriptionSignedInNextButton == null) {
        break missingId;
      }

      id = R.id.pharmacy_enroll_in_add_prescription_layout_id;
      LinearLayout pharmacyEnrollInAddPrescriptionLayoutId = rootView.findViewById(id);
      if (pharmacyEnrollInAddPrescriptionLayoutId == null) {
        break missingId;
      }

      id = R.id.pharmacy_text_view_add_prescription;
      TextView pharmacyTextViewAddPrescription = rootView.findViewById(id);
      if (pharmacyTextViewAddPrescription == null) {
        break missingId;
      }

      id = R.id.pharmacy_text_view_add_prescription_enter_patient_message;
      TextView pharmacyTextViewAddPrescriptionEnterPatientMessage = rootView.findViewById(id);
      if (pharmacyTextViewAddPrescriptionEnterPatientMessage == null) {
        break missingId;
      }

      id = R.id.pharmacy_text_view_add_prescription_note_message;
      TextView pharmacyTextViewAddPrescriptionNoteMessage = rootView.findViewById(id);
      if (pharmacyTextViewAddPrescriptionNoteMessage == null) {
        break missingId;
      }

      id = R.id.pharmacy_text_view_add_prescription_patient_select_header;
      TextView pharmacyTextViewAddPrescriptionPatientSelectHeader = rootView.findViewById(id);
      if (pharmacyTextViewAddPrescriptionPatientSelectHeader == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups succeed. A root of another type
      // still passes every lookup and then throws ClassCastException here.
      return new PharmacyAddPrescriptionPatientSelectorBinding((RelativeLayout) rootView,
          addPrescriptionContainer, addPrescriptionHeader, addPrescriptionStepOne,
          pharmacyAddPrescriptionDivider, pharmacyAddPrescriptionLayoutId,
          pharmacyAddPrescriptionSelectAPatient, pharmacyAddPrescriptionSignedInNextButton,
          pharmacyEnrollInAddPrescriptionLayoutId, pharmacyTextViewAddPrescription,
          pharmacyTextViewAddPrescriptionEnterPatientMessage,
          pharmacyTextViewAddPrescriptionNoteMessage,
          pharmacyTextViewAddPrescriptionPatientSelectHeader);
    }
    // Reached only through a break, with id left at the failing lookup. For example, if the first
    // six views are found and pharmacy_add_prescription_signed_in_next_button is not, id holds
    // that value and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException whose message names the missing view. No binding is returned,
    // so callers never receive a partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
