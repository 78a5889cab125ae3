/*
 * Drives a pharmacy menu screen whose entries change with the user's pharmacy sign-in state.
 * setupCommonViewControls must first receive the inflated menu layout and bind each menu view to a
 * field. setupMenuItemClickListeners then wires each entry to record a navigation or analytics
 * event, run the pharmacy launcher and start its target screen. Several entries choose between an
 * older and a newer screen by bootstrap feature flags. On every resume the fragment clears saved
 * easy-fill request data and re-applies visibility, so a sign-in or sign-out made elsewhere shows
 * on return. Click handlers reset shared state in the PharmacyUserRepo and PharmacyPreferences
 * before navigating.
 */
package com.taltelin.mobile.pharmacy.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dynatrace.android.callback.Callback;
import com.taltelin.design.components.KdsButtonStyle;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.banner.BannerizeHelper;
import com.taltelin.mobile.banner.Banners;
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.feedbackfooter.PharmacyFeedbackFooterLayout;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity;
import com.taltelin.mobile.fragments.common.PharmacyLauncher;
import com.taltelin.mobile.home.HomeActivity;
import com.taltelin.mobile.pharmacy.addprescription.SelectPatientActivity;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.addprescription.RelationType;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.easyfill.EasyFillFragmentActivity;
import com.taltelin.mobile.pharmacy.login.web.ui.activity.PharmacyWebLoginActivity;
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity;
import com.taltelin.mobile.pharmacy.newnotifications.ui.NotificationsActivity;
import com.taltelin.mobile.pharmacy.newpharmacylocator.ui.PharmacyLocatorActivity;
import com.taltelin.mobile.pharmacy.newprescriptionhistory.NewPrescriptionHistoryActivity;
import com.taltelin.mobile.pharmacy.newsignin.util.RXLoginAnalyticsUtil;
import com.taltelin.mobile.pharmacy.patientnotifications.PatientNotificationsActivity;
import com.taltelin.mobile.pharmacy.patientprofile.PatientProfileActivity;
import com.taltelin.mobile.pharmacy.pharmacysettings.PharmacySettingsActivity;
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyLocatorFragmentActivity;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.PrescriptionHistoryActivity;
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsActivity;
import com.taltelin.mobile.pharmacy.refillslist.RefillsFromListActivity;
import com.taltelin.mobile.pharmacy.rxtracker.newui.RxTrackerActivity;
import com.taltelin.mobile.ui.util.AccessibilityUtil;
import com.taltelin.mobile.util.IntentUtil;

import javax.inject.Inject;

/**
 * Base PharmacyHomeFragment. All implementations of this Fragment should
 * extend this.
 */
public class AbstractPharmacyHomeFragment extends AbstractFragment {

	/**
	 * Position values sent with a usage context to the home scenario's sendStartNavigate. Guest
	 * and authenticated entries are numbered separately, so 2 means the guest add-prescription
	 * entry in one list and notifications in the other. The add-prescription handler picks 5 or 2
	 * from the sign-in state.
	 */
	private static final int NAV_INDEX_GUEST_REFILL = 1;
	private static final int NAV_INDEX_GUEST_NEW = 2;
	private static final int NAV_INDEX_AUTH_NOTIFICATIONS = 2;
	private static final int NAV_INDEX_AUTH_REFILLS_FROM_LIST = 3;
	private static final int NAV_INDEX_AUTH_RXHISTORY = 4;
	private static final int NAV_INDEX_AUTH_NEW = 5;
	private static final int NAV_INDEX_AUTH_AUTO_REFILLS = 7;
	private static final int NAV_INDEX_AUTH_PATIENT_PROFILE = 8;

	/**
	 * Usage-context labels paired with the navigation indexes above in each sendStartNavigate
	 * call; changing the text changes what analytics records.
	 */
	private static final String USAGE_CONTEXT_GUEST_REFILL = "guest refill";
	private static final String USAGE_CONTEXT_REFILLS_FROM_LIST = "refills";
	private static final String USAGE_CONTEXT_PRESCRIPTION_HISTORY = "prescription history";
	private static final String USAGE_CONTEXT_ADD_PRESCRIPTION = "add / transfer a prescription";
	private static final String USAGE_CONTEXT_PATIENT_PROFILE = "patient profile";
	private static final String USAGE_CONTEXT_PHARMACY_NOTIFICATIONS = "view notifications";
	private static final String USAGE_CONTEXT_AUTO_REFILLS = "auto refills";

