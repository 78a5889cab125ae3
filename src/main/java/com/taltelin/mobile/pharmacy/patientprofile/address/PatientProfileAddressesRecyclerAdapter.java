/*
 * Binds each PPSRXAddress to one row showing its label, formatted street line, city/state/zip and
 * an accessibility description. Tapping a row shows a message if the address is read-only.
 * Otherwise it starts the edit-address activity with the row position and the patient profile
 * cache currently in use. The list is held by reference, so when the fragment calls
 * notifyDataSetChanged, changes made inside that list are shown.
 */
package com.taltelin.mobile.pharmacy.patientprofile.address;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.app.FormatUtil;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;
import java.util.List;

public class PatientProfileAddressesRecyclerAdapter extends RecyclerView.Adapter<PatientProfileAddressesRecyclerViewHolder> {

	private static final String LOG_TAG = "PatientProfileAddressesRecyclerAdapter";

	private Context myContext;

	/**
	 * The constructor replaces this initial empty list and may set it to null, which is why
	 * getItemCount checks for null.
	 */
	private List<PPSRXAddress> addressesToDisplay = new ArrayList<PPSRXAddress>();

	private PharmacyUserRepo pharmacyUserRepo;

	/**
	 * Constructor
	 */
	public PatientProfileAddressesRecyclerAdapter(Context context, List<PPSRXAddress> addresses, PharmacyUserRepo pharmacyUserRepo) {
		Log.v(LOG_TAG, "constructor invoked");

		myContext = context;
		addressesToDisplay = addresses;
		this.pharmacyUserRepo = pharmacyUserRepo;
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so onBindViewHolder is never called for it.
		return addressesToDisplay == null ? 0 : addressesToDisplay.size();
	}

	@Override
	public PatientProfileAddressesRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Log.v(LOG_TAG, "onCreateViewHolder invoked");

		// attachToRoot is false, as RecyclerView attaches item views itself.
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.pharmacy_patient_profile_address_row, parent, false);

		return new PatientProfileAddressesRecyclerViewHolder(v);
	}

	@Override
	public void onBindViewHolder(PatientProfileAddressesRecyclerViewHolder holder, final int position) {
		Log.v(LOG_TAG, "onBindViewHolder invoked with position:" + position);

		// position is final so the click listener can capture it. It is the list index that the
		// edit activity receives.
		final PPSRXAddress address = addressesToDisplay.get(position);

		holder.addressLabelTextView.setText(address.getLabel());
		holder.addressLine1TextView.setText(address.getAddressDetails().formatAddress());
		holder.cityStateZipTextView.setText(address.getAddressDetails().formatCityStateZip());

		// The suffix is appended to the formatted address, giving "<formatted address>. button .
		// Open to edit." as the row's spoken description.
		String cd = FormatUtil.formatPpsrxAddressForAccessibility(address);
		cd += ". button . Open to edit.";
		holder.entireLayoutView.setContentDescription(cd);

		holder.entireLayoutView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The try/finally ensures Callback.onClick_EXIT runs even if displayMessage or
				// startActivity throws.
				Callback.onClick_ENTER(v);
				try {
					Log.v(LOG_TAG, "entireLayoutView.onClick invoked");

					// Read-only addresses never open the edit screen. The user only sees a
					// message.
					if (address.getReadOnly()) {
						GUIUtil.displayMessage(v.getContext(), R.string.pharmacy_profile_address_can_not_be_edited_text);
					} else {
						// Launch the PatientProfileEditAddressActivity
						Intent patientProfileEditAddressActivityIntent = PatientProfileEditAddressActivity.buildIntent(v.getContext(), position, pharmacyUserRepo.getPatientProfileCacheBeingUsed());

						// The intent is built with the position and the profile cache as they are
						// at tap time, not at bind time.
						v.getContext().startActivity(patientProfileEditAddressActivityIntent);
					}
				} finally {
					Callback.onClick_EXIT();
				}
			}
		});
	}
}
