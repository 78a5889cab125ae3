/*
 * Holds the widgets of one prescription row, found once in the constructor from the row view and
 * kept as public fields for binding.
 */
package com.taltelin.mobile.pharmacy.newprescriptionhistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;

/**
 * Represents a view for a single {@link com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriptionHistory}.
 */
public class NewPrescriptionHistoryViewHolder extends RecyclerView.ViewHolder {
    // widgets
    public LinearLayout pharmacyDetail;
    public LinearLayout touchpointPrescriptionNumberPrescriptionName;
    public TextView prescriptionName;
    public TextView prescriptionNumber;
    public TextView prescriberName;
    public TextView prescriptionDate;
    public TextView prescriptionPrice;
    public View prescriptionEndingDivider;


    public NewPrescriptionHistoryViewHolder(View itemView) {
        super(itemView);

        pharmacyDetail = itemView.findViewById(R.id.pharmacyDetailId);
        // This container holds the status, tracking or phone line, so a tap on it runs that line's action.
        touchpointPrescriptionNumberPrescriptionName = itemView.findViewById(R.id.touchpoint_prescription_number_prescription_name);
        prescriptionName = itemView.findViewById(R.id.textview_pharmacy_prescription_name);
        prescriptionNumber = itemView.findViewById(R.id.textview_pharmacy_prescription_number);
        prescriberName = itemView.findViewById(R.id.textview_pharmacy_prescriber_name);
        // prescriptionDate is bound to the last-refilled-date view, and prescriptionPrice to the
        // refill-price view on the next line.
        prescriptionDate = itemView.findViewById(R.id.textview_pharmacy_last_refilled_date);
        prescriptionPrice = itemView.findViewById(R.id.textview_pharmacy_refill_price);
        // The ending divider is held as a plain View, so only View calls such as visibility
        // changes are available on it.
        prescriptionEndingDivider = itemView.findViewById(R.id.textview_pharmacy_ending_divider);

    }

}
