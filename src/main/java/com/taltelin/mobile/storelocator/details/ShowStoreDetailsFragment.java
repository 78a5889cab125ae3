/*
 * Shows one store's details in a dialog fragment: name, phone, address, open status, store and
 * pharmacy hours, services, and buttons for directions, the weekly ad and sale items. Static
 * builders write the store, a show-buttons flag and an optional modality into the arguments
 * bundle, and onCreate reads them back. onCreateView inflates the scroll-view root, binds the
 * child views and fills the quick-view header. onResume hands the view, root and store to the
 * injected presenter and asks it to set up the data. The StoreDetailsContract.View methods below,
 * available to that presenter, fill and show the individual sections. The store, the bound views
 * and one shared TypedValue/theme pair are fragment state, so those callbacks only work after
 * onCreate and onCreateView have run.
 */
package com.taltelin.mobile.storelocator.details;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario;
import com.taltelin.mobile.banner.Banners;
import com.taltelin.mobile.checkout.ClickListManager;
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity;
import com.taltelin.mobile.components.NonFocusingScrollView;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.itemcache.service.ItemCacheIntentService;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.modality.utils.ModalityUtils;
import com.taltelin.mobile.service.FakeHandler;
import com.taltelin.mobile.store.model.Department;
import com.taltelin.mobile.store.model.Hours;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.StoreFeatures;
import com.taltelin.mobile.store.model.StoreType;
import com.taltelin.mobile.store.utils.AddressUtils;
import com.taltelin.mobile.store.utils.HoursUtils;
import com.taltelin.mobile.storelocator.StoreLocatorCache;
import com.taltelin.mobile.storelocator.StoreLocatorHelper;
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.IntentUtil;
import com.taltelin.mobile.util.StringUtil;
import com.taltelin.mobile.util.app.FormatUtil;
import com.taltelin.mobile.util.app.GeneralUtil;
import com.taltelin.mobile.util.app.StoreUtil;
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment to hold the details of the add store
 */
public class ShowStoreDetailsFragment extends AbstractDialogFragment implements StoreDetailsContract.View {

    /**
     * Argument key that buildStoreDetailsFragmentFromProfile sets to true; it is public so other
     * classes can read the same key.
     */
    public static final String EXTRA_FROM_PROFILE = "FromProfile";
    public static final String DETAILS_TAG = "details";

    /**
     * Injected presenter; onResume checks it for null, so without injection only the header filled
     * in onCreateView is shown.
     */
    @Inject @SuppressWarnings("PMD.ImmutableField")
    StoreDetailsContract.Presenter storeDetailsPresenter;

    @Inject
    ClickListManager clickListManager;

    @Inject
    Telemeter telemeter;

    @Inject @SuppressWarnings("PMD.ImmutableField")
    FakeHandler fakeHandler;
    @Inject @SuppressWarnings("PMD.ImmutableField")
    ConfigurationComponent configurationComponent;

    @Inject
    @SuppressWarnings("PMD.ImmutableField")
    AnalyticsManager analyticsManager;

    /**
     * View fields are assigned in bindViews during onCreateView and stay null before that, so
     * every callback that touches them needs the view to exist.
     */
    ImageView storeTypeIcon;
    TextView quickViewStoreName;
    TextView quickViewStorePhone;
    TextView quickViewStreetAddress;
    TextView quickViewAddress2;

    LinearLayout directionsButton;

    RelativeLayout deliveryCallout;

    RelativeLayout pickupCallout;

    LinearLayout viewWeeklyAd;

    LinearLayout storeHoursLayoutRoot;

    LinearLayout viewSaleItems;

    View getDirections;

    /**
     * Created in onCreate and shared by setUpOpenText, setUpPharmacySection and the directions
     * listener; each caller resolves an attribute into typedValue and reads data right away,
     * because the next resolve overwrites it.
     */
    private TypedValue typedValue;
    private Resources.Theme theme;

    View storePhoneArea;
    TextView storeNumber;

    View pharmacyPhoneArea;
    LinearLayout pharmacyHoursArea;
    LinearLayout storeServicesRowRoot;

    TextView pickupType;

    View hospitalHeroPhoneWarningMessage;

    /**
     * Inflated root, also passed to the presenter in onResume and searched by every
     * findViewById-based helper in this class.
     */
    private NonFocusingScrollView storeDetailView;
    /**
     * Assigned only in displayServicesAvailableAtStore, so addServicesRowToView depends on that
     * method having run first.
     */
    private LayoutInflater storeServicesRowInflater;