	/**
	 * The view fields below stay null until setupCommonViewControls runs, and any handler or
	 * visibility helper that touches one before then throws a NullPointerException.
	 */
	protected PharmacyFeedbackFooterLayout feedbackFooter;

	protected KdsStatefulButton signInAction;
	protected KdsStatefulButton enrollAction;
	protected KdsStatefulButton signOutAction;
	protected View easyFillSelection;
	protected View refillsSelection;
	protected View autoRefillsSelection;
	protected View addPrescriptionSelection;
	protected View pharmacyLocatorSelection;
	protected View patientProfileSelection;
	protected View rxTrackerSelection;
	protected View pharmacyNotificationsSelection;
	protected View prescriptionHistorySelection;
	protected View settingsSection;
	protected View addPatient;
	/**
	 * Banner read from the fragment arguments in onCreate; BannerizeHelper applies it to both the
	 * enrollment dashboard URL and the add-a-patient URL.
	 */
	protected Banners userBanner;
	/**
	 * Obtained through a ViewModelProvider scoped to the activity, so the same instance is
	 * returned to anything in that activity that asks for PharmacyMainMenuViewModel with that
	 * scope.
	 */
	private PharmacyMainMenuViewModel viewModel;

	private static final String EXTRA_USER_BANNER = "EXTRA_USER_BANNER";
	/**
	 * viewModelFactory must already be set when onCreate runs because the view model is built
	 * there; the other injected members are read only later, from click handlers and visibility
	 * checks.
	 */
	@Inject public ViewModelProvider.Factory viewModelFactory;
	@Inject public AnalyticsManager analyticsManager;
	@Inject public TaltelinBanner banner;
	@Inject public PharmacyAnalytics analyticsUtil;
	@Inject public ConfigurationComponent configComponent;

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments bundle, getArguments() returns null and this line throws; a bundle
		// without the key just leaves userBanner null.
		userBanner = (Banners) getArguments().getSerializable(EXTRA_USER_BANNER);
		viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(
				PharmacyMainMenuViewModel.class);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so easy-fill request data saved by an earlier
		// visit is dropped whenever the menu comes back into view.
		PharmacyPreferences.clearEasyFillRequestData(getTaltelinContext());
		// Re-evaluating visibility on each resume rather than once at creation lets the menu
		// switch between guest and signed-in layouts after the user signs in or out on another
		// screen.
		setupAuthenticationRequiredViews();
	}

	@Override public void updateActionBar() {
		((AbstractFragmentActivity) getActivity())
				.setTitle(R.string.action_bar_pharmacy_home_screen);
	}

	/**
	 * Fetched from analyticsUtil on each call rather than held in a field.
	 */
	private PharmacyAnalytics.HomeScenario getScenario() {
		return analyticsUtil.getHome();
	}

	/**
	 * Binds the menu views by ID from the given layout. It must run before
	 * setupMenuItemClickListeners and before the first onResume, since both use these fields
	 * without null checks; an ID absent from the layout leaves its field null, so the later call
	 * fails.
	 */
	protected void setupCommonViewControls(@NonNull final View indexView) {
		signInAction = indexView.findViewById(R.id.pharmacy_menu_signin_id);
		enrollAction = indexView.findViewById(R.id.pharmacy_menu_enroll_id);
		signOutAction = indexView.findViewById(R.id.pharmacy_menu_signout_id);
		easyFillSelection = indexView.findViewById(R.id.pharmacy_menu_easyfill_id);
		refillsSelection = indexView.findViewById(R.id.pharmacy_menu_refills_id);
		autoRefillsSelection = indexView.findViewById(R.id.pharmacy_menu_auto_refills_id);
		addPrescriptionSelection = indexView
				.findViewById(R.id.pharmacy_menu_transfer_or_add_prescription_id);
		pharmacyLocatorSelection = indexView.findViewById(R.id.pharmacy_menu_pharmacy_locator_id);
		patientProfileSelection = indexView.findViewById(R.id.pharmacy_menu_patientprofile_id);
		rxTrackerSelection = indexView.findViewById(R.id.pharmacy_menu_rxtracker_id);
		pharmacyNotificationsSelection = indexView.findViewById(R.id.pharmacy_menu_notifications_id);
		prescriptionHistorySelection = indexView
				.findViewById(R.id.pharmacy_menu_prescription_history_id);
		settingsSection = indexView.findViewById(R.id.pharmacy_menu_settings_id);
		feedbackFooter = indexView.findViewById(R.id.pharmacy_menu_feedbackfooter);
		addPatient = indexView.findViewById(R.id.pharmacy_menu_add_a_patient_id);
	}

	/**
	 * True only when the PHARMACY_RX_TRACKER_V2 bootstrap feature is enabled;
	 * setupRxTrackerMenuItem also needs the user signed in before it shows the tracker entry.
	 */
	boolean isRxTrackerEnabled() {
		return configComponent.isBootstrapFeatureEnabled(
				BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_RX_TRACKER_V2);
	}

	/**
	 * Used by the sign-in button's listener to build its intent; it always passes false as
	 * buildLogin's second argument.
	 */
	Intent buildLoginItent(Context context) {
		return PharmacyWebLoginActivity.buildLogin(context, false);
	}


	/**
	 * Sets up the click listeners for the common set of Pharmacy Menu Items.
	 */
	protected void setupMenuItemClickListeners() {
		enrollAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The enrollment event fires before the dashboard URL is built, so it is recorded
				// even if opening the page then fails.
				viewModel.firePharmacyEnrollmentAnalytics();
				// The dashboard URL resource is bannerized with the banner from the arguments and
				// opened as a web page through IntentUtil.
				String urlForDashboard = BannerizeHelper.bannerize(
						getResources().getString(R.string.pharmacy_url_v1_dashboard), userBanner);
				Intent intent = IntentUtil.buildIntentForOpeningWebpage(
						Uri.parse(urlForDashboard).toString());
				startActivity(intent);
			}
		});

		signInAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The login screen is started first and the sign-in analytics event is sent
				// afterwards.
				startActivity(buildLoginItent(view.getContext()));
				RXLoginAnalyticsUtil.rxLoginAnalyticsForSignInPharmacy(analyticsManager);
			}
		});

		signOutAction.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Sign-out order: end the pharmacy session in the repo, wipe the cached
				// preferences for hidden-checked items, guest patient details and billing and
				// shipping details, then reset the selected patient and order type to 0 before any
				// navigation happens.
				getPharmacyUserRepo().signOutOfPharmacy();
				PharmacyPreferences
						.clearPharmacyHiddenCheckedSharedPreference(getTaltelinContext());
				PharmacyPreferences
						.clearPharmacyIsGuestPatientDetails(getTaltelinContext());

				PharmacyPreferences
						.clearPatientBillingAndShippingDetails(getTaltelinContext());

				PharmacyPreferences
						.setPharmacyPatientSelected(getTaltelinContext(), 0);
				PharmacyPreferences
						.setPharmacyPatientOrderTypeSelected(getTaltelinContext(),
								0);
				// The accessibility announcement is posted on the window's content view before the
				// fragment navigates away, so the sign-out confirmation is queued while this
				// screen is still shown.
				AccessibilityUtil.announcement(view.getRootView().findViewById(android.R.id.content),
						view.getContext().getString(R.string.ada_pharmacy_user_signed_out));
				// Two activities are started one after the other: the app home first, then the
				// pharmacy menu chosen below, which is the last one opened.
				startActivity(
						HomeActivity.Companion.buildHomeActivityIntent(view.getContext()));

				// PHARMACY_NEW_MENU selects PharmacyMenuActivity; without it the older
				// PharmacyHomeActivity is started.
				Intent intent = configComponent
						.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_NEW_MENU) ?
						PharmacyMenuActivity
								.buildPharmacyMenuActivity(view.getContext()) :
						PharmacyHomeActivity.buildPharmacyHomeActivity(view.getContext());

				startActivity(intent);
			}
		});

		// setup action for easy fill section
		easyFillSelection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Guest refill is reported with index 1 from the guest numbering.
				getScenario().sendStartNavigate(USAGE_CONTEXT_GUEST_REFILL, NAV_INDEX_GUEST_REFILL);
				invokePharmacyLauncher();

				Intent intent = EasyFillFragmentActivity.buildIntent(view.getContext());
				startActivity(intent);
			}
		});

		refillsSelection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Initialize the refill cart when a pharmacy user is present.
				if (getPharmacyUserRepo().getPharmacyUser() != null) {
					getPharmacyUserRepo().initializeRefillCart();
				}
				// The refills order model is cleared on every entry, whether or not a user was
				// present for the cart initialization above.
				getPharmacyUserRepo().clearRefillsOrderModel();
				getScenario().sendStartNavigate(
						USAGE_CONTEXT_REFILLS_FROM_LIST, NAV_INDEX_AUTH_REFILLS_FROM_LIST);
				invokePharmacyLauncher();
				// Puts the shared patient selector into customer-type mode as a retail customer at
				// profile index 0 and stores the menu option key; patient profile and prescription
				// history set customer-type mode to false instead, so whichever of these entries
				// ran last decides that state.
				getPharmacyUserRepo().setPatientSelectorInCustomerTypeMode(true);
				getPharmacyUserRepo().setPatientSelectorCustomerIsRetail(true);
				getPharmacyUserRepo().setPatientProfileIndexBeingUsed(0);
				getPharmacyUserRepo()
						.setPreferenceMenuOptionSelected("pharmacyRefillsFromList");
				// Marks the pharmacy session as not started from the app home before the refills
				// screen opens; add-prescription sets the same flag.
				PharmacyPreferences.setPharmacyIsSessionFromAppHome(getTaltelinContext(), false);
				Intent intent = RefillsFromListActivity.buildIntent(view.getContext());
				startActivity(intent);
			}
		});

		autoRefillsSelection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				getScenario().sendStartNavigate(USAGE_CONTEXT_AUTO_REFILLS,
						NAV_INDEX_AUTH_AUTO_REFILLS);

				invokePharmacyLauncher();

				Intent intent = AutoRefillsActivity.buildIntent(view.getContext());
				startActivity(intent);

				// Unlike the enrollment handler, the auto-refills event fires only after the
				// screen has been started.
				viewModel.fireAnalyticsFor(PharmacyMainMenuAnalyticsEvents.NavToAutoRefills);
			}
		});

		addPrescriptionSelection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A signed-in user gives index 5 from the authenticated numbering; a guest gives 2
				// from the guest numbering.
				final int addPresNavIndex =
						getPharmacyUserRepo().isUserPharmacySignedIn() ? NAV_INDEX_AUTH_NEW
								: NAV_INDEX_GUEST_NEW;
				getScenario().sendStartNavigate(USAGE_CONTEXT_ADD_PRESCRIPTION, addPresNavIndex);
				invokePharmacyLauncher();
				AddPrescriptionModel addPrescriptionModel = new AddPrescriptionModel();

				PharmacyPreferences
						.setPharmacyIsSessionFromAppHome(getTaltelinContext(), false);

				// Relationship type is SELF for a signed-in user and OTHERADULT for a guest,
				// matching the sign-in test used for the index above.
				if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
					addPrescriptionModel.setRelationshipType(RelationType.SELF);
				} else {
					addPrescriptionModel.setRelationshipType(RelationType.OTHERADULT);
				}

				// The patient profile index is reset to 0 before the patient-selection screen
				// opens.
				getPharmacyUserRepo().setPatientProfileIndexBeingUsed(0);

				Intent intent = SelectPatientActivity.buildIntent(view.getContext());
				startActivity(intent);
				viewModel.analyticsAddAScript();
			}
		});

		// Sends no sendStartNavigate event; it only runs the launcher and uses the
		// PHARMACY_NEW_LOCATOR flag to pick between the new listing screen and the older locator
		// screen.
		pharmacyLocatorSelection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				invokePharmacyLauncher();

				Intent intent = configComponent.isBootstrapFeatureEnabled(
						BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_NEW_LOCATOR)
						? PharmacyLocatorActivity.buildForListing(view.getContext())
						: PharmacyLocatorFragmentActivity.buildPharmacyLocatorFragmentActivityIntent(view.getContext());
				startActivity(intent);
			}
		});

		/**
		 * Patient profile selector, only available to authenticated patients.
		 */
		patientProfileSelection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getScenario().sendStartNavigate(USAGE_CONTEXT_PATIENT_PROFILE, NAV_INDEX_AUTH_PATIENT_PROFILE);
				invokePharmacyLauncher();
				// Customer-type mode is switched off here, the reverse of the refills handler, and
				// the menu option key becomes pharmacyPatientProfile.
				getPharmacyUserRepo().setPatientSelectorInCustomerTypeMode(false);
				getPharmacyUserRepo().setPatientProfileIndexBeingUsed(0);
				getPharmacyUserRepo()
						.setPreferenceMenuOptionSelected("pharmacyPatientProfile");
				startActivity(PatientProfileActivity.buildPatientProfileIntent(getActivity()));
			}
		});


		rxTrackerSelection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				invokePharmacyLauncher();
				// Built with RxTrackerActivity.buildForStatus; this entry is visible only when
				// isRxTrackerEnabled is true and the user is signed in.
				Intent intent = RxTrackerActivity.buildForStatus(v.getContext());
				startActivity(intent);
				viewModel.fireAnalyticsFor(PharmacyMainMenuAnalyticsEvents.NavToRxTracker);
			}
		});

		pharmacyNotificationsSelection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getScenario()
						.sendStartNavigate(USAGE_CONTEXT_PHARMACY_NOTIFICATIONS, NAV_INDEX_AUTH_NOTIFICATIONS);

				invokePharmacyLauncher();

				// PHARMACY_NEW_NOTIFICATIONS selects NotificationsActivity; otherwise
				// PatientNotificationsActivity opens.
				Intent intent = configComponent
						.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_NEW_NOTIFICATIONS)
						? NotificationsActivity.build(view.getContext())
						: PatientNotificationsActivity.buildIntent(view.getContext());

				startActivity(intent);
			}
		});

		prescriptionHistorySelection.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				getScenario()
						.sendStartNavigate(USAGE_CONTEXT_PRESCRIPTION_HISTORY, NAV_INDEX_AUTH_RXHISTORY);

				// Stored pharmacy filter preferences are cleared before launching, so saved filter
				// values from an earlier visit are not carried into this one.
				PharmacyPreferences.clearPharmacyFilterSharedPreferences(getTaltelinContext());

				invokePharmacyLauncher();

				getPharmacyUserRepo().setPatientSelectorInCustomerTypeMode(false);
				getPharmacyUserRepo().setPatientProfileIndexBeingUsed(0);
				getPharmacyUserRepo()
						.setPreferenceMenuOptionSelected("pharmacyPrescriptionHistory");

				// With PHARMACY_NEW_HISTORY enabled PrescriptionHistoryActivity opens; without it
				// NewPrescriptionHistoryActivity opens.
				Intent intent = configComponent
						.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_NEW_HISTORY)
						? PrescriptionHistoryActivity.build(view.getContext())
						: NewPrescriptionHistoryActivity.buildIntent(view.getContext());

				startActivity(intent);
			}
		});

		// setUpSettingsMenu hides this view on every resume, so this listener can only be reached
		// while the view is visible.
		settingsSection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				invokePharmacyLauncher();

				startActivity(PharmacySettingsActivity.buildIntent(getActivity()));
			}
		});

		addPatient.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View src) {
				// The add-a-patient URL is bannerized the same way as the enrollment dashboard and
				// started from the clicked view's context; the analytics event carries both the
				// menu label text and the final URL.
				String url = BannerizeHelper.bannerize(
						src.getContext().getString(R.string.pharmacy_banner_add_a_patient_url),
						userBanner);
				Intent intent = IntentUtil.buildIntentForOpeningWebpage(url);
				src.getContext().startActivity(intent);
				viewModel.fireAddPatientAnalytics(
						getString(R.string.pharmacy_home_menu_add_a_patient_text), url);
			}
		});
	}

	protected void invokePharmacyLauncher() {
		// A new PharmacyLauncher is made for each call, with null as its third argument and an
		// empty bundle. Most handlers call this before starting their screen, while enroll,
		// sign-in, sign-out and add-a-patient do not.
		final PharmacyLauncher pharmacyLauncher = new PharmacyLauncher();
		pharmacyLauncher.launch(getActivity(), getTaltelinContext(), null, Bundle.EMPTY);
	}

	/**
	 * Setup the views that require the user be authenticated.
	 */
	protected void setupAuthenticationRequiredViews() {
		// Each helper queries isUserPharmacySignedIn on its own, so each call reaches the repo
		// again. The auto-refills entry is set by both setupRefillsMenuItem and
		// setupAutoRefillsMenuItem under the same condition, so the two always agree.
		setupLoginMenu();
		setupRefillsMenuItem();
		setupAutoRefillsMenuItem();
		setupPatientProfileMenuItem();
		setupRxTrackerMenuItem();
		setupPharmacyNotificationsMenuItem();
		setupPrescriptionHistoryItem();
		setUpSettingsMenu();
		setUpAddPatientMenuItem();
	}

	private void setUpSettingsMenu() {
		// Hidden unconditionally, whatever the sign-in state.
		settingsSection.setVisibility(View.GONE);
	}

	/**
	 * Signed in: only sign-out shows. Guest: sign-in and enroll show, and sign-in is restyled as a
	 * secondary button with the short sign-in text.
	 */
	private void setupLoginMenu() {
		if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
			signInAction.setVisibility(View.GONE);
			enrollAction.setVisibility(View.GONE);
			signOutAction.setVisibility(View.VISIBLE);
		} else {
			signInAction.setVisibility(View.VISIBLE);
			enrollAction.setVisibility(View.VISIBLE);
			signInAction.setKdsButtonStyle(KdsButtonStyle.SECONDARY);
			signInAction.setKdsButtonText(
					getResources().getString(R.string.pharmacy_sign_in_home_short_text));
			signOutAction.setVisibility(View.GONE);
		}
	}

	/**
	 * Setup the visibility or gone state of the easy fill and refills menu items.
	 */
	private void setupRefillsMenuItem() {
		// Easy fill and refills never show together: guests see easy fill, and signed-in users see
		// refills and auto refills. The feedback footer link is shown only to guests.
		if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
			easyFillSelection.setVisibility(View.GONE);
			refillsSelection.setVisibility(View.VISIBLE);
			autoRefillsSelection.setVisibility(View.VISIBLE);
			feedbackFooter.setLinkVisibility(false);
		} else {
			easyFillSelection.setVisibility(View.VISIBLE);
			refillsSelection.setVisibility(View.GONE);
			autoRefillsSelection.setVisibility(View.GONE);
			feedbackFooter.setLinkVisibility(true);
		}
	}

	/**
	 * Patient profile, notifications, prescription history and add-a-patient all follow the same
	 * rule: visible when signed in, gone for guests.
	 */
	private void setupPatientProfileMenuItem() {
		if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
			patientProfileSelection.setVisibility(View.VISIBLE);
		} else {
			patientProfileSelection.setVisibility(View.GONE);
		}
	}

	private void setupAutoRefillsMenuItem() {
		if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
			autoRefillsSelection.setVisibility(View.VISIBLE);
		} else {
			autoRefillsSelection.setVisibility(View.GONE);
		}
	}

	private void setupRxTrackerMenuItem() {
		// Both the bootstrap flag and sign-in are required; if either is false the tracker entry
		// is hidden.
		if (isRxTrackerEnabled() && getPharmacyUserRepo().isUserPharmacySignedIn()) {
			rxTrackerSelection.setVisibility(View.VISIBLE);
		} else {
			rxTrackerSelection.setVisibility(View.GONE);
		}
	}

	private void setupPharmacyNotificationsMenuItem() {
		if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
			pharmacyNotificationsSelection.setVisibility(View.VISIBLE);
		} else {
			pharmacyNotificationsSelection.setVisibility(View.GONE);
		}
	}

	private void setupPrescriptionHistoryItem() {
		if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
			prescriptionHistorySelection.setVisibility(View.VISIBLE);
		} else {
			prescriptionHistorySelection.setVisibility(View.GONE);
		}
	}

	private void setUpAddPatientMenuItem() {
		if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
			addPatient.setVisibility(View.VISIBLE);
		} else {
			addPatient.setVisibility(View.GONE);
		}
	}

	/**
	 * Looked up through the Taltelin context on every call rather than cached.
	 */
	protected PharmacyUserRepo getPharmacyUserRepo() {
		return PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext());
	}
}
