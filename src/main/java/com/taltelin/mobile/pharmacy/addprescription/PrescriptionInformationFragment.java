/*
 * Shows an editable list of prescription entries, checks them, and then opens the pick-up step.
 * onCreate either restores the model from saved state or takes it from the arguments and adds a
 * blank entry. It then sends a continue analytics scenario and, for signed-in retail patients who
 * are not guests, starts a service to load recent stores. The result of that service comes back
 * through onReceiveResult. A list footer holds the add-another and next buttons, which onStart
 * wires up. The showError and addAnotherPres flags are shared by those click handlers, the adapter
 * and saved state.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.analytics.events.pharmacy.addprescription.PharmacyAddScriptAnalytics;
import com.taltelin.mobile.analytics.events.transforms.AnalyticsPharmacyTransformsKt;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAScriptContinueScenario;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.addprescription.adapter.PrescriptionInformationOptionsAdapter;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.addprescription.OrderType;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.RecentStores;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.pharmacy.service.is.PatientRecentPharmaciesIntentService;
import com.taltelin.mobile.service.DetachableResultsReceiver;
import com.taltelin.mobile.ui.dialog.AlertDialogFragment;
import com.taltelin.mobile.ui.util.GUIUtil;

import java.util.List;

import javax.inject.Inject;

public class PrescriptionInformationFragment extends AbstractFragment
	implements DetachableResultsReceiver.Receiver {

	/**
	 * Bundle keys for the flags written in onSaveInstanceState and read back in onCreate.
	 */
	public static final String SHOW_ERROR_ON_ROTATE = "showError";
	public static final String ADD_ANOTHER_RX = "addAnotherRx";
	/**
	 * Sent only as a value in the error analytics scenario when loading recent stores fails.
	 */
	private static final String RECENT_STORE_API_ENDPOINT = "mobilepharmacy/recentstores/";
	@Inject
	AnalyticsManager analyticsManager;
	/**
	 * May stay null if the layout has no such list, so every use below checks for null first.
	 */
	@Nullable
	ListView pharmacyAddTransferPrescriptionListView;
	Button pharmacyAddTransferAddAnotherPrescription;
	Button pharmacyAddTransferNextButton;
	AddPrescriptionModel model;
	PrescriptionInformationOptionsAdapter adapter;
	private DetachableResultsReceiver resultsReceiver;

	/**
	 * Set to the current list size at the start of each button click, so this starting value of 1
	 * is never read.
	 */
	private int count = 1;
	boolean showError = false;
	boolean addAnotherPres = true;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// State is restored only when the model key is present; otherwise the fragment starts
		// fresh from its arguments.
		if (savedInstanceState != null
			&& savedInstanceState.containsKey("rx.add.prescription.model")) {
			showError = savedInstanceState.getBoolean(SHOW_ERROR_ON_ROTATE);
			addAnotherPres = savedInstanceState.getBoolean(ADD_ANOTHER_RX);
			model = savedInstanceState.getParcelable("rx.add.prescription.model");
		}
		else {
			// If fragment is just built, then we have to go with default of no error shown
			showError = false;
			// The arguments must have been set, as buildFragment does; setModel returns its
			// argument so assigning and storing happen together.
			model = setModel((AddPrescriptionModel) getArguments().getParcelable(
					"rx.add.prescription.model"));
			// Adds one blank row to fill in; a restored model already holds its rows, so a
			// rotation adds no extra one.
			getModel().getPrescriptions().add(new AddPrescriptionDetail());
		}

		// Runs on every creation, including recreation after rotation.
		sendPrescriptionInformationContinueFlow();

		// The no-argument Handler is tied to the current thread's looper, so results are posted
		// back to that thread.
		resultsReceiver = new DetachableResultsReceiver(new Handler());
		if (getPharmacyUserRepo().isUserPharmacySignedIn()
			&& getModel().getOrderType() == OrderType.RETAIL
			&& !PharmacyPreferences.getPharmacyIsGuestPatient(getTaltelinContext())) {
			getRecentStoreForCurrentPatient();
		}

		super.onCreate(savedInstanceState);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		pharmacyAddTransferPrescriptionListView = view
			.findViewById(R.id.pharmacy_add_or_transfer_prescription_list);
	}

	/**
	 * Load recent store
	 */
	private void getRecentStoreForCurrentPatient() {
		// Guards the call, although onCreate already called getPharmacyUserRepo() without a check
		// before reaching here.
		if (getPharmacyUserRepo() != null) {
			String id = getPharmacyUserRepo().getPatientProfileCacheBeingUsed().getPatientNumber();
			Intent intent = PatientRecentPharmaciesIntentService
				.buildRecentPharmacyIntent(getContext(), resultsReceiver, id);

			getActivity().startService(intent);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		outState.putParcelable("rx.add.prescription.model", getModel());
		// Recomputed from the entries rather than saved as is: if any entry is invalid, errors
		// show again after recreation. For example, rows valid and invalid give true.
		showError = false;
		List<AddPrescriptionDetail> prescriptions = getModel().getPrescriptions();

		int numOfPres = prescriptions.size();
		for (int i = 0; i < numOfPres; i++) {
			if (!prescriptions.get(i).isValid()) {
				showError = true;
			}
		}
		outState.putBoolean(SHOW_ERROR_ON_ROTATE, showError);
		outState.putBoolean(ADD_ANOTHER_RX, addAnotherPres);
		super.onSaveInstanceState(outState);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// The list is passed as parent only for layout params; false keeps the footer from being
		// attached here and addFooterView attaches it instead.
		ViewGroup footer = (ViewGroup) getActivity().getLayoutInflater()
			.inflate(R.layout.pharmacy_add_prescription_step_two_footer,
					 pharmacyAddTransferPrescriptionListView,
					 false);
		if (pharmacyAddTransferPrescriptionListView != null) {
			pharmacyAddTransferPrescriptionListView
				.addFooterView(footer, null, false);
			pharmacyAddTransferPrescriptionListView
				.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
			pharmacyAddTransferPrescriptionListView
				.setOnScrollListener(new MyScrollListener());
		}
		// Both buttons live in the footer, not the fragment view, and are looked up even when the
		// footer was never added to a list.
		pharmacyAddTransferAddAnotherPrescription = footer
			.findViewById(R.id.pharmacy_add_or_transfer_add_another_prescription);
		pharmacyAddTransferNextButton = footer
			.findViewById(R.id.pharmacy_add_prescription_next_button_two);

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		if (pharmacyAddTransferAddAnotherPrescription != null) {
			pharmacyAddTransferAddAnotherPrescription
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						adapter.notifyDataSetChanged();
						List<AddPrescriptionDetail> prescriptions = getPrescriptions();
						count = prescriptions.size();
						addAnotherPres = true;
						showError = false;

						// At most 10 entries: with 10 rows this branch is skipped, the limit
						// dialog is shown and nothing is added.
						if (count < 10) {
							for (int i = 0; i < count; i++) {
								if (!prescriptions.get(i).isValid()) {
									// An invalid entry whose spinner is still at position 0 is
									// marked through setEditedFieldWith(true, 7) before the list
									// is redrawn with errors.
									if (prescriptions.get(i).getSafeSpinnerSelectPos() == 0) {
										prescriptions.get(i)
											.setEditedFieldWith(true, 7);
									}
									addAnotherPres = false;
									showError = true;
								}
							}
							setAdapter(prescriptions.size(), prescriptions, showError,
									   addAnotherPres);
						}
						else {
							addAnotherPres = false;
							String msg = getActivity()
								.getString(R.string.pharmacy_add_prescription_limit_reached);
							AlertDialogFragment
								.alertDialogFragment(getActivity()
														 .getString(R.string.common_ok_got_it),
													 msg)
								.withCancelable(false)
								.build()
								.show(getActivity().getSupportFragmentManager(),
									  "AlertDialogWithListener");
						}

						// A blank entry is added only when every entry is valid and the limit
						// isn't reached. For example, 3 valid rows lead to a 4th blank row and a
						// redraw without errors.
						if (addAnotherPres) {
							showError = false;
							prescriptions.add(new AddPrescriptionDetail());
							setAdapter(prescriptions.size(), prescriptions, false,
									   addAnotherPres);
						}

					}
				});
		}

		pharmacyAddTransferNextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This local shadows the field; it comes from whole-model validity, and the field
				// keeps its old value.
				boolean showError = !getModel().isValid();
				List<AddPrescriptionDetail> prescriptions = getPrescriptions();
				count = prescriptions.size();

				for (int i = 0; i < count; i++) {
					if (!prescriptions.get(i).isValid()) {
						if (prescriptions.get(i).getSafeSpinnerSelectPos() == 0) {
							prescriptions.get(i)
								.setEditedFieldWith(true, 7);
						}
						// This handler only ever clears the flag and never sets it back to true;
						// only the add-another click does that.
						addAnotherPres = false;
					}
				}
				setAdapter(getPrescriptions().size(), getPrescriptions(), showError,
						   addAnotherPres);

				// Only a valid model moves on; it is passed to PickUpInformationActivity.
				if (!showError) {
					sendPrescriptionInformationContinueFlow();
					Intent intent = PickUpInformationActivity
						.buildIntent(getContext(), getModel());

					startActivity(intent);
				}
			}
		});
		// Rebuilds the list on every start from the stored flags, so restored errors show at once.
		setAdapter(getPrescriptions().size(), getPrescriptions(), showError, addAnotherPres);
		super.onStart();
	}

	/**
	 * Reads the model field directly, not through getModel, so the field must already be set when
	 * this runs.
	 */
	private void sendPrescriptionInformationContinueFlow() {
		AddAScriptContinueScenario.AddAScriptContinueComponentName.PrescriptionInformation componentName =
			new AddAScriptContinueScenario.AddAScriptContinueComponentName.PrescriptionInformation(
				AnalyticsPharmacyTransformsKt.getAnalyticsAddAScriptProducts(model),
				AnalyticsPharmacyTransformsKt.getAnalyticsOrderType(model),
				model.getEasyOpenCaps());

		analyticsManager.sendScenarioAnalytics(new AddAScriptContinueScenario(componentName,
				AnalyticsPharmacyTransformsKt.getAnalyticsPatientType(model),
				AnalyticsPharmacyTransformsKt.getAnalyticsPatientIdentity(model)));
	}

	/**
	 * Makes a new adapter on each call instead of updating the old one, and passes the row count
	 * apart from the list.
	 */
	private void setAdapter(int count, List<AddPrescriptionDetail> prescriptions, boolean showError,
							boolean addAnotherPres) {
		adapter = new PrescriptionInformationOptionsAdapter(count, prescriptions, showError,
															addAnotherPres);

		if (pharmacyAddTransferPrescriptionListView != null) {
			pharmacyAddTransferPrescriptionListView.setAdapter(adapter);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.pharmacy_add_prescription_step_two_add_and_transfer;
	}

	/**
	 * Reacts only when a touch drag starts, not to flings or idle; onScroll is empty but is
	 * required by the interface.
	 */
	private class MyScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView absListView, int scrollState) {
			if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
				//this will clear focus of the fields on scroll
				View currentFocusedView = getActivity().getCurrentFocus();
				if (currentFocusedView != null) {
					currentFocusedView.clearFocus();
				}
			}
		}

		@Override
		public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
							 int totalItemCount) {
		}
	}

	/**
	 * Stores the model under the same key that onCreate reads from the arguments.
	 */
	public static PrescriptionInformationFragment buildFragment(AddPrescriptionModel model) {
		PrescriptionInformationFragment fragment = new PrescriptionInformationFragment();
		Bundle args = new Bundle();
		args.putParcelable("rx.add.prescription.model", model);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Get prescription model
	 *
	 * @return Add Prescription Prescription Model
	 */
	public AddPrescriptionModel getModel() {
		// Creates an empty model on demand, so callers never get null.
		if (model == null) {
			model = new AddPrescriptionModel();
		}

		return model;
	}

	/**
	 * Set prescription model
	 *
	 * @param model Add Prescription Prescription Model
	 *
	 * @return Add Prescription Model
	 */
	public AddPrescriptionModel setModel(AddPrescriptionModel model) {
		this.model = model;
		return model;
	}

	private List<AddPrescriptionDetail> getPrescriptions() {
		return getModel().getPrescriptions();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Detaches this fragment from the receiver; onResume attaches it again.
		resultsReceiver.clearReceiver();
	}

	@Override
	public void onResume() {
		super.onResume();
		GUIUtil.hideSoftKeyboard(getView());
		resultsReceiver.setReceiver(this);
	}

	/**
	 * Handle results
	 */
	@Override
	public void onReceiveResult(int resultCode, Bundle resultData) {
		// On success the model gets the recent stores only if the bundle holds them; on the error
		// code an analytics error is sent and the recent stores are cleared to null.
		if (resultCode == PatientRecentPharmaciesIntentService.RESULT_CODE_SUCCESS_RECENT_STORES) {
			if (resultData.containsKey("recentStores")) {
				getModel()
					.setRecentStores((RecentStores) resultData
						.getParcelable("recentStores"));
			}
		}
		else if (resultCode == PatientRecentPharmaciesIntentService.RESULT_CODE_ERROR_RECENT_STORES) {
			analyticsManager.sendScenarioAnalytics(PharmacyAddScriptAnalytics
				.buildAddScriptErrorScenario(ComponentName.MyPrescriptions.INSTANCE, AnalyticsPageName.Rx.AddScript.INSTANCE,
					"no recent stores available", RECENT_STORE_API_ENDPOINT, null));

			getModel().setRecentStores(null);
		}
	}

	/**
	 * Looked up again from the context on every call rather than cached.
	 */
	public PharmacyUserRepo getPharmacyUserRepo() {
		return PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext());
	}
}
