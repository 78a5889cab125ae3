/*
 * Binds the views of the pharmacy_add_prescription_step_two_add_and_transfer_details layout to
 * typed final fields, so callers can reach them without doing their own lookups. The layout has a
 * RelativeLayout root and 33 child views. Either inflate overload inflates the layout and hands
 * its root to bind; bind can also be called directly on a view that was already inflated. bind
 * looks up each id in a fixed order and builds the object only when all 33 are found. The first
 * missing id ends the search and is named in a NullPointerException. The object keeps no other
 * state, so it describes exactly one inflated view tree.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.AdvancedCheckBox;
import com.taltelin.mobile.pharmacy.PharmacyErrorLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field below refers
 * to a view that bind has already found under the same root.
 */
public final class PharmacyAddPrescriptionStepTwoAddAndTransferDetailsBinding implements ViewBinding {
  /**
   * Holds the inflated layout's top-level view, which getRoot returns. bind casts the view it is
   * given to RelativeLayout, so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and set once in the constructor, so a binding can never be
   * repointed; to reach a different view tree, call bind or inflate again.
   */
  @NonNull
  public final LinearLayout addPrescriptionNewRx;

  @NonNull
  public final CardView addPrescriptionStepTwoPrescriptionDetails;

  @NonNull
  public final LinearLayout addPrescriptionTransferRx;

  @NonNull
  public final RelativeLayout pharmacyAddOrTransferPrescriptionStepTwoRemove;

  @NonNull
  public final TextView pharmacyAddOrTransferRemovePrescription;

  @NonNull
  public final TextView pharmacyAddPrescriptionAction;

  @NonNull
  public final ImageView pharmacyAddPrescriptionArrowDownExpand;

  @NonNull
  public final ImageView pharmacyAddPrescriptionArrowUpCollapse;

  @NonNull
  public final View pharmacyAddPrescriptionFilterLine;

  @NonNull
  public final TextView pharmacyAddPrescriptionMedicationName;

  @NonNull
  public final TextView pharmacyAddPrescriptionPharmacyName;

  @NonNull
  public final TextView pharmacyAddPrescriptionPharmacyPhoneNumber;

  @NonNull
  public final TextView pharmacyAddPrescriptionPrescriberName;

  @NonNull
  public final TextView pharmacyAddPrescriptionPrescriberPhoneNumber;

  @NonNull
  public final TextView pharmacyAddPrescriptionPrescriptionNumber;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionMedicationName;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionPharmacyName;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionPharmacyPhoneNumber;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionPrescriberName;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionPrescriberPhoneNumber;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionPrescriptionNumber;

  @NonNull
  public final EditText pharmacyEditTextTransferPrescriptionMedicationName;

  @NonNull
  public final PharmacyErrorLayout pharmacyErrorLayoutMedName;

  @NonNull
  public final PharmacyErrorLayout pharmacyErrorLayoutPharmacyName;

  @NonNull
  public final PharmacyErrorLayout pharmacyErrorLayoutPharmacyPhoneNum;

  @NonNull
  public final PharmacyErrorLayout pharmacyErrorLayoutPharmacyPrescriptionNumber;

  @NonNull
  public final PharmacyErrorLayout pharmacyErrorLayoutPrescriberName;

  @NonNull
  public final PharmacyErrorLayout pharmacyErrorLayoutPrescriberPhoneNumber;

  @NonNull
  public final PharmacyErrorLayout pharmacyErrorLayoutTransferMedicationName;

  @NonNull
  public final PharmacyErrorLayout pharmacyErrorPrescriptionFilter;

  @NonNull
  public final TextView pharmacyTransferPrescriptionMedicationName;

  @NonNull
  public final AdvancedCheckBox pharmacyTransferPrescriptionOrderRefillCheckBox;

  @NonNull
  public final TextView transferPrescriptionStepTwoCheckText;

