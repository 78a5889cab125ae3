/*
 * Holds the name, gender and date-of-birth text views of the patient header row, found by the same
 * IDs the fragment's empty view uses for those three fields.
 */
package com.taltelin.mobile.pharmacy.newprescriptionhistory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;

public class NewPrescriptionHistoryPatientHeaderViewHolder extends RecyclerView.ViewHolder {

    // widgets
    public TextView patientName;
    public TextView gender;
    public TextView dob;

    public NewPrescriptionHistoryPatientHeaderViewHolder(View itemView) {
        super(itemView);

        patientName = itemView.findViewById(R.id.patientNameId);
        gender = itemView.findViewById(R.id.genderId);
        dob = itemView.findViewById(R.id.dobId);

    }
}
