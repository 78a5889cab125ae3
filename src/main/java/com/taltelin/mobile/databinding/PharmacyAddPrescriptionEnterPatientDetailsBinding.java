/*
 * Binds the enter-patient-details screen of the add-prescription flow, a RelativeLayout with
 * twelve required children. These include a NonFocusingScrollView container, a CardView, a plain
 * divider View, a next button and several text views, some named for a not-logged-in state.
 * inflate builds the tree from its layout and passes the root to bind, which looks up each child
 * by id in field declaration order. bind returns a binding only when all twelve are found;
 * otherwise it stops at the first absent id and throws. Because the fields are final, callers can
 * change what the views show but not which views are bound.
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
 * Binding class for add prescription enter patient's details view.
 */
public final class PharmacyAddPrescriptionEnterPatientDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, not a child found by id, so it is the
   * outermost RelativeLayout of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's NonFocusingScrollView, so a view of an unrelated class under this id fails
   * the implicit cast when bind assigns it.
   */
  @NonNull
  public final NonFocusingScrollView addPrescriptionContainer;

  @NonNull
  public final LinearLayout addPrescriptionHeader;

  @NonNull
  public final CardView addPrescriptionStepOneNotLogged;

  /**
   * Held as a plain View, so bind only requires that some view carries this id, whatever its
   * class.
   */
  @NonNull
  public final View pharmacyAddPrescriptionDivider;

  @NonNull
  public final TextView pharmacyAddPrescriptionEnterPatientDetails;

  @NonNull
  public final LinearLayout pharmacyAddPrescriptionLayoutId;

  @NonNull
  public final Button pharmacyAddPrescriptionNextButton;

  /**
   * Its id name also appears in the confirmation footer binding. Each binding searches only within
   * its own root, so each field refers to a view in its own tree.
   */
  @NonNull
  public final LinearLayout pharmacyEnrollInAddPrescriptionLayoutId;

  @NonNull
  public final TextView pharmacyTextViewAddPrescriptionEnterPatientMessageNotLogged;

  @NonNull
  public final TextView pharmacyTextViewAddPrescriptionNotLogged;

  @NonNull
  public final TextView pharmacyTextViewAddPrescriptionNoteMessageNotLogged;

  @NonNull
  public final TextView pharmacyTextViewAddPrescriptionSubmitPrescription;

  /**
   * Private, so bind is the only way to create a binding, and every argument has already been
   * checked for null before it arrives here.
   */
  private PharmacyAddPrescriptionEnterPatientDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull NonFocusingScrollView addPrescriptionContainer,
      @NonNull LinearLayout addPrescriptionHeader,
      @NonNull CardView addPrescriptionStepOneNotLogged,
      @NonNull View pharmacyAddPrescriptionDivider,
      @NonNull TextView pharmacyAddPrescriptionEnterPatientDetails,
      @NonNull LinearLayout pharmacyAddPrescriptionLayoutId,
      @NonNull Button pharmacyAddPrescriptionNextButton,
      @NonNull LinearLayout pharmacyEnrollInAddPrescriptionLayoutId,
      @NonNull TextView pharmacyTextViewAddPrescriptionEnterPatientMessageNotLogged,
      @NonNull TextView pharmacyTextViewAddPrescriptionNotLogged,
      @NonNull TextView pharmacyTextViewAddPrescriptionNoteMessageNotLogged,
      @NonNull TextView pharmacyTextViewAddPrescriptionSubmitPrescription) {
    this.rootView = rootView;
    this.addPrescriptionContainer = addPrescriptionContainer;
    this.addPrescriptionHeader = addPrescriptionHeader;
    this.addPrescriptionStepOneNotLogged = addPrescriptionStepOneNotLogged;
    this.pharmacyAddPrescriptionDivider = pharmacyAddPrescriptionDivider;
    this.pharmacyAddPrescriptionEnterPatientDetails = pharmacyAddPrescriptionEnterPatientDetails;
    this.pharmacyAddPrescriptionLayoutId = pharmacyAddPrescriptionLayoutId;
    this.pharmacyAddPrescriptionNextButton = pharmacyAddPrescriptionNextButton;
    this.pharmacyEnrollInAddPrescriptionLayoutId = pharmacyEnrollInAddPrescriptionLayoutId;
    this.pharmacyTextViewAddPrescriptionEnterPatientMessageNotLogged = pharmacyTextViewAddPrescriptionEnterPatientMessageNotLogged;
    this.pharmacyTextViewAddPrescriptionNotLogged = pharmacyTextViewAddPrescriptionNotLogged;
    this.pharmacyTextViewAddPrescriptionNoteMessageNotLogged = pharmacyTextViewAddPrescriptionNoteMessageNotLogged;
    this.pharmacyTextViewAddPrescriptionSubmitPrescription = pharmacyTextViewAddPrescriptionSubmitPrescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionEnterPatientDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionEnterPatientDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach gives the root layout params that
    // match the parent. Attaching happens separately, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_enter_patient_details, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the root's layout params were already created against this same
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionEnterPatientDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      // Ids are tried in field declaration order, so when several views are missing the error
      // names the earliest one. For example, add_prescription_container is reported before
      // add_prescription_header.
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

      id = R.id.add_prescription_step_one_not_logged;
      CardView addPrescriptionStepOneNotLogged = rootView.findViewById(id);
      if (addPrescriptionStepOneNotLogged == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_divider;
      // Because any View is accepted here, this lookup fails only when the id is absent, never
      // because of the view's class.
      View pharmacyAddPrescriptionDivider = rootView.findViewById(id);
      if (pharmacyAddPrescriptionDivider == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_enter_patient_details;
      TextView pharmacyAddPrescriptionEnterPatientDetails = rootView.findViewById(id);
      if (pharmacyAddPrescriptionEnterPatientDetails == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_layout_id;
      LinearLayout pharmacyAddPrescriptionLayoutId = rootView.findViewById(id);
      if (pharmacyAddPrescriptionLayoutId == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_next_button;
      Button pharmacyAddPrescriptionNextButton = rootView.findViewById(id);
      if (pharmacyAddPrescriptionNextButton == null) {
        break missingId;
      }

      id = R.id.pharmacy_enroll_in_add_prescription_layout_id;
      LinearLayout pharmacyEnrollInAddPrescriptionLayoutId = rootView.findViewById(id);
      if (pharmacyEnrollInAddPrescriptionLayoutId == null) {
        break missingId;
      }

      id = R.id.pharmacy_text_view_add_prescription_enter_patient_message_not_logged;
      TextView pharmacyTextViewAddPrescriptionEnterPatientMessageNotLogged = rootView.findViewById(id);
      if (pharmacyTextViewAddPrescriptionEnterPatientMessageNotLogged == null) {
        break missingId;
      }

      id = R.id.pharmacy_text_view_add_prescription_not_logged;
      TextView pharmacyTextViewAddPrescriptionNotLogged = rootView.findViewById(id);
      if (pharmacyTextViewAddPrescriptionNotLogged == null) {
        break missingId;
      }

      id = R.id.pharmacy_text_view_add_prescription_note_message_not_logged;
      TextView pharmacyTextViewAddPrescriptionNoteMessageNotLogged = rootView.findViewById(id);
      if (pharmacyTextViewAddPrescriptionNoteMessageNotLogged == null) {
        break missingId;
      }

      id = R.id.pharmacy_text_view_add_prescription_submit_prescription;
      TextView pharmacyTextViewAddPrescriptionSubmitPrescription = rootView.findViewById(id);
      if (pharmacyTextViewAddPrescriptionSubmitPrescription == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all twelve lookups pass, so an id error is
      // reported before any root-type mismatch.
      return new PharmacyAddPrescriptionEnterPatientDetailsBinding((RelativeLayout) rootView,
          addPrescriptionContainer, addPrescriptionHeader, addPrescriptionStepOneNotLogged,
          pharmacyAddPrescriptionDivider, pharmacyAddPrescriptionEnterPatientDetails,
          pharmacyAddPrescriptionLayoutId, pharmacyAddPrescriptionNextButton,
          pharmacyEnrollInAddPrescriptionLayoutId,
          pharmacyTextViewAddPrescriptionEnterPatientMessageNotLogged,
          pharmacyTextViewAddPrescriptionNotLogged,
          pharmacyTextViewAddPrescriptionNoteMessageNotLogged,
          pharmacyTextViewAddPrescriptionSubmitPrescription);
    }
    // id still holds the failed lookup, and getResourceName expands it to package:id/name. For
    // instance, a missing next button yields a message ending in
    // id/pharmacy_add_prescription_next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
