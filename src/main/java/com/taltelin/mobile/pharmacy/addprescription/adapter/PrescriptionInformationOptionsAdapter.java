/*
 * Renders one editable card per AddPrescriptionDetail in the prescriptions list, where each card
 * carries an action chooser plus a "new prescription" section and a "transfer" section, and edits
 * flow straight back into the list. getView inflates a fresh row, picks which section is visible
 * from the prescription's action and view mode, and attaches text watchers that validate each
 * field and store its text in the prescription. Tapping the frame around the disabled spinner
 * opens a popup list, and handleOptionSelected then clears the prescription, sets its action and
 * re-shows sections in place. State shared across rows: nextFlag (error display on), validationOn
 * (watchers silenced during programmatic clears), count (row total driving remove and collapse
 * controls) and the flagged-field bits kept in each prescription by index 0 to 7.
 */
package com.taltelin.mobile.pharmacy.addprescription.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.AdvancedCheckBox;
import com.taltelin.mobile.pharmacy.PharmacyErrorLayout;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetailAction;
import com.taltelin.mobile.pharmacy.util.ColorsUtil;
import com.taltelin.mobile.pharmacy.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

/**
 * Adapter which shows Add / Transfer flows per prescription.
 */

public class PrescriptionInformationOptionsAdapter extends BaseAdapter {

    /**
     * Text of the last option picked in the popup; it is set only for indexes 1 and 2 and then
     * drives which section handleOptionSelected shows.
     */
    private String selectedOption = "";
    /**
     * Row total used for the remove and collapse controls, separate from prescriptions.size(); it
     * starts at the constructor value and drops by one on each remove tap, and the value 1 forces
     * the chosen section open.
     */
    private int count;
    /**
     * Backing data shared with the caller; text watchers and the checkbox write user edits into
     * these objects, and remove taps delete from this list.
     */
    private List<AddPrescriptionDetail> prescriptions = new ArrayList<>();
    /**
     * Popup and spinner entries; index 0 is a placeholder, 1 and 2 are the two real actions, and
     * the index is what gets stored as the prescription's spinner position.
     */
    private String[] addTransferOptions = {"Select An Action",
            "Call My Doctor (New)", "Transfer from Another Pharmacy (Existing)"};
    /**
     * When true, getView and option selection paint validation errors; it starts from the
     * constructor and any watcher that finds an invalid field turns it on for the whole adapter,
     * never back off.
     */
    boolean nextFlag = false;
    /**
     * Pattern applied to the prescriber name and the pharmacy name fields.
     */
    private String namePattern = "^[a-zA-Z ]++(?:[a-zA-Z]|\\. ?|[\\'\\,\\-][a-zA-Z ])*+$";
    /**
     * Pattern applied to both phone-number fields; validateCurrField compares the pattern it
     * receives against this string to pick its branch.
     */
    private String mobileNumPattern = "\"^1?[02-9]\\\\d{9}$\"";
    /**
     * Pattern applied to the transfer prescription number field.
     */
    private String prescriptionNumAndNamePattern = "^[a-zA-Z0-9_.-]*$";
    /**
     * Pattern applied to both medication-name fields.
     */
    private String prescriptionNamePattern = "^[a-zA-Z0-9\\s]*$";

    /**
     * Gate for the watchers' onTextChanged validation; handleOptionSelected drops it to false
     * while it resets field text, so those programmatic setText calls neither paint errors nor
     * flag fields.
     */
    private boolean validationOn = true;
    /**
     * When false, getView also shows errors for empty fields once nextFlag is set, not just for
     * filled or flagged ones.
     */
    private boolean addRx = false;

    /**
     * Takes the list by reference, so later edits and removals here are seen by whoever passed it
     * in.
     */
    public PrescriptionInformationOptionsAdapter(int count, List<AddPrescriptionDetail> prescriptions, boolean nextFlag, boolean addRx) {
        this.count = count;
        this.prescriptions = prescriptions;
        this.nextFlag = nextFlag;
        this.addRx = addRx;
    }

    @Override
    public int getCount() {

        // Row count comes from the list itself, so a removal followed by notifyDataSetChanged
        // shrinks the list at once even though count is tracked apart.
        return prescriptions.size();
    }

    @Override
    public Object getItem(int position) {
        return prescriptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so after a removal every later row takes a new id.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Each row is its own view type, so ListView never hands one row's recycled view to
        // another position; with three prescriptions this returns 3.
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Builds the card for one prescription: a new row is inflated on every call, convertView is
     * never read, and all listeners and field values are bound fresh from the prescription each
     * time, so notifyDataSetChanged fully redraws each card from data.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final View finalConvertView;
        final ViewHolder finalHolder;

        // Passing null as the parent inflates the layout without parent layout params; the row is
        // returned as is and ListView lays it out.
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pharmacy_add_prescription_step_two_add_and_transfer_details, null);
        finalConvertView = inflateView;
        finalHolder = new ViewHolder();

        finalHolder.spinner = (Spinner) finalConvertView.findViewById(R.id.pharmacy_add_prescription_prescription_filter);
        finalHolder.spinnerLine = finalConvertView.findViewById(R.id.pharmacy_add_prescription_filter_line);
        finalHolder.spinnerErrorLayout = (PharmacyErrorLayout) finalConvertView.findViewById(R.id.pharmacy_error_prescription_filter);

