/*
 * Looks up the views of one notification row once, when the holder is created, so the adapter can
 * fill them on each bind without searching again.
 */
package com.taltelin.mobile.pharmacy.patientnotifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;

/**
 * Holds the views of a single patient notification row.
 */
public class PatientNotificationsRecyclerViewHolder extends RecyclerView.ViewHolder {
	
    /**
     * Header container that is shown only on the first row of each patient's group.
     */
    public LinearLayout patientNameHeaderView;
	public TextView patientNameView;
	public ImageView notificationImageView;
	public TextView prescriptionTextView;
	/**
	 * Link text that is shown only when the item has a URL.
	 */
	public TextView shippedTextView;
	
    public PatientNotificationsRecyclerViewHolder(View itemView) {
        super(itemView);
        
        // The casts assume the row layout gives these ids the matching view types. A different
        // type throws ClassCastException here.
        patientNameHeaderView = (LinearLayout) itemView.findViewById(R.id.pharmacyNotificationPatientNameHeaderId);
        patientNameView = (TextView) itemView.findViewById(R.id.pharmacyNotificationPatientNameId);
        notificationImageView = (ImageView) itemView.findViewById(R.id.pharmacyNotificationImageId);
        prescriptionTextView = (TextView) itemView.findViewById(R.id.patientNotificationPrescriptionTextId);
        shippedTextView = (TextView) itemView.findViewById(R.id.patientNotificationPrescriptionShippedId);
    }
}
