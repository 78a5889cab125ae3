/*
 * Looks up the four views of one address row once, so the adapter can fill them on each bind
 * without searching again.
 */
package com.taltelin.mobile.pharmacy.patientprofile.address;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;

public class PatientProfileAddressesRecyclerViewHolder extends RecyclerView.ViewHolder {

	public RelativeLayout entireLayoutView;

	public TextView addressLabelTextView;
	public TextView addressLine1TextView;
	public TextView cityStateZipTextView;

	/**
	 * Constructor for this view holder
	 * @param itemView the address row view
	 */
	public PatientProfileAddressesRecyclerViewHolder(View itemView) {
		super(itemView);

		// These ids must exist in pharmacy_patient_profile_address_row, the layout the adapter
		// inflates, or the fields stay null.
		entireLayoutView = itemView.findViewById(R.id.layoutId);
		addressLabelTextView = itemView.findViewById(R.id.addressLabelId);
		addressLine1TextView = itemView.findViewById(R.id.addressLine1Id);
		cityStateZipTextView = itemView.findViewById(R.id.cityStateZipId);
	}
}
