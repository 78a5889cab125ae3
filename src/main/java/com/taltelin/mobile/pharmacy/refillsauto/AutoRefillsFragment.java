package com.taltelin.mobile.pharmacy.refillsauto;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the patients and auto refills that {@link AutoRefillsActivity} hands it, and the patient
 * currently selected among them (the first one until another is chosen).
 */
public class AutoRefillsFragment extends Fragment {

	/**
	 * What the fragment tells its activity when a patient is picked or asks to enroll.
	 */
	public interface AutoRefillsFragmentHost {
		void onPatientSelected(PatientProfile profile);

		void onPatientEnrollSelected(PatientProfile patientProfile);
	}

	private AutoRefillsFragmentHost host;

	private List<PatientProfile> patients = new ArrayList<>();

	private PatientProfile selectedPatient;

	private List<PrescriptionRefill> refills = new ArrayList<>();

	private boolean enrolledInAutoRefill;

	public static AutoRefillsFragment buildAutoRefillsFragment() {
		return new AutoRefillsFragment();
	}

	public void setHost(AutoRefillsFragmentHost host) {
		this.host = host;
	}

	public void setPatientFilterList(List<PatientProfile> profileList) {
		patients = profileList;
		selectedPatient = profileList.isEmpty() ? null : profileList.get(0);
	}

	public PatientProfile getSelectedPatient() {
		return selectedPatient;
	}

	public void setAutoRefillData(List<PrescriptionRefill> refills) {
		this.refills = refills;
	}

	public List<PrescriptionRefill> getRefills() {
		return refills;
	}

	public void showDataPerIfEnrolledInAutoRefill(Context context, boolean enrolledInAutoRefill) {
		this.enrolledInAutoRefill = enrolledInAutoRefill;
	}
}
