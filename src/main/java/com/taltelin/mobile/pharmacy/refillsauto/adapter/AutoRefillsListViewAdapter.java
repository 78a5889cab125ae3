/*
 * Turns the shared refill cell into an auto-refill row that shows the prescription details and an
 * enrollment switch, with no cart image, price or section header. getView takes the cell from the
 * base adapter, hides those views, adds the switch layout if the cell lacks it, then binds the
 * text, the message panel and the switch. The switch's listener is removed while its state is
 * restored and added again afterwards. A user toggle updates the prescription's pending
 * enrollment, may add an alert message and refresh the list, and then reports the change to the
 * registered host.
 */
package com.taltelin.mobile.pharmacy.refillsauto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.domain.easyfill.HumanReadableMessage;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;
import com.taltelin.mobile.pharmacy.domain.ui.PrescriptionMessagesView;
import com.taltelin.mobile.pharmacy.refillslist.adapter.BaseRefillsListViewAdpater;
import com.taltelin.mobile.ui.util.AccessibilityUtil;
import com.taltelin.mobile.util.app.FormatUtil;

import java.util.List;

/**
 * Adapter for the auto refill list view, extends BaseRefillsListViewAdpater
 */
public class AutoRefillsListViewAdapter extends BaseRefillsListViewAdpater implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Receives the adapter's whole prescription list together with the one prescription whose
     * switch changed and its new checked state.
     */
    public interface AutoRefillEnrollmentToggle
    {
        void onAutoRefillToggleChanged(List<PrescriptionRefill> prescriptionList, PrescriptionRefill updatedPrescription, boolean autoRefill);
    }

    /**
     * May stay null, in which case toggles still update the prescription but nothing outside the
     * adapter is told.
     */
    private AutoRefillEnrollmentToggle toggleHost;

    public void setAutoRefillEnrollmentToggleHost(AutoRefillEnrollmentToggle toggleHost) {
        this.toggleHost = toggleHost;
    }

    /**
     * The same list handed to the base adapter, kept so the host callback receives it.
     */
    private List<PrescriptionRefill> prescriptionList;

    /**
     * AutoRefillsListViewAdapter constructor
     */
    public AutoRefillsListViewAdapter(Context context, int resourceId,
                                      List<PrescriptionRefill> prescriptionRefills)
    {
        super(context, resourceId, prescriptionRefills);

        this.prescriptionList = prescriptionRefills;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent)
    {
        View cell = super.getView(position, convertView, parent);

        hideUnusedViews();
        // Must run before setCellData, because setAutoRefillSwitch looks the switch up inside this
        // cell and would get null if it had not been added yet.
        addSwitchLayout(cell, parent);
        setCellData(cell, getItem(position), position);

        return cell;
    }

    private void hideUnusedViews()
    {
        hideCellHeader();
        addToCartImage.setVisibility(View.GONE);
        refillPrice.setVisibility(View.GONE);
    }

    private void hideCellHeader() {
        prescriptionSectionHeaderLayout.setVisibility(View.GONE);
    }

    private void addSwitchLayout(View cell, ViewGroup parent) {
        // A recycled convertView already holds the switch from an earlier pass, so the layout is
        // added only when the lookup fails; this keeps each cell to a single switch.
        CompoundButton autoRefillToggle = cell.findViewById(R.id.pharmacy_enable_auto_refill_switch);
        if (autoRefillToggle == null) {
            View switchLayout = inflateSwitch(parent);
            LinearLayout refillDataLayout = (LinearLayout) cell.findViewById(R.id.layout_pharmacy_refill_data);
            refillDataLayout.addView(switchLayout);
        }
    }

    private View inflateSwitch(ViewGroup parent) {
        // Inflated without attaching so the parent only supplies layout parameters; the caller
        // adds the view to the refill data layout itself.
        return LayoutInflater
                .from(getContext())
                .inflate(R.layout.pharmacy_refills_auto_enablerefill, parent, false);
    }

    private void setCellData(View cell, PrescriptionRefill prescriptionRefill, int position) {
        setDataSection(prescriptionRefill);
        setPrescriptionMessages(prescriptionRefill);
        setAutoRefillSwitch(cell, prescriptionRefill, position);
    }

    @Override
    protected void setDataSection(PrescriptionRefill prescriptionRefill) {
        prescriptionName.setText(prescriptionRefill.getDrugName());
        prescriptionNumber.setText("Rx: " + prescriptionRefill.getPrescriptionNumber());
        lastRefillDate.setText("Last Filled: " + prescriptionRefill.getLastFilledDateString());
        // The row's spoken text is set on the switch or on its accessibility view instead, so the
        // data section is hidden from accessibility to avoid reading it twice.
        ViewCompat.setImportantForAccessibility(refillData, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Builds the row's spoken description in a fixed order: drug name and status, number, last
     * filled date, whether enrollment can change, then each message. For one message of type
     * "alert" with text X, the tail is the common alert string followed by ". X. ". Messages of
     * any other type, and a null message list, add nothing.
     */
    private String setAdaRowData(PrescriptionRefill prescriptionRefill){

        StringBuilder adaStringRowData = new StringBuilder();
        adaStringRowData.append(prescriptionRefill.getDrugName() + " " + prescriptionRefill.getDisplayableRefillStatus()
                + ". ");
        adaStringRowData.append("Prescription number " +
                FormatUtil.formatNumberForAccessibility(prescriptionRefill.getPrescriptionNumber()) + ". ");
        adaStringRowData.append("Last filled " +
                prescriptionRefill.getLastFilledAccessibleDateString() + ". ");

        // Uses the same test as setAutoRefillSwitchEnabled, so the "cannot be changed" text goes
        // with the rows whose switch is hidden.
        if(prescriptionRefill.isAutoRefillSuspended() || prescriptionRefill.isOverdue())
        {
            adaStringRowData.append(refillPrice.getResources().getString(R.string.ada_pharmacy_auto_refill_cannot_be_changed));
        }
        else
        {
            adaStringRowData.append(refillPrice.getResources().getString(R.string.ada_pharmacy_auto_refill_can_be_changed));
        }

        if (prescriptionRefill.getHumanReadableMessagesForAutoRefill() != null &&
                prescriptionRefill.getHumanReadableMessagesForAutoRefill().size() > 0)
        {
            for (HumanReadableMessage hrm : prescriptionRefill.getHumanReadableMessagesForAutoRefill())
            {
                String alertType = hrm.getAlertType();

                if (alertType.equalsIgnoreCase("alert") ||
                        alertType.equalsIgnoreCase("error"))
                {
                    if (alertType.equalsIgnoreCase("alert"))
                    {
                        adaStringRowData.append(refillPrice.getResources().getString(R.string.ada_common_alert));
                    }
                    else
                    {
                        adaStringRowData.append(refillPrice.getResources().getString(R.string.ada_common_error));
                    }
                    adaStringRowData.append(". " +hrm.getMessageText()+ ". ");
                }
            }
        }
        return adaStringRowData.toString();
    }

    /**
     * The message panel is shown only when there is exactly one auto-refill message; with none or
     * with several it is hidden.
     */
    private void setPrescriptionMessages(PrescriptionRefill prescriptionRefill) {
        List<HumanReadableMessage> humanReadableMessages = prescriptionRefill.getHumanReadableMessagesForAutoRefill();

        if (humanReadableMessages.size() == 1) {
            layoutPrescriptionMessages.setVisibility(View.VISIBLE);
            new PrescriptionMessagesView(layoutPrescriptionMessages).
                    bindAutoRefillErrorPrescriptionMessages(humanReadableMessages);
        }
        else
        {
            layoutPrescriptionMessages.setVisibility(View.GONE);
        }

    }

    private void setAutoRefillSwitch(View cell, PrescriptionRefill prescriptionRefill, int position) {
        CompoundButton autoRefillToggle = cell.findViewById(R.id.pharmacy_enable_auto_refill_switch);
        // Clearing the listener first means setChecked below, which restores the state for a
        // possibly recycled cell, does not run onCheckedChanged and alter the prescription.
        autoRefillToggle.setOnCheckedChangeListener(null);

        setAutoRefillSwitchEnabled(cell, autoRefillToggle, prescriptionRefill, position);
        setAutoRefillSwitchStatus(autoRefillToggle, prescriptionRefill);
        autoRefillToggle.setOnCheckedChangeListener(this);
    }

    private void setAutoRefillSwitchEnabled(View cell, CompoundButton autoRefillToggle,
                                            PrescriptionRefill prescriptionRefill, int position)
    {
        // The position is stored as the tag so onCheckedChanged can find the prescription again
        // from the switch alone.
        autoRefillToggle.setTag(position);
        boolean autoRefillSuspended = prescriptionRefill.isAutoRefillSuspended();
        boolean overdue = prescriptionRefill.isOverdue();
        String adaRowData = setAdaRowData(prescriptionRefill);
        View autoRefillAda = cell.findViewById(R.id.pharmacy_enable_auto_refill_ada);
        autoRefillAda.setFocusable(true);


        // Show either the switch or the accessibility view
        if (autoRefillSuspended || overdue)
        {
            autoRefillToggle.setVisibility(View.GONE);
            autoRefillAda.setVisibility(View.VISIBLE);
        }
        else
        {
            autoRefillToggle.setVisibility(View.VISIBLE);
            autoRefillAda.setVisibility(View.GONE);
        }
        // Both views get the same description, so whichever one is visible announces the full row.
        autoRefillAda.setContentDescription(adaRowData);
        autoRefillToggle.setContentDescription(adaRowData);
    }

    private void setAutoRefillSwitchStatus(CompoundButton autoRefillToggle, PrescriptionRefill prescriptionRefill)
    {
        // A dirty prescription has a pending change, so the new value is shown; only "Y" checks
        // the switch, and any other value leaves it unchecked.
        if (prescriptionRefill.isDirty())
        {
            autoRefillToggle.setChecked(prescriptionRefill.getNewEnrolledForAutoRefill().equals("Y"));
        }
        else {
            autoRefillToggle.setChecked(prescriptionRefill.getEnrolledForAutoRefill().equals("Y"));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The tag holds the Integer set during binding; it is turned into a string and parsed back
        // to an index.
        PrescriptionRefill prescription = getItem(Integer.parseInt(buttonView.getTag().toString()));
        if(!isChecked)
        {
            AccessibilityUtil.announcement(buttonView, buttonView.getContext().getString(R.string.ada_pharmacy_auto_refill_disabled));
            // When the auto refill in progress prescription gets disabled, it should show an alert message stating the disablement.
            if (prescription.isAutoRefillInprogress()) {
                prescription.addAutoRefillInprogressAlertMessage();
                // Rebinds every row so the alert message just added appears in this row's message
                // panel.
                notifyDataSetChanged();
            }
        }
        else
        {
            AccessibilityUtil.announcement(buttonView, buttonView.getContext().getString(R.string.ada_pharmacy_auto_refill_enabled));
        }
        // Updates the model before notifying the host, so the prescription the host receives
        // already carries the toggled state.
        setEnrollmentStatus(isChecked, prescription);
        notifyRefillChanged(prescription, isChecked);
    }

    private void setEnrollmentStatus(boolean isChecked, PrescriptionRefill prescription)
    {
        // If a change is already pending, a further toggle calls resetEnrollmentForAutoRefill
        // instead of writing a new value. For example, a stored "N" checked once becomes new "Y"
        // and dirty; unchecking it then resets the enrollment rather than setting "N".
        if(prescription.isDirty())
        {
            prescription.resetEnrollmentForAutoRefill();
        }
        else
        {
            setModifiedEnrollmentStatus(isChecked, prescription);
        }
    }

    private void setModifiedEnrollmentStatus(boolean isChecked, PrescriptionRefill prescription) {
        if(isChecked)
        {
            prescription.setNewEnrolledForAutoRefill("Y");
        }
        else
        {
            prescription.setNewEnrolledForAutoRefill("N");
        }
    }

    private void notifyRefillChanged(PrescriptionRefill prescription, boolean isChecked)
    {
        // No callback is made until setAutoRefillEnrollmentToggleHost has been called with a host.
        if (null != toggleHost)
        {
            toggleHost.onAutoRefillToggleChanged(prescriptionList, prescription, isChecked);
        }
    }
}