        finalHolder.linearLayoutNewRx = (LinearLayout) finalConvertView.findViewById(R.id.add_prescription_new_rx);
        finalHolder.linearLayoutTransferRx = (LinearLayout) finalConvertView.findViewById(R.id.add_prescription_transfer_rx);

        // Lets the EditTexts inside both sections take focus before their container does, so taps
        // inside a list row reach the text fields.
        finalHolder.linearLayoutNewRx.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        finalHolder.linearLayoutTransferRx.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        finalHolder.relativeLayoutRemove = (RelativeLayout) finalConvertView.findViewById(R.id.pharmacy_add_or_transfer_prescription_step_two_remove);

        finalHolder.upArrowForCollapse = (ImageView) finalConvertView.findViewById(R.id.pharmacy_add_prescription_arrow_up_collapse);
        finalHolder.downArrowExpand = (ImageView) finalConvertView.findViewById(R.id.pharmacy_add_prescription_arrow_down_expand);
        finalHolder.removePrescription = (TextView) finalConvertView.findViewById(R.id.pharmacy_add_or_transfer_remove_prescription);

        // top cardview of each prescription item layout
        finalHolder.totalPrescription = (CardView) finalConvertView.findViewById(R.id.add_prescription_step_two_prescription_details);

        // New Prescription
        finalHolder.newRxMedicationName = (EditText) finalConvertView.findViewById(R.id.pharmacy_edit_text_add_prescription_medication_name);
        finalHolder.newRxMedNameErrorLayout = (PharmacyErrorLayout) finalConvertView.findViewById(R.id.pharmacy_error_layout_med_name);

        finalHolder.newRxPrescriberName = (EditText) finalConvertView.findViewById(R.id.pharmacy_edit_text_add_prescription_prescriber_name);
        finalHolder.newRxPrescriberErrorLayout = (PharmacyErrorLayout) finalConvertView.findViewById(R.id.pharmacy_error_layout_prescriber_name);

        finalHolder.newRxPrescriberPhoneNumber = (EditText) finalConvertView.findViewById(R.id.pharmacy_edit_text_add_prescription_prescriber_phone_number);
        finalHolder.newRxPrescriberPhoneNumErrorLayout = (PharmacyErrorLayout) finalConvertView.findViewById(R.id.pharmacy_error_layout_prescriber_phone_number);

        //Transfer Prescription
        finalHolder.transferRxMedicationName = (EditText) finalConvertView.findViewById(R.id.pharmacy_edit_text_transfer_prescription_medication_name);
        finalHolder.transferMedNameErrorLayout = (PharmacyErrorLayout) finalConvertView.findViewById(R.id.pharmacy_error_layout_transfer_medication_name);

        finalHolder.transferRxPrescriptionNumber = (EditText) finalConvertView.findViewById(R.id.pharmacy_edit_text_add_prescription_prescription_number);
        finalHolder.transferRxPrescriptionNumberErrorLayout = (PharmacyErrorLayout) finalConvertView.findViewById(R.id.pharmacy_error_layout_pharmacy_prescription_number);

        finalHolder.transferRxPharmacyName = (EditText) finalConvertView.findViewById(R.id.pharmacy_edit_text_add_prescription_pharmacy_name);
        finalHolder.transferRxPharmacyNameErrorLayout = (PharmacyErrorLayout) finalConvertView.findViewById(R.id.pharmacy_error_layout_pharmacy_name);

        finalHolder.transferRxPharmacyPhoneNumber = (EditText) finalConvertView.findViewById(R.id.pharmacy_edit_text_add_prescription_pharmacy_phone_number);
        finalHolder.transferRxPharmacyPhoneErrorLayout = (PharmacyErrorLayout) finalConvertView.findViewById(R.id.pharmacy_error_layout_pharmacy_phone_num);

        finalHolder.transferOrderCheckBox = (AdvancedCheckBox) finalConvertView.findViewById(R.id.pharmacy_transfer_prescription_order_refill_check_box);

        //Holding Postion of Each View
        finalHolder.position = position;
        // The holder is tagged on the row and its position is what the watchers and checkbox later
        // use to find which prescription to write into.
        finalConvertView.setTag(finalHolder);

        AddPrescriptionDetail prescription = prescriptions.get(position);

        // The spinner is display-only: it mirrors the stored choice while the surrounding frame
        // opens a custom popup instead of the spinner's own dropdown.
        ArrayAdapter adapter = new ArrayAdapter(finalConvertView.getContext(), R.layout.spinner_text_view_add_or_transfer, addTransferOptions);
        finalHolder.spinner.setEnabled(false);
        finalHolder.spinner.setClickable(false);
        // Nor long-clickable (its dropdown mode makes it so) or focusable: a touch on it reaches the frame.
        finalHolder.spinner.setLongClickable(false);
        finalHolder.spinner.setFocusable(false);
        finalHolder.spinner.setAdapter(adapter);
        // Restores the saved choice, for example 2 for a transfer, so the spinner shows the same
        // text after every redraw.
        finalHolder.spinner.setSelection(prescriptions.get(finalHolder.position).getSafeSpinnerSelectPos());

        finalHolder.spinnerFrameLayout = (FrameLayout) finalConvertView.findViewById(R.id.pharmacy_add_prescription_prescription_filter_frame_Layout);

