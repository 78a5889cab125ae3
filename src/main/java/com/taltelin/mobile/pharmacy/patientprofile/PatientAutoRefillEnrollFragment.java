package com.taltelin.mobile.pharmacy.patientprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfileChangeTracker;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyDTO;
import com.taltelin.mobile.pharmacy.domain.ui.PickupLocationPresenter;
import com.taltelin.mobile.ui.util.GUIUtil;

/**
 * Enrolls a patient in auto refills: shows the patient, the pharmacy the auto refills will be
 * filled at (the patient's auto refill or home pharmacy, until another is chosen), and the terms,
 * which the patient accepts before enrolling.
 */
public class PatientAutoRefillEnrollFragment extends AbstractFragment {

	private static final String EXTRA_PATIENT_PROFILE = "EXTRA_PATIENT_PROFILE";
	private static final String EXTRA_SELECTED_PHARMACY = "EXTRA_SELECTED_PHARMACY";
	private static final String EXTRA_SELECTED_FACILITY_ID = "EXTRA_SELECTED_FACILITY_ID";
	private static final String EXTRA_HOME_FACILITY_ID = "EXTRA_HOME_FACILITY_ID";

	/**
	 * What the enrollment screen does for the fragment.
	 */
	public interface PatientAutoRefillEnrollFragmentHost {
		/**
		 * Enrolls the patient at the chosen pharmacy, saving the profile's changes first.
		 *
		 * @param homePhamacyFacilityId the patient's home pharmacy, or null when there is none
		 */
		void onPatientEnrollClick(PatientProfile patientProfile, PatientProfileChangeTracker changeTracker,
				String selectedFacilityId, String homePhamacyFacilityId);

		void onDisplayTermsAndConditionsClick();

		void reloadPatientProfile();
	}

	private PatientAutoRefillEnrollFragmentHost host;
	private PatientProfile patientProfile;
	private PickupLocationPresenter pickupLocationPresenter;
	private CheckBox termsAccepted;
	private PharmacyDTO selectedPharmacy;
	private String selectedFacilityId;
	private String homePharmacyFacilityId;

	public static PatientAutoRefillEnrollFragment buildFragment(PatientProfile patientProfile) {
		PatientAutoRefillEnrollFragment fragment = new PatientAutoRefillEnrollFragment();
		Bundle args = new Bundle();
		args.putParcelable(EXTRA_PATIENT_PROFILE, patientProfile);
		fragment.setArguments(args);
		return fragment;
	}

	public void setHost(PatientAutoRefillEnrollFragmentHost host) {
		this.host = host;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		patientProfile = getArguments().getParcelable(EXTRA_PATIENT_PROFILE);
		if (savedInstanceState != null) {
			selectedPharmacy = savedInstanceState.getParcelable(EXTRA_SELECTED_PHARMACY);
			selectedFacilityId = savedInstanceState.getString(EXTRA_SELECTED_FACILITY_ID);
			homePharmacyFacilityId = savedInstanceState.getString(EXTRA_HOME_FACILITY_ID);
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pharmacy_refills_auto_enroll_patient, container, false);
		TextView subheading = view.findViewById(R.id.patient_subheading_id);
		subheading.setText(getString(R.string.pharmacy_refills_auto_enroll_patient_subheading,
				patientProfile.getFirstName(), patientProfile.getLastName()));

		pickupLocationPresenter = new PickupLocationPresenter(view);
		if (getActivity() instanceof PickupLocationPresenter.PickupLocationPresenterHost) {
			pickupLocationPresenter.setHost((PickupLocationPresenter.PickupLocationPresenterHost) getActivity());
		}
		if (selectedPharmacy != null) {
			pickupLocationPresenter.displayPickupLocation(selectedPharmacy);
		} else {
			pickupLocationPresenter.displaySelectionNewLocation();
		}
		pickupLocationPresenter.hidePickupLocationMessage();

		termsAccepted = view.findViewById(R.id.pharmacy_auto_refill_enroll_terms_accept);
		view.findViewById(R.id.pharmacy_auto_refill_enroll_terms_text_id)
				.setOnClickListener(v -> host.onDisplayTermsAndConditionsClick());
		view.findViewById(R.id.pharmacy_auto_refill_enroll_button_id).setOnClickListener(v -> enroll());
		return view;
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(EXTRA_SELECTED_PHARMACY, selectedPharmacy);
		outState.putString(EXTRA_SELECTED_FACILITY_ID, selectedFacilityId);
		outState.putString(EXTRA_HOME_FACILITY_ID, homePharmacyFacilityId);
	}

	@Override
	public void updateActionBar() {
		updateSupportActionBar(getString(R.string.pharmacy_refills_auto_enroll_actionbar_title));
	}

	/**
	 * Enrolls once a pharmacy is chosen and the terms accepted; otherwise says which is missing.
	 */
	private void enroll() {
		if (selectedFacilityId == null) {
			GUIUtil.displayMessage(getActivity(), R.string.pharmacy_refills_auto_enroll_choose_pharmacy);
		} else if (!termsAccepted.isChecked()) {
			GUIUtil.displayMessage(getActivity(), R.string.pharmacy_refills_auto_enroll_accept_terms);
		} else if (host != null) {
			host.onPatientEnrollClick(patientProfile, new PatientProfileChangeTracker(patientProfile),
					selectedFacilityId, homePharmacyFacilityId);
		}
	}

	/**
	 * The pharmacy the shopper chose to have the auto refills filled at.
	 */
	public void setPickupLocation(PharmacyDTO pharmacy, String facilityId) {
		selectedPharmacy = pharmacy;
		selectedFacilityId = facilityId;
		pickupLocationPresenter.displayPickupLocation(pharmacy);
		pickupLocationPresenter.hidePickupLocationMessage();
	}

	/**
	 * The pharmacy the patient's auto refills are already filled at, beside their home pharmacy.
	 */
	public void setPickupLocation(PharmacyDTO homePharmacy, PharmacyDTO autoRefillPharmacy, String facilityId) {
		if (homePharmacy != null) {
			homePharmacyFacilityId = homePharmacy.getFacilityId();
		}
		setPickupLocation(autoRefillPharmacy, facilityId);
	}

	/**
	 * The patient's home pharmacy, suggested for the auto refills until another is chosen.
	 */
	public void setHomePharmacy(PharmacyDTO homePharmacy) {
		homePharmacyFacilityId = homePharmacy.getFacilityId();
		setPickupLocation(homePharmacy, homePharmacyFacilityId);
		pickupLocationPresenter.showPickupLocationMessage();
	}
}
