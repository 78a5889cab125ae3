/*
 * Holds the widgets of a header row in the prescription history list, looked up once from the row
 * view so binding code can reach them without repeated findViewById calls. The row carries two
 * header blocks, each with a container and a title, and the first also has a subtext line. A
 * separate sub-header container serves the past-data case.
 */
package com.taltelin.mobile.pharmacy.newprescriptionhistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;

public class NewPrescriptionHistoryHeaderViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout pharmacyHeader1;
    public TextView pharmacyHeader1Text;
    public TextView pharmacyHeader1SubText;

    public LinearLayout pharmacySubHeaderPastDataExists;

    public LinearLayout pharmacyHeader2;
    public TextView pharmacyHeader2Text;

    public NewPrescriptionHistoryHeaderViewHolder(View itemView) {
        super(itemView);

        pharmacyHeader1 = itemView.findViewById(R.id.pharmacyHeader1Id);
        pharmacyHeader1Text = itemView.findViewById(R.id.pharmacyHeader1TextId);
        pharmacyHeader1SubText = itemView.findViewById(R.id.pharmacyHeader1SubTextId);
        pharmacySubHeaderPastDataExists = itemView.findViewById(R.id.pharmacySubHeaderPastDataExistsId);
        pharmacyHeader2 = itemView.findViewById(R.id.pharmacyHeader2Id);
        pharmacyHeader2Text = itemView.findViewById(R.id.pharmacyHeader2TextId);

    }

}