        // The frame, not the disabled spinner, receives the tap and opens the popup anchored under
        // it.
        finalHolder.spinnerFrameLayout.setOnClickListener(view -> {
            showOptionsPopup(finalConvertView, prescription, finalHolder, view);
        });

        // With only one card, the remove control and both arrows keep their layout default; with
        // two or more the remove control shows and the arrow shown is the one that flips the
        // current view mode.
        if (count > 1) {
            finalHolder.relativeLayoutRemove.setVisibility(View.VISIBLE);
            // A true view mode means the card is collapsed, so the down arrow to expand is shown;
            // false means expanded, showing the up arrow to collapse.
            if (prescription.getViewMode()) {
                finalHolder.downArrowExpand.setVisibility(View.VISIBLE);
                finalHolder.upArrowForCollapse.setVisibility(View.GONE);
            } else {
                finalHolder.downArrowExpand.setVisibility(View.GONE);
                finalHolder.upArrowForCollapse.setVisibility(View.VISIBLE);
            }
        }

        // Four cases pair the action (new or transfer) with expanded or collapsed; expanded shows
        // only that action's section, collapsed hides both and can mark the spinner in red.
        if (prescription.isNewPrescription() && !prescription.getViewMode()) {
            //New Rx
            finalHolder.linearLayoutTransferRx.setVisibility(View.GONE);
            finalHolder.linearLayoutNewRx.setVisibility(View.VISIBLE);

            // An expanded card always shows its fields, so any red spinner error is cleared when
            // error display is on.
            if (nextFlag) {
                hideSpinnerErrorWhenExpanded(finalHolder.spinnerLine, finalHolder.spinnerErrorLayout);
            }

        } else if (prescription.isNewPrescription() && prescription.getViewMode()) {
            //New Rx but Collapsed
            finalHolder.linearLayoutTransferRx.setVisibility(View.GONE);
            finalHolder.linearLayoutNewRx.setVisibility(View.GONE);

            // Because the second clause also needs an invalid prescription, the error shows
            // whenever nextFlag is set and isValid() is false, whatever addRx is.
            if (nextFlag && (!prescription.isValid() || (!prescription.isValid() && !addRx))){
                showSpinnerErrorWhenCollapsed(finalHolder.spinnerLine, finalHolder.spinnerErrorLayout);
            }
        } else if (prescription.isTransfer() && !prescription.getViewMode()) {
            //Transfer Rx
            finalHolder.linearLayoutTransferRx.setVisibility(View.VISIBLE);
            finalHolder.linearLayoutNewRx.setVisibility(View.GONE);

            if(nextFlag) {
                hideSpinnerErrorWhenExpanded(finalHolder.spinnerLine, finalHolder.spinnerErrorLayout);
            }
        } else if (prescription.isTransfer() && prescription.getViewMode()) {
            //Transfer Rx but Collapsed
            finalHolder.linearLayoutTransferRx.setVisibility(View.GONE);
            finalHolder.linearLayoutNewRx.setVisibility(View.GONE);

            if (nextFlag && (!prescription.isValid() || (!prescription.isValid() && !addRx))) {
                showSpinnerErrorWhenCollapsed(finalHolder.spinnerLine, finalHolder.spinnerErrorLayout);
            }
        } else {

            // No action chosen yet: arrows and both sections are hidden and only the spinner row
            // stays visible.
            finalHolder.downArrowExpand.setVisibility(View.GONE);
            finalHolder.upArrowForCollapse.setVisibility(View.GONE);
            finalHolder.linearLayoutTransferRx.setVisibility(View.GONE);
            finalHolder.linearLayoutNewRx.setVisibility(View.GONE);

            // Index 7 is the flag set by handleOptionSelected, so the missing-action error shows
            // only after the user has opened and tapped the option list at least once.
            if (nextFlag && !prescription.isValid() && prescription.getEditedFieldAt(7)) {

                showSpinnerErrorWhenCollapsed(finalHolder.spinnerLine, finalHolder.spinnerErrorLayout);
            }
        }

        // Applied after the branches above, this paints the spinner error for any card whose
        // action is the default action, has been touched and is invalid, whichever branch ran.
        if (nextFlag && !prescription.isValid() && prescription.getAction() == AddPrescriptionDetailAction.DEFAULTACTION && prescription.getEditedFieldAt(7)) {
            showSpinnerErrorWhenCollapsed(finalHolder.spinnerLine, finalHolder.spinnerErrorLayout);
        }

        // A lone card cannot be collapsed from the UI, so its chosen section is forced open and
        // the spinner error hidden, overriding whatever the view-mode branches set.
        if (count == 1 && prescription.isNewPrescription()) {
            finalHolder.linearLayoutNewRx.setVisibility(View.VISIBLE);
            finalHolder.linearLayoutTransferRx.setVisibility(View.GONE);

            hideSpinnerErrorWhenExpanded(finalHolder.spinnerLine, finalHolder.spinnerErrorLayout);
        } else if (count == 1 && prescription.isTransfer()) {
            finalHolder.linearLayoutTransferRx.setVisibility(View.VISIBLE);
            finalHolder.linearLayoutNewRx.setVisibility(View.GONE);

            hideSpinnerErrorWhenExpanded(finalHolder.spinnerLine, finalHolder.spinnerErrorLayout);
        }

