/*
 * Holds the patients, the selected patient, that patient's refills and the enrollment flag in
 * fields that the host activity sets through public setters. Each field is mirrored into its views
 * by a bind method. The setters may run before or after onCreateView: each bind method returns
 * early while its views are still null, and onCreateView calls all three once the views exist. The
 * spinner and the enroll button report back only through the host, which then supplies new refills
 * and the enrollment flag.
 */
package com.taltelin.mobile.pharmacy.refillsauto;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;
import com.taltelin.mobile.pharmacy.refillsauto.adapter.AutoRefillsListViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the patients that {@link AutoRefillsActivity} hands it, the one selected (the first one
 * until another is chosen) and, when that patient is enrolled in auto refill, their prescriptions
 * with a switch each; else the patient is offered the enrollment.
 */
public class AutoRefillsFragment extends AbstractFragment {

	/**
	 * What the fragment tells its activity when a patient is picked or asks to enroll.
	 */
	public interface AutoRefillsFragmentHost {
		void onPatientSelected(PatientProfile profile);

		void onPatientEnrollSelected(PatientProfile patientProfile);
	}

	/**
	 * Set through setHost; while it is null, patient picks and enrollment taps are dropped instead
	 * of reported.
	 */
	private AutoRefillsFragmentHost host;

	private List<PatientProfile> patients = new ArrayList<>();

	/**
	 * Compared by identity with spinner picks, so it must be one of the objects in patients for a
	 * repeated pick to be ignored.
	 */
	private PatientProfile selectedPatient;

	private List<PrescriptionRefill> refills = new ArrayList<>();

	/** Null until the activity knows whether the selected patient is enrolled. */
	private Boolean enrolledInAutoRefill;

	private Spinner patientSpinner;
	private View enrolledLayout;
	private View notEnrolledLayout;
	private TextView availablePrescriptions;
	private ListView refillsList;

	public static AutoRefillsFragment buildAutoRefillsFragment() {
		return new AutoRefillsFragment();
	}

	public void setHost(AutoRefillsFragmentHost host) {
		this.host = host;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pharmacy_refills_auto_list, container, false);
		patientSpinner = view.findViewById(R.id.pharmacy_auto_refill_patient_spinner);
		enrolledLayout = view.findViewById(R.id.pharmacy_auto_refill_enrolled_layout_id);
		notEnrolledLayout = view.findViewById(R.id.pharmacy_auto_refill_not_enrolled_layout_id);
		availablePrescriptions = view.findViewById(R.id.pharmacy_auto_refill_available_prescriptions_id);
		refillsList = view.findViewById(R.id.pharmacy_auto_refill_list);
		// Does nothing when no patient is selected, as after an empty list was passed in.
		view.findViewById(R.id.pharmacy_auto_refill_enroll_button_id).setOnClickListener(v -> {
			if (host != null && selectedPatient != null) {
				host.onPatientEnrollSelected(selectedPatient);
			}
		});
		patientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
				PatientProfile patient = position < patients.size() ? patients.get(position) : null;
				// The spinner also reports the patient already shown; only a change reloads.
				if (patient != null && patient != selectedPatient) {
					selectedPatient = patient;
					if (host != null) {
						host.onPatientSelected(patient);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		bindPatients();
		bindRefills();
		bindEnrollment();
		return view;
	}

	@Override
	public void updateActionBar() {
		updateSupportActionBar(getString(R.string.pharmacy_auto_refills_title));
	}

	public void setPatientFilterList(List<PatientProfile> profileList) {
		patients = profileList;
		// Chooses the first patient without calling onPatientSelected. An empty list clears the
		// selection, so the enroll button then reports nothing.
		selectedPatient = profileList.isEmpty() ? null : profileList.get(0);
		bindPatients();
	}

	public PatientProfile getSelectedPatient() {
		return selectedPatient;
	}

	public void setAutoRefillData(List<PrescriptionRefill> refills) {
		this.refills = refills;
		bindRefills();
	}

	public List<PrescriptionRefill> getRefills() {
		return refills;
	}

	public void showDataPerIfEnrolledInAutoRefill(Context context, boolean enrolledInAutoRefill) {
		// Once this runs, the field is no longer null, so one of the two layouts shows from then
		// on; before that, neither does.
		this.enrolledInAutoRefill = enrolledInAutoRefill;
		bindEnrollment();
	}

	private void bindPatients() {
		if (patientSpinner == null) {
			return;
		}
		List<String> names = new ArrayList<>();
		for (PatientProfile patient : patients) {
			// Each label is the first and last name joined by one space, in the same order as
			// patients, so spinner positions index straight into that list.
			names.add(patient.getFirstName() + " " + patient.getLastName());
		}
		patientSpinner.setAdapter(new ArrayAdapter<>(requireContext(),
				R.layout.pharmacy_refills_patient_spinner_selected_item, names));
		if (!patients.isEmpty()) {
			// indexOf returns -1 when the selected patient is null or not in the list, and max
			// then falls back to row 0. For example, a selection at index 2 shows row 2.
			patientSpinner.setSelection(Math.max(0, patients.indexOf(selectedPatient)));
		}
	}

	private void bindRefills() {
		if (refillsList == null) {
			return;
		}
		AutoRefillsListViewAdapter adapter = new AutoRefillsListViewAdapter(requireContext(),
				R.layout.pharmacy_refills_list_item, refills);
		// The switches report to the activity only when it implements the toggle interface;
		// otherwise the adapter gets no toggle host.
		if (getActivity() instanceof AutoRefillsListViewAdapter.AutoRefillEnrollmentToggle) {
			adapter.setAutoRefillEnrollmentToggleHost(
					(AutoRefillsListViewAdapter.AutoRefillEnrollmentToggle) getActivity());
		}
		refillsList.setAdapter(adapter);
		// The plural form and the inserted number both come from the refill count. In English, 1
		// picks the singular form, and 3 picks the plural form with 3 inserted.
		availablePrescriptions.setText(getResources().getQuantityString(
				R.plurals.pharmacy_refills_auto_available_prescriptions, refills.size(), refills.size()));
	}

	private void bindEnrollment() {
		if (enrolledLayout == null) {
			return;
		}
		// While the flag is null, both layouts are gone. TRUE shows only the enrolled layout, and
		// FALSE shows only the enrollment offer.
		enrolledLayout.setVisibility(Boolean.TRUE.equals(enrolledInAutoRefill) ? View.VISIBLE : View.GONE);
		notEnrolledLayout.setVisibility(Boolean.FALSE.equals(enrolledInAutoRefill) ? View.VISIBLE : View.GONE);
	}
}