  /**
   * Takes the root plus the 33 child views, in the same order that bind looks them up. It copies
   * each reference into its field and does no checks of its own, so it relies on bind for the
   * non-null values.
   */
  private PharmacyAddPrescriptionStepTwoAddAndTransferDetailsBinding(@NonNull
      RelativeLayout rootView, @NonNull LinearLayout addPrescriptionNewRx,
      @NonNull CardView addPrescriptionStepTwoPrescriptionDetails,
      @NonNull LinearLayout addPrescriptionTransferRx,
      @NonNull RelativeLayout pharmacyAddOrTransferPrescriptionStepTwoRemove,
      @NonNull TextView pharmacyAddOrTransferRemovePrescription,
      @NonNull TextView pharmacyAddPrescriptionAction,
      @NonNull ImageView pharmacyAddPrescriptionArrowDownExpand,
      @NonNull ImageView pharmacyAddPrescriptionArrowUpCollapse,
      @NonNull View pharmacyAddPrescriptionFilterLine,
      @NonNull TextView pharmacyAddPrescriptionMedicationName,
      @NonNull TextView pharmacyAddPrescriptionPharmacyName,
      @NonNull TextView pharmacyAddPrescriptionPharmacyPhoneNumber,
      @NonNull TextView pharmacyAddPrescriptionPrescriberName,
      @NonNull TextView pharmacyAddPrescriptionPrescriberPhoneNumber,
      @NonNull TextView pharmacyAddPrescriptionPrescriptionNumber,
      @NonNull EditText pharmacyEditTextAddPrescriptionMedicationName,
      @NonNull EditText pharmacyEditTextAddPrescriptionPharmacyName,
      @NonNull EditText pharmacyEditTextAddPrescriptionPharmacyPhoneNumber,
      @NonNull EditText pharmacyEditTextAddPrescriptionPrescriberName,
      @NonNull EditText pharmacyEditTextAddPrescriptionPrescriberPhoneNumber,
      @NonNull EditText pharmacyEditTextAddPrescriptionPrescriptionNumber,
      @NonNull EditText pharmacyEditTextTransferPrescriptionMedicationName,
      @NonNull PharmacyErrorLayout pharmacyErrorLayoutMedName,
      @NonNull PharmacyErrorLayout pharmacyErrorLayoutPharmacyName,
      @NonNull PharmacyErrorLayout pharmacyErrorLayoutPharmacyPhoneNum,
      @NonNull PharmacyErrorLayout pharmacyErrorLayoutPharmacyPrescriptionNumber,
      @NonNull PharmacyErrorLayout pharmacyErrorLayoutPrescriberName,
      @NonNull PharmacyErrorLayout pharmacyErrorLayoutPrescriberPhoneNumber,
      @NonNull PharmacyErrorLayout pharmacyErrorLayoutTransferMedicationName,
      @NonNull PharmacyErrorLayout pharmacyErrorPrescriptionFilter,
      @NonNull TextView pharmacyTransferPrescriptionMedicationName,
      @NonNull AdvancedCheckBox pharmacyTransferPrescriptionOrderRefillCheckBox,
      @NonNull TextView transferPrescriptionStepTwoCheckText) {
    // Each field is final, so this assignment is its only write; none of these assignments depends
    // on another.
    this.rootView = rootView;
    this.addPrescriptionNewRx = addPrescriptionNewRx;
    this.addPrescriptionStepTwoPrescriptionDetails = addPrescriptionStepTwoPrescriptionDetails;
    this.addPrescriptionTransferRx = addPrescriptionTransferRx;
    this.pharmacyAddOrTransferPrescriptionStepTwoRemove = pharmacyAddOrTransferPrescriptionStepTwoRemove;
    this.pharmacyAddOrTransferRemovePrescription = pharmacyAddOrTransferRemovePrescription;
    this.pharmacyAddPrescriptionAction = pharmacyAddPrescriptionAction;
    this.pharmacyAddPrescriptionArrowDownExpand = pharmacyAddPrescriptionArrowDownExpand;
    this.pharmacyAddPrescriptionArrowUpCollapse = pharmacyAddPrescriptionArrowUpCollapse;
    this.pharmacyAddPrescriptionFilterLine = pharmacyAddPrescriptionFilterLine;
    this.pharmacyAddPrescriptionMedicationName = pharmacyAddPrescriptionMedicationName;
    this.pharmacyAddPrescriptionPharmacyName = pharmacyAddPrescriptionPharmacyName;
    this.pharmacyAddPrescriptionPharmacyPhoneNumber = pharmacyAddPrescriptionPharmacyPhoneNumber;
    this.pharmacyAddPrescriptionPrescriberName = pharmacyAddPrescriptionPrescriberName;
    this.pharmacyAddPrescriptionPrescriberPhoneNumber = pharmacyAddPrescriptionPrescriberPhoneNumber;
    this.pharmacyAddPrescriptionPrescriptionNumber = pharmacyAddPrescriptionPrescriptionNumber;
    this.pharmacyEditTextAddPrescriptionMedicationName = pharmacyEditTextAddPrescriptionMedicationName;
    this.pharmacyEditTextAddPrescriptionPharmacyName = pharmacyEditTextAddPrescriptionPharmacyName;
    this.pharmacyEditTextAddPrescriptionPharmacyPhoneNumber = pharmacyEditTextAddPrescriptionPharmacyPhoneNumber;
    this.pharmacyEditTextAddPrescriptionPrescriberName = pharmacyEditTextAddPrescriptionPrescriberName;
    this.pharmacyEditTextAddPrescriptionPrescriberPhoneNumber = pharmacyEditTextAddPrescriptionPrescriberPhoneNumber;
    this.pharmacyEditTextAddPrescriptionPrescriptionNumber = pharmacyEditTextAddPrescriptionPrescriptionNumber;
    this.pharmacyEditTextTransferPrescriptionMedicationName = pharmacyEditTextTransferPrescriptionMedicationName;
    this.pharmacyErrorLayoutMedName = pharmacyErrorLayoutMedName;
    this.pharmacyErrorLayoutPharmacyName = pharmacyErrorLayoutPharmacyName;
    this.pharmacyErrorLayoutPharmacyPhoneNum = pharmacyErrorLayoutPharmacyPhoneNum;
    this.pharmacyErrorLayoutPharmacyPrescriptionNumber = pharmacyErrorLayoutPharmacyPrescriptionNumber;
    this.pharmacyErrorLayoutPrescriberName = pharmacyErrorLayoutPrescriberName;
    this.pharmacyErrorLayoutPrescriberPhoneNumber = pharmacyErrorLayoutPrescriberPhoneNumber;
    this.pharmacyErrorLayoutTransferMedicationName = pharmacyErrorLayoutTransferMedicationName;
    this.pharmacyErrorPrescriptionFilter = pharmacyErrorPrescriptionFilter;
    this.pharmacyTransferPrescriptionMedicationName = pharmacyTransferPrescriptionMedicationName;
    this.pharmacyTransferPrescriptionOrderRefillCheckBox = pharmacyTransferPrescriptionOrderRefillCheckBox;
    this.transferPrescriptionStepTwoCheckText = transferPrescriptionStepTwoCheckText;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind. The covariant return type lets
   * callers use it as a RelativeLayout without a cast from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because the inflater gets a null parent, it
   * builds no layout params for the root, and the root is not added anywhere.
   */
  @NonNull
  public static PharmacyAddPrescriptionStepTwoAddAndTransferDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true value leads to a direct
   * parent.addView call.
   */
  @NonNull
  public static PharmacyAddPrescriptionStepTwoAddAndTransferDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params that match the parent's type.
    // Attaching is forced off here because inflating with attach set to true returns the parent
    // instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_step_two_add_and_transfer_details, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing view, the root is
    // already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a binding or throws, so this method never returns null.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. The root must be a RelativeLayout and must contain
   * all 33 ids; findViewById searches for each one in the root and its descendants.
   */
  @NonNull
  public static PharmacyAddPrescriptionStepTwoAddAndTransferDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // This labeled block ends in a return, so the statements after it run only when a break leaves
    // early. That makes them the missing-view path.
    missingId: {
      // Lookups run in field order, and only the first missing id is reported. For example, if
      // only pharmacy_error_prescription_filter were absent, the first 29 lookups would succeed,
      // id would hold that id at the break, and the exception message would name it.
      id = R.id.add_prescription_new_rx;
      LinearLayout addPrescriptionNewRx = rootView.findViewById(id);
      if (addPrescriptionNewRx == null) {
        // Breaking skips every later lookup and the constructor call; id still holds the value set
        // just above.
        break missingId;
      }

      id = R.id.add_prescription_step_two_prescription_details;
      // findViewById is generic, so the cast to the declared type happens at this assignment. A
      // view of the wrong class under an id that is present raises a ClassCastException here
      // instead of reaching the missing-id report.
      CardView addPrescriptionStepTwoPrescriptionDetails = rootView.findViewById(id);
      if (addPrescriptionStepTwoPrescriptionDetails == null) {
        break missingId;
      }

      id = R.id.add_prescription_transfer_rx;
      LinearLayout addPrescriptionTransferRx = rootView.findViewById(id);
      if (addPrescriptionTransferRx == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_or_transfer_prescription_step_two_remove;
      RelativeLayout pharmacyAddOrTransferPrescriptionStepTwoRemove = rootView.findViewById(id);
      if (pharmacyAddOrTransferPrescriptionStepTwoRemove == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_or_transfer_remove_prescription;
      TextView pharmacyAddOrTransferRemovePrescription = rootView.findViewById(id);
      if (pharmacyAddOrTransferRemovePrescription == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_action;
      TextView pharmacyAddPrescriptionAction = rootView.findViewById(id);
      if (pharmacyAddPrescriptionAction == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_arrow_down_expand;
      ImageView pharmacyAddPrescriptionArrowDownExpand = rootView.findViewById(id);
      if (pharmacyAddPrescriptionArrowDownExpand == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_arrow_up_collapse;
      ImageView pharmacyAddPrescriptionArrowUpCollapse = rootView.findViewById(id);
      if (pharmacyAddPrescriptionArrowUpCollapse == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_filter_line;
      // The variable is typed as plain View, so any class under this id is accepted and only the
      // id's absence can fail this lookup.
      View pharmacyAddPrescriptionFilterLine = rootView.findViewById(id);
      if (pharmacyAddPrescriptionFilterLine == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_medication_name;
      TextView pharmacyAddPrescriptionMedicationName = rootView.findViewById(id);
      if (pharmacyAddPrescriptionMedicationName == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_pharmacy_name;
      TextView pharmacyAddPrescriptionPharmacyName = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPharmacyName == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_pharmacy_phone_number;
      TextView pharmacyAddPrescriptionPharmacyPhoneNumber = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPharmacyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_prescriber_name;
      TextView pharmacyAddPrescriptionPrescriberName = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPrescriberName == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_prescriber_phone_number;
      TextView pharmacyAddPrescriptionPrescriberPhoneNumber = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPrescriberPhoneNumber == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_prescription_number;
      TextView pharmacyAddPrescriptionPrescriptionNumber = rootView.findViewById(id);
      if (pharmacyAddPrescriptionPrescriptionNumber == null) {
        break missingId;
      }

      // The EditText lookups start here. bind only finds these views; it sets no text, listeners
      // or input types on them.
      id = R.id.pharmacy_edit_text_add_prescription_medication_name;
      EditText pharmacyEditTextAddPrescriptionMedicationName = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionMedicationName == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_pharmacy_name;
      EditText pharmacyEditTextAddPrescriptionPharmacyName = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionPharmacyName == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_pharmacy_phone_number;
      EditText pharmacyEditTextAddPrescriptionPharmacyPhoneNumber = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionPharmacyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_prescriber_name;
      EditText pharmacyEditTextAddPrescriptionPrescriberName = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionPrescriberName == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_prescriber_phone_number;
      EditText pharmacyEditTextAddPrescriptionPrescriberPhoneNumber = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionPrescriberPhoneNumber == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_prescription_number;
      EditText pharmacyEditTextAddPrescriptionPrescriptionNumber = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionPrescriptionNumber == null) {
        break missingId;
      }

      // If both this id and an earlier EditText id were missing, only the earlier one would be
      // named, because the search stops at the first gap.
      id = R.id.pharmacy_edit_text_transfer_prescription_medication_name;
      EditText pharmacyEditTextTransferPrescriptionMedicationName = rootView.findViewById(id);
      if (pharmacyEditTextTransferPrescriptionMedicationName == null) {
        break missingId;
      }

      id = R.id.pharmacy_error_layout_med_name;
      PharmacyErrorLayout pharmacyErrorLayoutMedName = rootView.findViewById(id);
      if (pharmacyErrorLayoutMedName == null) {
        break missingId;
      }

      id = R.id.pharmacy_error_layout_pharmacy_name;
      PharmacyErrorLayout pharmacyErrorLayoutPharmacyName = rootView.findViewById(id);
      if (pharmacyErrorLayoutPharmacyName == null) {
        break missingId;
      }

      id = R.id.pharmacy_error_layout_pharmacy_phone_num;
      PharmacyErrorLayout pharmacyErrorLayoutPharmacyPhoneNum = rootView.findViewById(id);
      if (pharmacyErrorLayoutPharmacyPhoneNum == null) {
        break missingId;
      }

      id = R.id.pharmacy_error_layout_pharmacy_prescription_number;
      PharmacyErrorLayout pharmacyErrorLayoutPharmacyPrescriptionNumber = rootView.findViewById(id);
      if (pharmacyErrorLayoutPharmacyPrescriptionNumber == null) {
        break missingId;
      }

      id = R.id.pharmacy_error_layout_prescriber_name;
      PharmacyErrorLayout pharmacyErrorLayoutPrescriberName = rootView.findViewById(id);
      if (pharmacyErrorLayoutPrescriberName == null) {
        break missingId;
      }

      id = R.id.pharmacy_error_layout_prescriber_phone_number;
      PharmacyErrorLayout pharmacyErrorLayoutPrescriberPhoneNumber = rootView.findViewById(id);
      if (pharmacyErrorLayoutPrescriberPhoneNumber == null) {
        break missingId;
      }

      id = R.id.pharmacy_error_layout_transfer_medication_name;
      PharmacyErrorLayout pharmacyErrorLayoutTransferMedicationName = rootView.findViewById(id);
      if (pharmacyErrorLayoutTransferMedicationName == null) {
        break missingId;
      }

      id = R.id.pharmacy_error_prescription_filter;
      PharmacyErrorLayout pharmacyErrorPrescriptionFilter = rootView.findViewById(id);
      if (pharmacyErrorPrescriptionFilter == null) {
        break missingId;
      }

      // The last three lookups follow the eight error layouts. No lookup depends on an earlier
      // one, so reordering them changes only which missing id is reported first.
      id = R.id.pharmacy_transfer_prescription_medication_name;
      TextView pharmacyTransferPrescriptionMedicationName = rootView.findViewById(id);
      if (pharmacyTransferPrescriptionMedicationName == null) {
        break missingId;
      }

      // AdvancedCheckBox is a custom class, so the assignment casts just like the other typed
      // lookups. Its checked state is neither read nor set here.
      id = R.id.pharmacy_transfer_prescription_order_refill_check_box;
      AdvancedCheckBox pharmacyTransferPrescriptionOrderRefillCheckBox = rootView.findViewById(id);
      if (pharmacyTransferPrescriptionOrderRefillCheckBox == null) {
        break missingId;
      }

      // This is the last lookup; passing this check means all 33 child views were found.
      id = R.id.transfer_prescription_step_two_check_text;
      TextView transferPrescriptionStepTwoCheckText = rootView.findViewById(id);
      if (transferPrescriptionStepTwoCheckText == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after every lookup. A root of another class
      // that holds all the ids therefore fails with a ClassCastException, not the missing-id
      // exception.
      return new PharmacyAddPrescriptionStepTwoAddAndTransferDetailsBinding((RelativeLayout) rootView,
          addPrescriptionNewRx, addPrescriptionStepTwoPrescriptionDetails, addPrescriptionTransferRx,
          pharmacyAddOrTransferPrescriptionStepTwoRemove, pharmacyAddOrTransferRemovePrescription,
          pharmacyAddPrescriptionAction, pharmacyAddPrescriptionArrowDownExpand,
          pharmacyAddPrescriptionArrowUpCollapse, pharmacyAddPrescriptionFilterLine,
          pharmacyAddPrescriptionMedicationName, pharmacyAddPrescriptionPharmacyName,
          pharmacyAddPrescriptionPharmacyPhoneNumber, pharmacyAddPrescriptionPrescriberName,
          pharmacyAddPrescriptionPrescriberPhoneNumber, pharmacyAddPrescriptionPrescriptionNumber,
          pharmacyEditTextAddPrescriptionMedicationName, pharmacyEditTextAddPrescriptionPharmacyName,
          pharmacyEditTextAddPrescriptionPharmacyPhoneNumber,
          pharmacyEditTextAddPrescriptionPrescriberName,
          pharmacyEditTextAddPrescriptionPrescriberPhoneNumber,
          pharmacyEditTextAddPrescriptionPrescriptionNumber,
          pharmacyEditTextTransferPrescriptionMedicationName, pharmacyErrorLayoutMedName,
          pharmacyErrorLayoutPharmacyName, pharmacyErrorLayoutPharmacyPhoneNum,
          pharmacyErrorLayoutPharmacyPrescriptionNumber, pharmacyErrorLayoutPrescriberName,
          pharmacyErrorLayoutPrescriberPhoneNumber, pharmacyErrorLayoutTransferMedicationName,
          pharmacyErrorPrescriptionFilter, pharmacyTransferPrescriptionMedicationName,
          pharmacyTransferPrescriptionOrderRefillCheckBox, transferPrescriptionStepTwoCheckText);
    }
        // Runs only after a break. getResourceName turns the int id into its full name in
        // package:type/entry form. This String can share the label's name because Java keeps
        // labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(((int) id));
    // Throwing here instead of returning null keeps the NonNull contract of bind and of both
    // inflate methods. The message is the fixed prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