        // The position is stored on the button so the click handler removes the row it was bound
        // for.
        finalHolder.removePrescription.setTag(position);
        finalHolder.removePrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads back the tag set at bind time; a row rebuilt after an earlier removal
                // carries its new position.
                Integer position = (Integer) view.getTag();
                if (finalHolder.totalPrescription != null) {
                    // Decrementing count before the redraw means getView, when the second-to-last
                    // card is removed, sees count 1 and forces the remaining card's section open.
                    count--;
                    if (count == 1) {
                        prescription.setViewMode(false);
                    }

                    // intValue() selects List.remove(int) by index; passing the Integer object
                    // would instead call remove(Object) and look for an equal element.
                    prescriptions.remove(position.intValue());
                    notifyDataSetChanged();
                }
            }
        });

        // Collapsing only changes the model flag; the redraw triggered by notifyDataSetChanged
        // rebuilds the card hidden.
        finalHolder.upArrowForCollapse.setOnClickListener(view -> {
            prescription.setViewMode(true);
            notifyDataSetChanged();
        });

        finalHolder.downArrowExpand.setOnClickListener(view1 -> {
            prescription.setViewMode(false);
            notifyDataSetChanged();
        });

        // Stored values are put into the fields before any custom watcher is attached, so this
        // initial fill neither runs validation nor writes back to the prescription.
        finalHolder.newRxMedicationName.setText(prescription.getNewMedName());
        finalHolder.newRxPrescriberName.setText(prescription.getPrescriberName());
        finalHolder.newRxPrescriberPhoneNumber.setText(prescription.getPrescriberPhoneNum());
        // Formats the prescriber phone number as the user types, using the device locale's phone
        // formatting.
        finalHolder.newRxPrescriberPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        finalHolder.transferRxMedicationName.setText(prescription.getTransferMedName());
        finalHolder.transferRxPrescriptionNumber.setText(prescription.getTransferRXNum());
        finalHolder.transferRxPharmacyName.setText(prescription.getTransferPharmacyName());
        finalHolder.transferRxPharmacyPhoneNumber.setText(prescription.getTransferPharmacyPhoneNum());
        finalHolder.transferRxPharmacyPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // The checkbox state is read and written through finalHolder.position so it follows the
        // prescription at that list index.
        finalHolder.transferOrderCheckBox.setChecked(prescriptions.get(finalHolder.position).getTransferOrderCheckVal());
        finalHolder.transferOrderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                prescriptions.get(finalHolder.position).setTransferOrderCheckVal(flag);
            }
        });

        // Each of the seven field watchers follows the same scheme: onTextChanged validates the
        // new text and, on failure, turns on nextFlag and sets the field's flag index (0 to 6);
        // afterTextChanged copies the text into the prescription at the row's position.
        finalHolder.newRxMedicationName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // validateCurrField paints the field red or grey itself; the watcher only acts on
                // a failed check.
                if (validationOn && !validateCurrField(finalHolder.newRxMedicationName, finalHolder.newRxMedNameErrorLayout, prescriptionNamePattern, finalConvertView.getContext())) {
                    // A single invalid keystroke turns error display on for every card at the next
                    // redraw.
                    nextFlag = true;

                    // Flag index 0 marks the new-prescription medication name as touched, so it
                    // keeps showing its error state even after it is emptied.
                    prescription.setEditedFieldWith(true, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs even while validationOn is false, so the programmatic clears in
                // handleOptionSelected also store the cleared text.
                prescriptions.get(finalHolder.position).setNewMedName(editable.toString());
            }
        });

        finalHolder.newRxPrescriberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Flag index 1: prescriber name, checked against namePattern.
                if (validationOn && !validateCurrField(finalHolder.newRxPrescriberName, finalHolder.newRxPrescriberErrorLayout, namePattern, finalConvertView.getContext())) {
                    nextFlag = true;

                    prescription.setEditedFieldWith(true, 1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                prescriptions.get(finalHolder.position).setPrescriberName(editable.toString());
            }
        });

        finalHolder.newRxPrescriberPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Flag index 2: prescriber phone, checked against mobileNumPattern; the formatting
                // watcher added earlier runs first, so the check sees the formatted text.
                if (validationOn && !validateCurrField(finalHolder.newRxPrescriberPhoneNumber, finalHolder.newRxPrescriberPhoneNumErrorLayout, mobileNumPattern, finalConvertView.getContext())) {
                    nextFlag = true;

                    prescription.setEditedFieldWith(true, 2);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                prescriptions.get(finalHolder.position).setPrescriberPhoneNum(editable.toString());
            }
        });

        finalHolder.transferRxMedicationName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Flag index 3: transfer medication name, checked against prescriptionNamePattern.
                if (validationOn && !validateCurrField(finalHolder.transferRxMedicationName, finalHolder.transferMedNameErrorLayout, prescriptionNamePattern, finalConvertView.getContext())) {
                    nextFlag = true;

                    prescription.setEditedFieldWith(true, 3);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                prescriptions.get(finalHolder.position).setTransferMedName(editable.toString());
            }
        });

        finalHolder.transferRxPrescriptionNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Flag index 4: transfer prescription number, checked against
                // prescriptionNumAndNamePattern.
                if (validationOn && !validateCurrField(finalHolder.transferRxPrescriptionNumber, finalHolder.transferRxPrescriptionNumberErrorLayout, prescriptionNumAndNamePattern, finalConvertView.getContext())) {
                    nextFlag = true;

                    prescription.setEditedFieldWith(true, 4);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                prescriptions.get(finalHolder.position).setTransferRXNum(editable.toString());
            }
        });

        finalHolder.transferRxPharmacyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Flag index 5: transferring pharmacy name, checked against namePattern.
                if (validationOn && !validateCurrField(finalHolder.transferRxPharmacyName, finalHolder.transferRxPharmacyNameErrorLayout, namePattern, finalConvertView.getContext())) {
                    nextFlag = true;

                    prescription.setEditedFieldWith(true, 5);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                prescriptions.get(finalHolder.position).setTransferPharmacyName(editable.toString());
            }
        });

        finalHolder.transferRxPharmacyPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Flag index 6: transferring pharmacy phone, checked against mobileNumPattern.
                if (validationOn && !validateCurrField(finalHolder.transferRxPharmacyPhoneNumber, finalHolder.transferRxPharmacyPhoneErrorLayout, mobileNumPattern, finalConvertView.getContext())) {
                    nextFlag = true;

                    prescription.setEditedFieldWith(true, 6);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                prescriptions.get(finalHolder.position).setTransferPharmacyPhoneNum(editable.toString());
            }
        });

        // Redraw-time error pass: a field is marked red or grey when it has text or its flag bit
        // is set, and, when addRx is false, also when it is empty; the verdict comes from
        // CommonUtil.isPrescriptionInfoValid on the stored value.
        if (nextFlag) {
            // For example, an empty medication name with flag 0 unset is left alone here, but is
            // still checked below when addRx is false.
            if (StringUtils.isNotEmpty(prescription.getNewMedName()) || prescription.getEditedFieldAt(0)) {

                showFieldErrors(finalHolder.newRxMedicationName, finalHolder.newRxMedNameErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getNewMedName(), prescriptionNamePattern), finalConvertView.getContext());
            }

            if (StringUtils.isNotEmpty(prescription.getPrescriberName()) || prescription.getEditedFieldAt(1)) {

                showFieldErrors(finalHolder.newRxPrescriberName, finalHolder.newRxPrescriberErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getPrescriberName(), namePattern), finalConvertView.getContext());
            }

            if (StringUtils.isNotEmpty(prescription.getPrescriberPhoneNum()) || prescription.getEditedFieldAt(2)) {

                showFieldErrors(finalHolder.newRxPrescriberPhoneNumber, finalHolder.newRxPrescriberPhoneNumErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getPrescriberPhoneNum(), mobileNumPattern), finalConvertView.getContext());
            }

            // Empty fields are checked too unless addRx is set, so required fields left blank are
            // marked without the user ever typing in them.
            if (StringUtils.isEmpty(prescription.getNewMedName()) && !addRx) {

                showFieldErrors(finalHolder.newRxMedicationName, finalHolder.newRxMedNameErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getNewMedName(), prescriptionNamePattern), finalConvertView.getContext());
            }

            if (StringUtils.isEmpty(prescription.getPrescriberName()) && !addRx) {

                showFieldErrors(finalHolder.newRxPrescriberName, finalHolder.newRxPrescriberErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getPrescriberName(), namePattern), finalConvertView.getContext());
            }

            if (StringUtils.isEmpty(prescription.getPrescriberPhoneNum()) && !addRx) {

                showFieldErrors(finalHolder.newRxPrescriberPhoneNumber, finalHolder.newRxPrescriberPhoneNumErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getPrescriberPhoneNum(), mobileNumPattern), finalConvertView.getContext());
            }

            // The same two passes repeat for the four transfer fields, using flag indexes 3 to 6;
            // both sections are painted even though only one is visible.
            if (StringUtils.isNotEmpty(prescription.getTransferMedName()) || prescription.getEditedFieldAt(3)) {

                showFieldErrors(finalHolder.transferRxMedicationName, finalHolder.transferMedNameErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getTransferMedName(), prescriptionNamePattern), finalConvertView.getContext());
            }

            if (StringUtils.isNotEmpty(prescription.getTransferRXNum()) || prescription.getEditedFieldAt(4)) {

                showFieldErrors(finalHolder.transferRxPrescriptionNumber, finalHolder.transferRxPrescriptionNumberErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getTransferRXNum(), prescriptionNumAndNamePattern), finalConvertView.getContext());
            }

            if (StringUtils.isNotEmpty(prescription.getTransferPharmacyName()) || prescription.getEditedFieldAt(5)) {

                showFieldErrors(finalHolder.transferRxPharmacyName, finalHolder.transferRxPharmacyNameErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getTransferPharmacyName(), namePattern), finalConvertView.getContext());
            }

            if (StringUtils.isNotEmpty(prescription.getTransferPharmacyPhoneNum()) || prescription.getEditedFieldAt(6)) {

                showFieldErrors(finalHolder.transferRxPharmacyPhoneNumber, finalHolder.transferRxPharmacyPhoneErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getTransferPharmacyPhoneNum(), mobileNumPattern), finalConvertView.getContext());
            }

            if (StringUtils.isEmpty(prescription.getTransferMedName()) && !addRx) {

                showFieldErrors(finalHolder.transferRxMedicationName, finalHolder.transferMedNameErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getTransferMedName(), prescriptionNamePattern), finalConvertView.getContext());
            }

            if (StringUtils.isEmpty(prescription.getTransferRXNum()) && !addRx) {

                showFieldErrors(finalHolder.transferRxPrescriptionNumber, finalHolder.transferRxPrescriptionNumberErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getTransferRXNum(), prescriptionNumAndNamePattern), finalConvertView.getContext());
            }

            if (StringUtils.isEmpty(prescription.getTransferPharmacyName()) && !addRx) {

                showFieldErrors(finalHolder.transferRxPharmacyName, finalHolder.transferRxPharmacyNameErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getTransferPharmacyName(), namePattern), finalConvertView.getContext());
            }

            if (StringUtils.isEmpty(prescription.getTransferPharmacyPhoneNum()) && !addRx) {

                showFieldErrors(finalHolder.transferRxPharmacyPhoneNumber, finalHolder.transferRxPharmacyPhoneErrorLayout, CommonUtil.isPrescriptionInfoValid(prescription.getTransferPharmacyPhoneNum(), mobileNumPattern), finalConvertView.getContext());
            }
        }

        // The row is returned with its holder tag, visibility, listeners and error states all set
        // from the current prescription and adapter flags.
        return finalConvertView;
    }

    /**
     * Opens a dropdown of addTransferOptions under the spinner frame; the row view supplies the
     * Context, and the chosen index is passed to handleOptionSelected together with the popup so
     * it can be dismissed.
     */
    private void showOptionsPopup(View finalConvertView, AddPrescriptionDetail prescription, ViewHolder finalHolder, View view) {
        PopupWindow popupWindow = new PopupWindow(finalConvertView.getContext());

        // The list reuses the standard single-line item layout, and getView below recolors each
        // entry.
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<String>(
                finalConvertView.getContext(),
                android.R.layout.simple_dropdown_item_1line,
                addTransferOptions) {

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Popup rows are recycled here, so text and color are set on every call, not only
                // when a row is first inflated.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext())
                            .inflate(android.R.layout.simple_list_item_1, null);
                }
                TextView textView = convertView.findViewById(android.R.id.text1);
                textView.setText(addTransferOptions[position]);

                // The placeholder at index 0 gets the subdued ink color so it reads as a prompt,
                // not an action.
                if (position == 0) {
                    ColorsUtil.setTextViewDrawableColorAttr(textView, R.attr.inkSubdued);
                } else {
                    ColorsUtil.setTextViewDrawableColorAttr(textView, R.attr.inkDefault);
                }
                return convertView;
            }
        };

        ListView listView = new ListView(finalConvertView.getContext());
        // A zero divider height keeps the options without separator lines.
        listView.setDividerHeight(0);
        listView.setAdapter(spinnerArrayAdapter);
        ColorsUtil.setListViewDrawableBackgroundColorAttr(listView, R.attr.surfaceContentBackground);

        listView.setOnItemClickListener((adapterView, view1, i, l) -> {

            handleOptionSelected(prescription, finalHolder, popupWindow, adapterView, view1, i, l);
        });

        // A focusable popup takes key and outside-touch events, so it can be dismissed by tapping
        // outside it.
        popupWindow.setFocusable(true);
        // Width matches the frame's current measured width, so the popup lines up with the spinner
        // row; it is read when the tap happens, after layout.
        popupWindow.setWidth(finalHolder.spinnerFrameLayout.getWidth());
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(listView);
        popupWindow.setElevation((float) 2.0);

        // Anchors the popup just below the frame with no offset.
        popupWindow.showAsDropDown(finalHolder.spinnerFrameLayout, 0, 0);
    }

    /**
     * Applies a choice from the popup to one card: index 0 only marks the action as touched, while
     * 1 or 2 wipe the prescription, reset every field, set the new action and update the visible
     * sections in place without a full list redraw.
     */
    private void handleOptionSelected(AddPrescriptionDetail prescription, ViewHolder finalHolder, PopupWindow popupWindow, AdapterView<?> adapterView, View view1, int i, long l) {
        // Flag index 7 is set for any tap, placeholder included, which is what lets getView later
        // show the missing-action error.
        prescription.setEditedFieldWith(true, 7);
        // Only the two real actions change data; the placeholder is ignored apart from the flag
        // above and the dismiss below.
        if (i == 1 || i == 2) {
            selectedOption = adapterView.getItemAtPosition(i).toString();

            // Before clearing, disable listener functions
            validationOn = false;
            // Clear each section's data (During Switching between two options)
            prescription.clear();

            // Writing the cleared values back into every field of both sections means switching
            // actions leaves no stale text; validation is off during this, but the watchers'
            // afterTextChanged still stores the same cleared values.
            finalHolder.newRxMedicationName.setText(prescription.getNewMedName());
            finalHolder.newRxPrescriberName.setText(prescription.getPrescriberName());
            finalHolder.newRxPrescriberPhoneNumber.setText(prescription.getPrescriberPhoneNum());

            finalHolder.transferRxMedicationName.setText(prescription.getTransferMedName());
            finalHolder.transferRxPrescriptionNumber.setText(prescription.getTransferRXNum());
            finalHolder.transferRxPharmacyName.setText(prescription.getTransferPharmacyName());
            finalHolder.transferRxPharmacyPhoneNumber.setText(prescription.getTransferPharmacyPhoneNum());

            // After clearing, enable listener functions
            validationOn = true;

            // Finds the index of the chosen text; with the three distinct entries exactly one
            // matches, for example "Call My Doctor (New)" gives 1.
            for (int cnt = 0; cnt < addTransferOptions.length; cnt++) {
                if (addTransferOptions[cnt].equalsIgnoreCase(selectedOption)) {
                    prescription.setSpinnerSelectPos(cnt);
                }
            }

            // The choice is compared with the raw values of the two actions; combined with the
            // current view mode this picks which section to show, and a text equal to neither
            // falls to the final branch.
            if (selectedOption.equals(AddPrescriptionDetailAction.NEWPRESCRIPTION.getRawValue()) && !prescription.getViewMode()) {

                finalHolder.downArrowExpand.setVisibility(View.GONE);
                finalHolder.upArrowForCollapse.setVisibility(View.VISIBLE);
                finalHolder.linearLayoutTransferRx.setVisibility(View.GONE);
                finalHolder.linearLayoutNewRx.setVisibility(View.VISIBLE);

                finalHolder.spinnerErrorLayout.setVisibility(View.GONE);
                finalHolder.spinnerLine.setBackground(finalHolder.spinnerErrorLayout.getResources().getDrawable(R.drawable.text_box_underline_grey));

            } else if (selectedOption.equals(AddPrescriptionDetailAction.NEWPRESCRIPTION.getRawValue()) && prescription.getViewMode()) {

                finalHolder.downArrowExpand.setVisibility(View.VISIBLE);
                finalHolder.upArrowForCollapse.setVisibility(View.GONE);
                finalHolder.linearLayoutTransferRx.setVisibility(View.GONE);
                finalHolder.linearLayoutNewRx.setVisibility(View.GONE);

                finalHolder.spinnerErrorLayout.setVisibility(View.GONE);
                finalHolder.spinnerLine.setBackground(finalHolder.spinnerErrorLayout.getResources().getDrawable(R.drawable.text_box_underline_grey));

                // A collapsed card hides its fields, so an invalid prescription is flagged on the
                // spinner row instead.
                if (nextFlag && !prescription.isValid()) {
                    showSpinnerErrorWhenCollapsed(finalHolder.spinnerLine, finalHolder.spinnerErrorLayout);
                }
            } else if (selectedOption.equals(AddPrescriptionDetailAction.TRANSFER.getRawValue()) && !prescription.getViewMode()) {

                finalHolder.downArrowExpand.setVisibility(View.GONE);
                finalHolder.upArrowForCollapse.setVisibility(View.VISIBLE);
                finalHolder.linearLayoutTransferRx.setVisibility(View.VISIBLE);
                finalHolder.linearLayoutNewRx.setVisibility(View.GONE);

                finalHolder.spinnerErrorLayout.setVisibility(View.GONE);
                finalHolder.spinnerLine.setBackground(finalHolder.spinnerErrorLayout.getResources().getDrawable(R.drawable.text_box_underline_grey));

            } else if (selectedOption.equals(AddPrescriptionDetailAction.TRANSFER.getRawValue()) && prescription.getViewMode()) {

                finalHolder.downArrowExpand.setVisibility(View.VISIBLE);
                finalHolder.upArrowForCollapse.setVisibility(View.GONE);
                finalHolder.linearLayoutTransferRx.setVisibility(View.GONE);
                finalHolder.linearLayoutNewRx.setVisibility(View.GONE);

                finalHolder.spinnerErrorLayout.setVisibility(View.GONE);
                finalHolder.spinnerLine.setBackground(finalHolder.spinnerErrorLayout.getResources().getDrawable(R.drawable.text_box_underline_grey));

                if (nextFlag && !prescription.isValid()) {
                    showSpinnerErrorWhenCollapsed(finalHolder.spinnerLine, finalHolder.spinnerErrorLayout);
                }
            } else {
                // Reached when the chosen text matches neither action's raw value; the card is
                // treated as having no action.
                finalHolder.downArrowExpand.setVisibility(View.GONE);
                finalHolder.upArrowForCollapse.setVisibility(View.GONE);
                finalHolder.linearLayoutNewRx.setVisibility(View.GONE);
                finalHolder.linearLayoutTransferRx.setVisibility(View.GONE);
                if (nextFlag) {
                    showSpinnerErrorWhenCollapsed(finalHolder.spinnerLine, finalHolder.spinnerErrorLayout);
                }
            }

            // As in getView, a lone card is forced open on its action's section, taking the action
            // reported before setActionByString below.
            if (count == 1 && prescription.isNewPrescription()) {

                finalHolder.linearLayoutNewRx.setVisibility(View.VISIBLE);
                finalHolder.linearLayoutTransferRx.setVisibility(View.GONE);

            } else if (count == 1 && prescription.isTransfer()) {

                finalHolder.linearLayoutTransferRx.setVisibility(View.VISIBLE);
                finalHolder.linearLayoutNewRx.setVisibility(View.GONE);

            }

            // The action is stored from the chosen text, and the spinner is then moved to the
            // saved index so its display matches the popup choice.
            prescription.setActionByString(selectedOption);
            finalHolder.spinner.setSelection(prescription.getSafeSpinnerSelectPos());
        }
        // The popup closes after any selection, including the placeholder.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Row-level cache of the views found in the inflated layout plus the row's list position;
     * handleOptionSelected uses it to change one card without a full redraw.
     */
    private class ViewHolder {

        /**
         * The frame surrounding the spinner; it receives taps and sets the popup's width and
         * anchor.
         */
        private FrameLayout spinnerFrameLayout;
        /**
         * Underline under the spinner, switched between red and grey drawables to show or clear
         * the action error.
         */
        private View spinnerLine;
        private PharmacyErrorLayout spinnerErrorLayout;
        private Spinner spinner;

        private CardView totalPrescription;

        private LinearLayout linearLayoutNewRx;
        private LinearLayout linearLayoutTransferRx;

        private RelativeLayout relativeLayoutRemove;

        private ImageView upArrowForCollapse;
        private ImageView downArrowExpand;
        private TextView removePrescription;

        private EditText newRxMedicationName;
        private PharmacyErrorLayout newRxMedNameErrorLayout;

        private EditText newRxPrescriberName;
        private PharmacyErrorLayout newRxPrescriberErrorLayout;

        private EditText newRxPrescriberPhoneNumber;
        private PharmacyErrorLayout newRxPrescriberPhoneNumErrorLayout;

        private EditText transferRxMedicationName;
        private PharmacyErrorLayout transferMedNameErrorLayout;

        private EditText transferRxPrescriptionNumber;
        private PharmacyErrorLayout transferRxPrescriptionNumberErrorLayout;

        private EditText transferRxPharmacyName;
        private PharmacyErrorLayout transferRxPharmacyNameErrorLayout;

        private EditText transferRxPharmacyPhoneNumber;
        private PharmacyErrorLayout transferRxPharmacyPhoneErrorLayout;

        private AdvancedCheckBox transferOrderCheckBox;


        /**
         * List index this row was bound for, used by watchers and the checkbox to look up the
         * prescription to update.
         */
        private int position;
    }

    /**
     * Marks the action row as in error: red underline and a visible error message.
     */
    private void showSpinnerErrorWhenCollapsed(View spinnerLine, PharmacyErrorLayout spinnerErrorLayout) {

        spinnerLine.setBackground(spinnerErrorLayout.getResources().getDrawable(R.drawable.text_box_underline_red));
        spinnerErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the action-row error: grey underline and hidden error message; used whenever a card's
     * fields are shown.
     */
    private void hideSpinnerErrorWhenExpanded(View spinnerLine, PharmacyErrorLayout spinnerErrorLayout) {

        spinnerLine.setBackground(spinnerErrorLayout.getResources().getDrawable(R.drawable.text_box_underline_grey));
        spinnerErrorLayout.setVisibility(View.GONE);
    }

    /**
     * Paints an already computed verdict onto one field: false gives a red underline, an empty
     * hint and a visible error; true hides the error, restores the "required" hint and the grey
     * underline.
     */
    private void showFieldErrors(EditText editText, PharmacyErrorLayout errorLayout, boolean flag, Context context) {
        if (!flag) {
            editText.setBackground(errorLayout.getResources().getDrawable(R.drawable.text_box_underline_red));
            editText.setHint("");
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setVisibility(View.GONE);
            // A null tint mode removes any background tint blending mode before the grey underline
            // is set.
            editText.setBackgroundTintMode(null);
            editText.setHint(context.getResources().getString(R.string.pharmacy_add_prescription_required));
            editText.setBackground(errorLayout.getResources().getDrawable(R.drawable.text_box_underline_grey));
        }
    }

    /**
     * Checks the field's current text against the given pattern and paints the result the same way
     * as showFieldErrors, returning the verdict so the calling watcher knows whether to turn on
     * nextFlag and flag the field.
     */
    private boolean validateCurrField(EditText editText, PharmacyErrorLayout errorLayout, String pattern, Context context) {
        String editTextStatus = editText.getText().toString();

        // Both branches run the same check and painting; the first takes mobileNumPattern, which
        // is the pattern passed in whenever this branch is taken.
        if (pattern.equalsIgnoreCase(mobileNumPattern)) {
            if (!CommonUtil.isPrescriptionInfoValid(editTextStatus, mobileNumPattern)) {
                editText.setBackground(errorLayout.getResources().getDrawable(R.drawable.text_box_underline_red));
                editText.setHint("");
                errorLayout.setVisibility(View.VISIBLE);

                return false;
            } else {
                errorLayout.setVisibility(View.GONE);
                editText.setBackgroundTintMode(null);
                editText.setHint(context.getResources().getString(R.string.pharmacy_add_prescription_required));
                editText.setBackground(errorLayout.getResources().getDrawable(R.drawable.text_box_underline_grey));

                return true;
            }
        } else {
            if (!CommonUtil.isPrescriptionInfoValid(editTextStatus, pattern)) {
                editText.setBackground(errorLayout.getResources().getDrawable(R.drawable.text_box_underline_red));
                editText.setHint("");
                errorLayout.setVisibility(View.VISIBLE);

                return false;
            } else {
                errorLayout.setVisibility(View.GONE);
                editText.setBackgroundTintMode(null);
                editText.setHint(context.getResources().getString(R.string.pharmacy_add_prescription_required));
                editText.setBackground(errorLayout.getResources().getDrawable(R.drawable.text_box_underline_grey));

                return true;
            }
        }
    }

}