    /**
     * Read from the arguments in onCreate with a default of true and forwarded to the presenter on
     * each resume.
     */
    private boolean showButtons;
    /**
     * Stays -1 unless the four-argument builder sets it; it is held on the instance, not in the
     * arguments bundle.
     */
    private int itemIndex = -1;
    private TaltelinStore store;
    /**
     * Looked up in onCreateView, not in bindViews; either may be null if the layout lacks the id,
     * which setUpOpenText checks.
     */
    private TextView storeOpenClosed;
    private TextView quickViewOpenClosed;

    /**
     * PICKUP unless the arguments carry EXTRA_MODALITY_TYPE; combined with the store to build the
     * Modality for the weekly ad and sale items screens.
     */
    private ModalityType modalityType = ModalityType.PICKUP;

    /**
     * @param store The store to display data about
     */
    public static ShowStoreDetailsFragment buildStoreDetailsFragment(TaltelinStore store, boolean showButtons) {
        // The store goes into the bundle through persistIntoBundle so onCreate can rebuild it with
        // readFromBundle; the "storelocator.showbuttons" key must match the one onCreate reads.
        ShowStoreDetailsFragment fragment = new ShowStoreDetailsFragment();
        Bundle bundle = new Bundle();
        store.persistIntoBundle(bundle);
        bundle.putBoolean("storelocator.showbuttons", showButtons);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param store The store to display data about
     */
    public static ShowStoreDetailsFragment buildStoreDetailsFragment(TaltelinStore store,
                                                                     boolean showButtons,
                                                                     int itemIndex,
                                                                     ModalityType modalityType) {
        // Reuses the two-argument builder and then adds the modality to the same arguments bundle,
        // because getArguments returns the bundle that was just set.
        ShowStoreDetailsFragment fragment = buildStoreDetailsFragment(store, showButtons);
        Bundle arguments = fragment.getArguments();
        arguments.putSerializable("EXTRA_MODALITY_TYPE", modalityType);
        fragment.setItemIndex(itemIndex);
        return fragment;
    }

    public static ShowStoreDetailsFragment buildStoreDetailsFragmentFromProfile(TaltelinStore store,
                                                                                boolean showButtons) {
        // Same bundle as the two-argument builder plus EXTRA_FROM_PROFILE set to true; no modality
        // key is written, so onCreate keeps the PICKUP default.
        ShowStoreDetailsFragment fragment = new ShowStoreDetailsFragment();
        Bundle bundle = new Bundle();
        store.persistIntoBundle(bundle);
        bundle.putBoolean(EXTRA_FROM_PROFILE, true);
        bundle.putBoolean("storelocator.showbuttons", showButtons);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        getArguments();
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog's content is set, so it is done
        // here, right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle b = getArguments();

        // The key is checked first so fragments built without a modality keep the PICKUP field
        // default instead of getting null.
        if (b.containsKey("EXTRA_MODALITY_TYPE")) {
            modalityType = (ModalityType) b.getSerializable("EXTRA_MODALITY_TYPE");
        }
        showButtons = b.getBoolean("storelocator.showbuttons", true);

        // When the bundle cannot produce a store, the static
        // StoreLocatorCache.storeCurrentlyBeingProcessed is used instead; later code dereferences
        // store without a null check, so one of the two must be present.
        store = TaltelinStore.readFromBundle(b);
        if (store == null) {
            store = StoreLocatorCache.storeCurrentlyBeingProcessed;
        }

        // requireContext throws if the fragment is not attached; onCreate runs while it is
        // attached, so the theme is captured here for later color lookups.
        typedValue = new TypedValue();
        theme = requireContext().getTheme();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        storeDetailView = (NonFocusingScrollView) inflater.inflate(R.layout.store_locator_store_details_container,
                container, false);
        bindViews(storeDetailView);

        // getStoreTypeTabTag returns "" when the host has no tab layout, so only a selected tab
        // tagged "FUEL_TAB" takes this branch, which asks for the icon with the third argument set
        // to true.
        if (getStoreTypeTabTag().equals("FUEL_TAB")) {
            storeTypeIcon.setImageDrawable(StoreLocatorHelper.getDrawableListIcon(store.storeType, getContext(),
                    true));
            // For these two fuel store types the general information block is hidden entirely; a
            // missing block is ignored.
            if (store.storeType == StoreType.BP || store.storeType == StoreType.SHELL) {
                LinearLayout linearLayout = storeDetailView.findViewById(R.id.general_Information);
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
            }
        } else if (store.isWalgreensStore()) {
            storeTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_walgreens_logo_vector));
        } else {
            storeTypeIcon.setImageDrawable(StoreLocatorHelper.getDrawableListIcon(store.storeType, getContext(),
                    false));
        }

        // Locker pickup text wins when the store offers it; otherwise the curbside label is shown.
        setPickupTypeText();

        // In pharmacy mode the header shows the vanity name and the pharmacy phone, otherwise the
        // store title and the store phone; getStorePhone applies the same test, so the dialed
        // number matches the one shown.
        if (StoreLocatorHelper.isInPharmacy(store)) {
            quickViewStoreName.setText(store.getVanityName());
        }
        else {
            quickViewStoreName.setText(StoreUtil.getStoreTitle(store));
        }
        if(!StoreLocatorHelper.isInPharmacy(store)) {
            quickViewStorePhone.setText(store.getStorePhoneNumber());
        }
        else {
            quickViewStorePhone.setText(store.getPharmacyPhoneNumber());
        }
        // Telephony support is checked at click time and passed to the intent builder; the number
        // comes from getStorePhone, so "(555) 123 4567" is dialed as "555-123-4567".
        quickViewStorePhone.setOnClickListener((View v) -> {
            boolean canPhone = getContext().getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_TELEPHONY);
            Intent callIntent = IntentUtil.buildIntentForDialingPhoneNumber(canPhone, getStorePhone());
            v.getContext().startActivity(callIntent);
            analyticsManager.sendScenarioAnalytics(
                    new ClickToCallScenario(
                            ComponentName.StoreDetails.INSTANCE,
                            AnalyticsPageName.StoreLocator.StoreDetails.INSTANCE,
                            getStorePhone()
                    )
            );
        });
        quickViewStreetAddress.setText(store.getAddress().getStreetAddress());
        quickViewAddress2.setText(AddressUtils.formatCityStateZip(store.getAddress()));
        // These two lookups happen after bindViews and before the presenter runs, so setUpOpenText
        // finds them already set.
        quickViewOpenClosed = storeDetailView.findViewById(R.id.quick_view_store_open_closed);
        storeOpenClosed = storeDetailView.findViewById(R.id.store_open_closed);
        GUIUtil.setTextInFieldIfExists(storeDetailView, R.id.faq_text1, getString(R.string.faq_footer_text_store_locator));
        return storeDetailView;
    }

    /**
     * Every lookup is relative to the inflated root; an id missing from the layout leaves its
     * field null.
     */
    private void bindViews(@NonNull View view) {
        storeTypeIcon = view.findViewById(R.id.storeTypeIcon);
        viewWeeklyAd = view.findViewById(R.id.quick_view_weeklyad_button);
        viewSaleItems = view.findViewById(R.id.quick_view_sale_items_button);
        storeServicesRowRoot = view.findViewById(R.id.store_details_store_services_information);
        storeHoursLayoutRoot = view.findViewById(R.id.store_details_store_hours_area);
        directionsButton = view.findViewById(R.id.quick_view_directions_button);
        deliveryCallout = view.findViewById(R.id.delivery_callout);
        pickupCallout = view.findViewById(R.id.pickup_icon_callout);
        quickViewStoreName = view.findViewById(R.id.quick_view_store_name);
        quickViewStorePhone = view.findViewById(R.id.quick_view_store_phone);
        quickViewStreetAddress = view.findViewById(R.id.quick_view_store_address_line);
        quickViewAddress2 = view.findViewById(R.id.quick_view_store_address_line2);
        pickupType = view.findViewById(R.id.pick_up_text);
        getDirections = view.findViewById(R.id.store_details_get_directions);
        storePhoneArea = view.findViewById(R.id.store_details_store_phone_area);
        storeNumber = view.findViewById(R.id.store_number);
        pharmacyPhoneArea = view.findViewById(R.id.store_details_pharmacy_phone_area);
        pharmacyHoursArea = view.findViewById(R.id.store_details_pharmacy_hours_area);
        hospitalHeroPhoneWarningMessage = view.findViewById(R.id.phone_warning_message);
    }

    private void setPickupTypeText() {
        if (store.isLockerPickupAvailable()) {
            pickupType.setText(R.string.locker_pickup);
        }
        else {
            pickupType.setText(R.string.curbside_pickup);
        }
    }

    /**
     * Runs on every resume: the view is attached before setupStoreData so the presenter's
     * callbacks have a view to fill, and the hours and services methods clear their containers
     * first so repeated resumes do not duplicate rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (storeDetailsPresenter != null) {
            storeDetailsPresenter.attachView(this, storeDetailView, store);
            storeDetailsPresenter.shouldShowButtons(showButtons);
            storeDetailsPresenter.setupStoreData();
        }
    }

    /**
     * Add a row full of services in the store
     *
     * @param serviceExists
     *            The service that this row should reference
     */
    @Override
    public void addServicesRowToView(String serviceExists, String secondServiceExists) {
        // Uses the inflater set in displayServicesAvailableAtStore; the row is inflated with no
        // parent, so storeServicesRowRoot gives it default layout params when it is added.
        LinearLayout li = (LinearLayout) storeServicesRowInflater.inflate(R.layout.store_locator_store_service_row,
                null);
        TextView service1 = li.findViewById(R.id.service_text_1);
        TextView service2 = li.findViewById(R.id.service_text_2);
        service1.setText(serviceExists);
        service2.setText(secondServiceExists);
        storeServicesRowRoot.addView(li);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is always consumed: an open navigation drawer is closed first, otherwise this
        // fragment is finished if the back stack has entries, otherwise the host activity is
        // finished. The cast requires the host to be an AbstractMenuFragmentActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AbstractMenuFragmentActivity act = (AbstractMenuFragmentActivity) getActivity();
            if (act != null && act.isNavigationDrawerOpen()) {
                act.closeNavigationDrawer();
                return true;
            } else if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                FragmentHelper.finishFragment(this);
                return true;
            } else {
                getActivity().finish();
                return true;
            }

        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void displayServicesAvailableAtStore(View payAtStoreView, TaltelinStore store) {
        // With no departments the whole services container is hidden and no rows are built.
        if (store.getStoreDepartments().isEmpty()) {
            View container = payAtStoreView.findViewById(R.id.store_services_container);
            container.setVisibility(View.GONE);
        } else {
            List<String> serviceList = new ArrayList<>();

            // Null departments are skipped, and a department's display text is preferred over its
            // name when present.
            for (Department department : store.getStoreDepartments()) {
                if (department != null) {
                    if (department.getDisplayText() != null) {
                        serviceList.add(department.getDisplayText());
                    } else {
                        serviceList.add(department.getName());
                    }
                }
            }
            // Sorted alphabetically so the two-column grid reads in order across each row.
            Collections.sort(serviceList);

            // Two services per row, rounded up: five services give ceil(5 / 2) = 3 rows, paired as
            // (0,1), (2,3) and (4, " ").
            int numberOfRows = (int) Math.ceil((float) serviceList.size() / 2.0f);

            storeServicesRowInflater = LayoutInflater.from(getActivity());

            // Clears rows from any earlier call so the grid is not appended twice.
            storeServicesRowRoot.removeAllViews();

            for (int i = 0; i < numberOfRows; i++) {
                String service = serviceList.get(i * 2);
                String secondService = " ";
                // When the count is odd, the last row's second column keeps the single-space
                // placeholder.
                if (i * 2 + 1 < serviceList.size()) {
                    secondService = serviceList.get(i * 2 + 1);
                }
                addServicesRowToView(service, secondService);
            }

            // Always end with an empty row
            String service = " ";
            String secondService = " ";
            addServicesRowToView(service, secondService);

        }

    }

    /**
     * Shows the sale items button and opens the store's sale items when it is clicked.
     *
     * @param store Object describing the currently displayed store.
     */
    @Override
    public void setViewSaleItemsVisible(TaltelinStore store) {
        // The button is made visible here; the click records telemetry, builds a Modality from the
        // store and modalityType, opens the sale items screen and then finishes the host activity,
        // so the user does not come back to this screen.
        setViewSaleItemsVisibility(View.VISIBLE);
        viewSaleItems.setOnClickListener((View v) -> {
            telemeter.record(new StartNavigateScenario(AnalyticsPageName.StoreLocator.StoreDetails.INSTANCE, ComponentName.StoreDetails.INSTANCE, new UsageContext.Custom("sale items"), StartNavigateExitApp.IsNotLeavingApp.INSTANCE, null, null));
            Modality modality = ModalityUtils.INSTANCE.buildModalityFromStore(store, modalityType);
            Intent intent = YellowTagItemsActivity.buildYellowTagIntentForStore(getActivity(), modality);
            getActivity().startActivity(intent);
            getActivity().finish();
        });
    }

    @Override
    public void updatePopularItemsCache(TaltelinStore store) {
        // A null store is ignored; otherwise background work is queued to fetch items for the
        // store's division number, store number and banner key, with fakeHandler passed as the
        // handler.
        if(store != null) {
            Intent intent = ItemCacheIntentService.buildGetItemsIntent(getActivity(), store.getDivisionNumber(),
                    store.getStoreNumber(), store.getBannerKey(), fakeHandler);
            ItemCacheIntentService.enqueueWork(getActivity(), intent);
        }
    }

    /**
     * load the google maps application with the address of the selected store
     *
     * @param store
     *            the selected store
     */
    @Override
    public void updateDirectionsView(final TaltelinStore store) {
        // Both directions views share DirectionsLinkClickListener, which reads the fragment's
        // store field when clicked.
        getDirections.setOnClickListener(new DirectionsLinkClickListener());
    }

    @Override
    public void updateDirectionsButton(final TaltelinStore store) {
        directionsButton.setOnClickListener(new DirectionsLinkClickListener());
    }

    /**
     * @param store Object describing the currently displayed store.
     */
    @Override
    public void updateViewWeeklyAd(final TaltelinStore store) {
        // A click opens the weekly ad circulars for this store, queues the popular-items cache
        // refresh and then records the telemetry event.
        viewWeeklyAd.setOnClickListener((View v) -> {
            onViewWeeklyAd(store);
            updatePopularItemsCache(store);
            telemeter.record(new StartNavigateScenario(AnalyticsPageName.StoreLocator.StoreDetails.INSTANCE, ComponentName.StoreDetails.INSTANCE, new UsageContext.Custom("weekly ad"), StartNavigateExitApp.IsNotLeavingApp.INSTANCE, null, null));
        });
    }

    @Override
    public void setPickupCalloutVisibility(int visibility) {
        // Visibility values are the View constants (VISIBLE, INVISIBLE, GONE) passed through
        // unchanged.
        pickupCallout.setVisibility(visibility);

    }

    @Override
    public void setDeliveryCalloutVisiblity(int visibility) {
        deliveryCallout.setVisibility(visibility);
    }

    @Override
    public void setViewWeeklyAdVisibility(int visibility) {
        viewWeeklyAd.setVisibility(visibility);
    }

    @Override
    public void setViewSaleItemsVisibility(int visibility) {
        viewSaleItems.setVisibility(visibility);
    }

    @Override
    public void updateViewAnalyticsEvent(TaltelinStore store) {
        // Fills every detail section in one pass through updateViewWithStoreInformation.
        updateViewWithStoreInformation(store);
    }

    @Override
    public void moveToTop() {
        // A zero-velocity fling is started before the smooth scroll so that the view scrolls back
        // to the top.
        storeDetailView.fling(0);
        storeDetailView.smoothScrollTo(0, 0);
    }

    @Override
    public void displayStoreHours(@Nullable List<Hours> hours) {
        // Null or empty hours hide the whole store hours section; requireView throws if the view
        // has already been destroyed.
        if (hours == null || hours.isEmpty()) {
            View fragmentView = requireView();
            LinearLayout storeHoursRoot = fragmentView.findViewById(R.id.store_details_store_hours);
            if (storeHoursRoot != null) {
                storeHoursRoot.setVisibility(View.GONE);
            }
            return;
        }

        if (getView() == null) {
            return;
        }

        // Old rows are cleared, then one row is added per entry as day range, a space and open
        // hours, for example "Mon-Fri" and "6AM-11PM" give "Mon-Fri 6AM-11PM".
        storeHoursLayoutRoot.removeAllViews();
        for (Hours h : hours) {
            LinearLayout li = (LinearLayout) getLayoutInflater().inflate(R.layout.store_locator_store_hours, null);
            TextView hourText = li.findViewById(R.id.store_locator_store_details_hour);

            String hourString = h.getDayRange() + " " + h.getOpenHours();
            hourText.setText(hourString);
            storeHoursLayoutRoot.addView(li);
        }
    }

    @Override
    public void displayPharmacyHours(@Nullable List<Hours> hours) {
        // Same rule as store hours, but a destroyed view is skipped instead of throwing.
        if (hours == null || hours.isEmpty()) {
            View fragmentView = getView();
            if (fragmentView != null) {
                fragmentView.findViewById(R.id.store_details_pharmacy_hours).setVisibility(View.GONE);
            }
            return;
        }
        if (getView() == null) {
            return;
        }

        // Cleared first so repeated calls replace the pharmacy rows rather than appending them.
        pharmacyHoursArea.removeAllViews();
        for (Hours h : hours) {
            LinearLayout li = (LinearLayout) getLayoutInflater().inflate(R.layout.store_locator_store_hours, null);
            TextView hourText = li.findViewById(R.id.store_locator_store_details_hour);

            String hourString = h.getDayRange() + " " + h.getOpenHours();
            hourText.setText(hourString);
            pharmacyHoursArea.addView(li);
        }
    }

    /**
     * Uses the same pharmacy-mode title rule as the header; every setter ignores ids missing from
     * the layout.
     */
    private void setUpGeneralSection(final TaltelinStore store) {
        if (StoreLocatorHelper.isInPharmacy(store)) {
            GUIUtil.setTextInFieldIfExists(storeDetailView, R.id.store_vanityname, store.getVanityName());
        } else {
            GUIUtil.setTextInFieldIfExists(storeDetailView, R.id.store_vanityname, StoreUtil.getStoreTitle(store));
        }
        GUIUtil.setTextInFieldIfExists(storeDetailView, R.id.store_number, store.getStoreNumber());
        GUIUtil.setTextInFieldIfExists(storeDetailView, R.id.store_address1, store.getAddress().getStreetAddress());
        GUIUtil.setTextInFieldIfExists(storeDetailView, R.id.store_address2, store.getAddress().getAddressLine2());
        GUIUtil.hideViewsIfFieldEmpty(storeDetailView, store.getAddress().getAddressLine2(), R.id.store_address2);

        final String cityStateZipString = AddressUtils.formatCityStateZip(store.getAddress());
        GUIUtil.setTextInFieldIfExists(storeDetailView, R.id.store_citystatezip, cityStateZipString);

        GUIUtil.setTextInFieldIfExists(storeDetailView, R.id.store_phone, store.getStorePhoneNumber());
        // The whole store phone area is hidden when there is no store phone number.
        GUIUtil.hideViewsIfFieldEmpty(storeDetailView, store.getStorePhoneNumber(),
                R.id.store_details_store_phone_area);

    }

    private void setUpOpenText(final TaltelinStore store) {
        // The "Open" status is drawn in the inkPositive color, and the "Closed" text keeps the
        // layout's color. The pharmacy section below also uses inkPositive for open.
        theme.resolveAttribute(R.attr.inkPositive, typedValue, true);
        int positiveColor = typedValue.data;
        if (!StoreLocatorHelper.isInPharmacy(store)) {
            // The status text is shown only when both status and text are present and the status
            // is "Open" or "Closed", in any case; any other status hides the full-details label.
            if (store.getStoreOpenStatus() != null && store.getStoreOpenText() != null &&
                    (store.getStoreOpenStatus().equalsIgnoreCase("Open") ||
                            store.getStoreOpenStatus().equalsIgnoreCase("Closed"))) {
                if (storeOpenClosed != null) {
                    storeOpenClosed.setText(store.getStoreOpenText());
                    storeOpenClosed.setVisibility(View.VISIBLE);
                    if (store.getStoreOpenStatus().equalsIgnoreCase("Open")) {
                        storeOpenClosed.setTextColor(positiveColor);
                    }
                }

                // The quick-view label gets the same text, but its visibility is never changed
                // here.
                if (quickViewOpenClosed != null) {
                    quickViewOpenClosed.setText(store.getStoreOpenText());
                    if (store.getStoreOpenStatus().equalsIgnoreCase("Open")) {
                        quickViewOpenClosed.setTextColor(positiveColor);
                    }
                }
            } else {
                // The quick-view label is left untouched in this case and keeps whatever it showed
                // before.
                if (storeOpenClosed != null) {
                    storeOpenClosed.setText("");
                    storeOpenClosed.setVisibility(View.GONE);
                }
            }
        }
        else {
            // In pharmacy mode only the quick-view label changes, showing the pharmacy text; the
            // full-details label is not touched.
            if (quickViewOpenClosed != null) {
                quickViewOpenClosed.setText(store.getPharmacyOpenText());
                // A null pharmacy status is treated as not open.
                if ("Open".equalsIgnoreCase(store.getPharmacyOpenStatus())) {
                    quickViewOpenClosed.setTextColor(positiveColor);
                }
            }
        }
    }

    /**
     * Both colors are read into locals right after each resolve, because the second resolve
     * overwrites the shared typedValue.
     */
    private void setUpPharmacySection(final TaltelinStore store) {
        theme.resolveAttribute(R.attr.inkPositive, typedValue, true);
        int positiveColor = typedValue.data;
        theme.resolveAttribute(R.attr.inkNegative, typedValue, true);
        int negativeColor = typedValue.data;
        GUIUtil.setTextInFieldIfExists(storeDetailView, R.id.store_pharmacy_phone, store.getPharmacyPhoneNumber());
        GUIUtil.hideViewsIfFieldEmpty(storeDetailView, store.getPharmacyPhoneNumber(),
                R.id.store_details_pharmacy_phone_area);
        // The whole pharmacy container is hidden when the store has no pharmacy or its banner key
        // equals the UNKNOWN banner's key.
        GUIUtil.hideViewsConditionally(storeDetailView,
                !store.hasPharmacy() || store.getBannerKey().equals(Banners.UNKNOWN.getBannerKey()),
                R.id.store_details_pharmacy_container);

        TextView pharmacyOpenHeader = storeDetailView.findViewById(R.id.map_info_pharmacy_header);
        if (pharmacyOpenHeader != null) {
            // The header is hidden when the pharmacy status or text is blank, the status is
            // neither "Open" nor "Closed", or the banner is unknown.
            if (StringUtil.isNullOrBlank(store.getPharmacyOpenStatus()) ||
                    StringUtil.isNullOrBlank(store.getPharmacyOpenText()) || (!(store.getPharmacyOpenStatus().equalsIgnoreCase("Open") ||
                            store.getPharmacyOpenStatus().equalsIgnoreCase("Closed")) || store.getBannerKey().equals(
                            Banners.UNKNOWN.getBannerKey()))) {
                pharmacyOpenHeader.setVisibility(View.GONE);
            } else {
                pharmacyOpenHeader.setVisibility(View.VISIBLE);
            }
        }

        TextView pharmacyOpenClosed = storeDetailView.findViewById(R.id.pharmacy_open_closed);
        if (pharmacyOpenClosed != null) {
            // Shown only for a known-banner store that has a pharmacy with an "Open" or "Closed"
            // status and text; "Open" gets the positive color and "Closed" the negative one, for
            // example status "closed" shows the text in inkNegative.
            if (store.hasPharmacy() && !store.getBannerKey().equals(Banners.UNKNOWN.getBannerKey()) &&
                    store.getPharmacyOpenStatus() != null && store.getPharmacyOpenText() != null &&
                    (store.getPharmacyOpenStatus().equalsIgnoreCase("Open") ||
                            store.getPharmacyOpenStatus().equalsIgnoreCase("Closed"))) {
                pharmacyOpenClosed.setVisibility(View.VISIBLE);
                pharmacyOpenClosed.setText(store.getPharmacyOpenText());
                if (store.getPharmacyOpenStatus().equalsIgnoreCase("Open")) {
                    pharmacyOpenClosed.setTextColor(positiveColor);
                } else {
                    pharmacyOpenClosed.setTextColor(negativeColor);
                }
            } else {
                pharmacyOpenClosed.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds spoken descriptions with " . " between parts, for example "phone . " plus the
     * formatted number plus ". Button . ", so screen readers pause between them.
     */
    private void setUpAccessiblity(final TaltelinStore store) {
        if (store.getStorePhoneNumber() != null) {
            final String storePhoneNumber = store.getStorePhoneNumber().trim();
            String storePhoneText = GeneralUtil.setPhoneNumberToStandardFormat(storePhoneNumber);
            String storePhoneAccessibility = "phone . " + storePhoneText + ". Button . ";
            storePhoneArea.setContentDescription(storePhoneAccessibility);
        } else {
            // A null store phone hides the phone area here as well, while setUpGeneralSection
            // hides it for an empty number.
            storePhoneArea.setVisibility(View.GONE);
        }

        String streetAddressAccessibilityDescription = FormatUtil.formatStoreAddressForAccessibility(store.getAddress());
        String storeAddressAccessibility = "address . " + streetAddressAccessibilityDescription + ". Button. ";
        getDirections.setContentDescription(storeAddressAccessibility);

        String storeNumberAccesssibility = "store number . " + store.getStoreNumber() + ". ";
        storeNumber.setContentDescription(storeNumberAccesssibility);

        // A null pharmacy phone only skips the description; hiding that area is handled in
        // setUpPharmacySection.
        if (store.getPharmacyPhoneNumber() != null) {
            final String pharmacyPhoneNumber = store.getPharmacyPhoneNumber().trim();
            String pharmacyPhoneText = GeneralUtil.setPhoneNumberToStandardFormat(pharmacyPhoneNumber);
            String pharmacyPhoneAccesibility = "phone . " + pharmacyPhoneText + ". Button . ";
            pharmacyPhoneArea.setContentDescription(pharmacyPhoneAccesibility);
        }

        // Empty hour entries are removed before the spoken text is built, so it covers only days
        // that have hours.
        List<Hours> hours = HoursUtils.removeEmptyEntries(store.getStoreHours());
        String storeHoursString = HoursUtils.createAccessibilityTextForHours(getContext(), hours, true);
        storeHoursLayoutRoot.setContentDescription(storeHoursString);

        List<Hours> pharamcyHours = HoursUtils.removeEmptyEntries(store.getPharmacyHours());
        String pharmacyHoursString = HoursUtils.createAccessibilityTextForHours(getContext(), pharamcyHours, true);
        pharmacyHoursArea.setContentDescription(pharmacyHoursString);

        // Joins the display text of each non-null feature with ". "; when every entry is null the
        // buffer stays empty and no description is set.
        if (store.getStoreServices() != null && store.getStoreServices().size() > 0) {
            StringBuffer servicesAccessibility = new StringBuffer();
            for (StoreFeatures service : store.getStoreServices()) {
            	if(service != null) {
            		servicesAccessibility.append(service.getDisplayText() + ". ");
            	}
            }
            if (servicesAccessibility.length() > 0) {
                storeServicesRowRoot.setContentDescription(servicesAccessibility.toString());
            }
        }
    }

    /**
     * Runs the section setups in order, then wires the phone areas; the shared typedValue is
     * resolved again inside each section that needs a color.
     */
    private void updateViewWithStoreInformation(final TaltelinStore store) {
        setUpGeneralSection(store);

        setUpOpenText(store);

        setUpPharmacySection(store);

        setUpAccessiblity(store);

        setUpPhoneWarningMessage(store);

        // Tapping the store or pharmacy phone area dials that number
        boolean canPhone = requireContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_TELEPHONY);
        // Dials the raw store phone number of the store passed in, not the normalized number from
        // getStorePhone.
        setOnClickListenerInFieldIfExists(R.id.store_details_store_phone_area, (View view) -> {
            Intent callIntent = IntentUtil.buildIntentForDialingPhoneNumber(canPhone,
                    store.getStorePhoneNumber());
            view.getContext().startActivity(callIntent);
            analyticsManager.sendScenarioAnalytics(
                    new ClickToCallScenario(
                            ComponentName.StoreDetails.INSTANCE,
                            AnalyticsPageName.StoreLocator.StoreDetails.INSTANCE,
                            getStorePhone()
                    )
            );
        });

        // Dials the raw pharmacy phone number and sends a click-to-call analytics event, as the
        // store phone listener does.
        setOnClickListenerInFieldIfExists(R.id.store_details_pharmacy_phone_area, (View view) -> {
            Intent callIntent = IntentUtil.buildIntentForDialingPhoneNumber(canPhone,
                    store.getPharmacyPhoneNumber());
            view.getContext().startActivity(callIntent);
            analyticsManager.sendScenarioAnalytics(
                    new ClickToCallScenario(
                            ComponentName.StoreDetails.INSTANCE,
                            AnalyticsPageName.StoreLocator.StoreDetails.INSTANCE,
                            getStorePhone()
                    )
            );
        });

    }

    /**
     * The warning is only ever made visible, never hidden here, so for other store types it keeps
     * its layout visibility.
     */
    private void setUpPhoneWarningMessage(final TaltelinStore store) {
        if (store.getNonMobileStoreType().equals("HS")) {
            hospitalHeroPhoneWarningMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does a "findViewById" on the view with the id resource, and if present,
     * set the onclick listener on it.
     *
     * @param resource
     *            R.id to use to findViewById
     * @param listener
     *            The listener to set to the onClickListener.
     */
    private void setOnClickListenerInFieldIfExists(int resource, View.OnClickListener listener) {
        // Searches from the inflated root; an id missing from the layout is skipped without error.
        View v = storeDetailView.findViewById(resource);
        if (v != null) {
            v.setOnClickListener(listener);
        }
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    /**
     * Each click resolves the inkAction color and passes it to the directions intent with the
     * store's street, second line, city, state and postal code, then starts that intent and
     * records telemetry.
     */
    private class DirectionsLinkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            theme.resolveAttribute(R.attr.inkAction, typedValue, true);

            final int color = typedValue.data;
            Intent google_app_intent = IntentUtil.buildIntentForDrivingDirectionsToLocation(
                    store.getAddress().getStreetAddress(), store.getAddress().getAddressLine2(), store.getAddress()
                    .getCity(), store.getAddress().getState(), store.getAddress().getPostalCode(), color);

            startActivity(google_app_intent);
            telemeter.record(new StartNavigateScenario(AnalyticsPageName.StoreLocator.StoreDetails.INSTANCE, ComponentName.StoreDetails.INSTANCE, new UsageContext.Custom("directions"), StartNavigateExitApp.IsNotLeavingApp.INSTANCE, null, null));
        }
    }

    private String getStoreTypeTabTag() {
        // Reads the host activity's tab layout; requireActivity throws if the fragment is
        // detached, and with no tab layout the result is "".
        TabLayout tabLayout = requireActivity().findViewById(R.id.tab_layout);
        String currentTabTag = "";
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            currentTabTag = (String) tab.getTag();
        }
        return currentTabTag;

    }

    /**
     * @param store Object describing the currently displayed store.
     */
    private void onViewWeeklyAd(TaltelinStore store) {
        // The Modality combines the store with modalityType, which is PICKUP unless the arguments
        // carried another type.
        Modality modality = ModalityUtils.INSTANCE.buildModalityFromStore(store, modalityType);
        startActivity(WeeklyAdCircularsActivity.build(requireActivity(), modality));
    }

    /**
     * Picks the pharmacy number in pharmacy mode, otherwise the store number, then swaps spaces
     * for hyphens and drops parentheses: "(555) 123 4567" becomes "(555)-123-4567" and then
     * "555-123-4567". A null number stays null.
     */
    @Nullable
    private String getStorePhone() {
        String phone;
        if (StoreLocatorHelper.isInPharmacy(store)) {
            phone = store.getPharmacyPhoneNumber();
        }
        else {
            phone = store.getStorePhoneNumber();
        }
        if (phone != null) {
            phone = phone.replace(' ', '-').replace("(", "").replace(")", "");
        }

        return phone;
    }
}
