/*
 * Runs the store locator screen. It shows a map, a bottom sheet that holds a store list or store
 * details, and two tabs that switch between all stores and fuel-only locations. onCreate builds
 * the tabs, reuses or creates the fragments by tag, and sizes the panes on landscape tablets.
 * onResume attaches the activity as the view of the injected presenter, which then calls back into
 * updateMap, updateList, the progress methods and the alerts. Search text, a chosen similar
 * address, a granted location permission, and tab or filter changes all go to the presenter.
 * Results and the fuel-tab flag are read back from the static StoreLocatorCache, so they outlast
 * this activity.
 */
package com.taltelin.mobile.storelocator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.taltelin.bedrock.telemetry.Telemetry;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsmanager.com.taltelin.mobile.analyticsmanager.location.LocationAnalyticIntentService;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario;
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.fragments.common.FragmentMapActivity;
import com.taltelin.mobile.log.CrashlyticsLogger;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.search.AbstractSearchProcessing;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.store.model.SimilarAddress;
import com.taltelin.mobile.storelocator.bottomSheet.BottomSheetFragment;
import com.taltelin.mobile.storelocator.details.ShowStoreDetailsFragment;
import com.taltelin.mobile.storelocator.filters.StoreFilterDialogFragment;
import com.taltelin.mobile.storelocator.list.StoresListFragment;
import com.taltelin.mobile.storelocator.map.ShowStoreMapFragment;
import com.taltelin.mobile.storelocator.viewmodel.StoreLocatorViewModel;
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.permission.PermissionUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Display a store locator
 */
public class StoreLocatorFragmentActivity extends AbstractMenuFragmentActivity
  implements FragmentMapActivity,
  GoogleMap.CancelableCallback,
  StoreFilterDialogFragment.FilterChangeListener,
  TabLayout.OnTabSelectedListener,
  StoreLocatorHelper.StoreLocatorStoreListSelected,
  BottomSheetFragment.PeekHeightController,
  StoreLocatorContract.View {

    /**
     * Intent extra. When it is true, getShowStoreMapFragment passes it and the modality to the map
     * fragment as arguments.
     */
    public static final String EXTRA_FROM_STORE_LOCATOR = "EXTRA_FROM_STORE_LOCATOR";
    /**
     * Tag values set on the two tabs in onCreate and compared in onTabSelected. They are also
     * passed to the list fragment to choose the store type it shows.
     */
    public static final String TAB_ALL_STORES_TAG = "ALL_STORES_TAB";
    public static final String TAB_FUEL_TAG = "FUEL_TAB";
    /**
     * Intent extra. When it is true, the tab bar is hidden, but the selected tab still follows
     * StoreLocatorCache.fuelLocationsOnly.
     */
    public static final String EXTRA_FUEL_ONLY = "EXTRA_FUEL_ONLY";
    /**
     * Intent extra holding a serializable ModalityType. If it is absent, the modality stays
     * PICKUP.
     */
    public static final String EXTRA_MODALITY_TYPE = "EXTRA_MODALITY_TYPE";
    /**
     * Request code checked in onRequestPermissionsResult. Results with any other code are ignored
     * here.
     */
    private static final int REQUEST_LOCATION_CODE = 1;
    private static final String ZOOM_LEVEL = "zoomLevel";
    /**
     * Google map fragment
     */
    private ShowStoreMapFragment mapFragment;

    /**
     * List fragment
     */
    private StoresListFragment listFragment;

    /**
     * Bottom sheet fragment
     */
    private BottomSheetFragment bottomSheetFragment;

    /**
     * Used for handling a search request
     */
    private Runnable searchHandler = null;

    /**
     * Presenter for {@link StoreLocatorFragmentActivity}
     */
    @Inject
    public StoreLocatorContract.Presenter storeLocatorPresenter;

    /**
     * Modality of the store
     */
    private ModalityType modalityType = ModalityType.PICKUP;

    /**
     * Factory for the {@link StoreLocatorViewModel}.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Crashlytics Injection
     */
    @Inject
    CrashlyticsLogger crashlyticsLogger;

    /**
     * Layout for this screen. It must contain tab_layout, content_container and the bottom sheet
     * container that onCreate looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.storelocator_map_container;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabLayout tabLayout = findViewById(R.id.tab_layout);

        // Tab order matters: all stores is index 0 and fuel is index 1, which getTabAt(1) below
        // relies on.
        tabLayout.addTab(tabLayout.newTab()
            .setText(R.string.store_locator_stores_tab)
            .setTag(TAB_ALL_STORES_TAG));

        tabLayout.addTab(tabLayout.newTab()
            .setText(R.string.store_locator_fuel_tab)
            .setTag(TAB_FUEL_TAG));

        // The extra is cast straight to ModalityType. The map fragment only receives it when
        // EXTRA_FROM_STORE_LOCATOR is also set.
        if (getIntent().hasExtra(EXTRA_MODALITY_TYPE)) {
            modalityType = (ModalityType) getIntent().getSerializableExtra(EXTRA_MODALITY_TYPE);
        }

        // Restores the fuel tab from the static cache. This runs before the listener is added
        // below, so selecting the tab here does not trigger onTabSelected.
        if (StoreLocatorCache.fuelLocationsOnly) {
            TabLayout.Tab tab = tabLayout.getTabAt(1);

            if (tab != null) {
                tab.select();
            }
        }

        // A fuel-only start hides the tabs, but it does not select the fuel tab or set the cache
        // flag itself.
        if (getIntent().getBooleanExtra(EXTRA_FUEL_ONLY, false)) {
            tabLayout.setVisibility(View.GONE);
        }

        tabLayout.addOnTabSelectedListener(this);

        // Default container for the map. Dual-pane layouts use the left pane instead.
        int container = R.id.content_container;
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Fragments are looked up by tag first, so instances restored after a configuration change
        // are reused instead of being added a second time.
        mapFragment = (ShowStoreMapFragment) fragmentManager
            .findFragmentByTag(ShowStoreMapFragment.FRAGMENT_TAG);

        listFragment = (StoresListFragment) getSupportFragmentManager()
            .findFragmentByTag(StoresListFragment.FRAGMENT_TAG);

        bottomSheetFragment = (BottomSheetFragment)
            getSupportFragmentManager().findFragmentById(R.id.store_locator_bottom_sheet_activity);

        // ViewModel scoped to this activity and built by the injected factory, so viewModelFactory
        // must already be set at this point.
        StoreLocatorViewModel viewModel = new ViewModelProvider(this, viewModelFactory)
            .get(StoreLocatorViewModel.class);

        // When the bottom sheet collapses, whichever fragment fills the sheet content, the list or
        // the details, is scrolled back to its top.
        viewModel.getBottomSheetState().observe(this, state -> {
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                if (isListDisplayed()) {
                    listFragment.moveListToTop();
                } else if (isDetailsDisplayed()) {
                    // The details fragment is found by the literal tag "details", which must match
                    // the tag it was added with.
                    ShowStoreDetailsFragment showStoreDetailsFragment =
                        (ShowStoreDetailsFragment) getSupportFragmentManager()
                        .findFragmentByTag("details");

                    if (showStoreDetailsFragment != null) {
                        showStoreDetailsFragment.moveToTop();
                    }
                }
            }
        });

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        int mOrientation = getResources().getConfiguration().orientation;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        int deviceWidth = getDeviceWidth(this);

        // On landscape tablets, the content container takes two thirds of the screen width and the
        // bottom sheet takes the remaining third. For example, a width of 1920 gives 1280 and 640.
        if (isTablet && mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            View container_fragment = findViewById(R.id.content_container);
            ViewGroup.LayoutParams params = container_fragment.getLayoutParams();
            // The division is done first in integers, so pixels can be lost. A width of 1000 gives
            // 666 here and 333 for the sheet.
            params.width = ((deviceWidth / 3) * 2);
            container_fragment.setLayoutParams(params);

            View myFragmentView = findViewById(R.id.store_locator_bottom_sheet_activity);
            ViewGroup.LayoutParams params1 =  myFragmentView.getLayoutParams();
            params1.width = deviceWidth / 3;
            myFragmentView.setLayoutParams(params1);
        }
        if (FragmentHelper.isDualPane(this)) {
            container = R.id.left_pane;
        }

        // Only missing fragments are added, all in the single transaction committed below, so a
        // restored map or bottom sheet keeps its state.
        if (mapFragment == null) {
            mapFragment = getShowStoreMapFragment();
            transaction.replace(container, mapFragment, ShowStoreMapFragment.FRAGMENT_TAG);
        }
        if (bottomSheetFragment == null) {
            bottomSheetFragment = BottomSheetFragment.build();
            transaction.replace(R.id.store_locator_bottom_sheet_activity,
                bottomSheetFragment, "BOTTOM_SHEET_FRAGMENT_TAG");
        }

        // commit is asynchronous, so the added fragments are attached later, not by the end of
        // onCreate.
        transaction.commit();

        // The helper returns the list fragment it displays. A list found earlier by tag is kept as
        // it is.
        if (listFragment == null) {
            listFragment = StoreLocatorHelper.displayStoreList(null, getSupportFragmentManager());
        }

        // Set on every create, so a restored list reports its peek height to this instance.
        // setPeekHeight then forwards it to the cache and the bottom sheet.
        listFragment.setPeekHeightController(this);

        Resources resources = getResources();
        setTitle(resources.getString(R.string.store_locator_title));
    }

    /**
     * @return An instance of the {@link ShowStoreMapFragment}
     */
    private ShowStoreMapFragment getShowStoreMapFragment() {
        // Arguments are set only when the intent marks the start as coming from the store locator.
        // Otherwise the fragment gets no arguments and no modality.
        ShowStoreMapFragment showMapFragment = new ShowStoreMapFragment();
        Intent fragmentIntent = getIntent();
        if (fragmentIntent.getBooleanExtra(EXTRA_FROM_STORE_LOCATOR, false)) {
            Bundle fragmentBundle = new Bundle();
            fragmentBundle.putBoolean(EXTRA_FROM_STORE_LOCATOR, true);
            fragmentBundle.putSerializable(EXTRA_MODALITY_TYPE, modalityType);
            showMapFragment.setArguments(fragmentBundle);
        }
        return showMapFragment;
    }

    @Override
    public void updateMapDisplay(boolean showAll, StoreLocatorCacheResults lastResults, boolean animate) {
        // Updates are dropped unless the map fragment is resumed. onResume redraws it from
        // StoreLocatorCache.lastResults.
        if (mapFragment != null && mapFragment.isResumed()) {
            mapFragment.updateDisplay(showAll, lastResults, animate);
        }
    }

    @Override
    public void updateListDisplay(boolean showAll, StoreLocatorCacheResults lastResults, boolean animate) {
        // Only a list that currently fills the bottom sheet is updated. showAll and animate are
        // not passed on, and the list always receives false.
        if (isListDisplayed() && listFragment != null) {
            listFragment.updateDisplay(lastResults, false);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void showErrorMessage() {
        GUIUtil.displayMessage(this, R.string.http_response_error);
    }

    @Override
    public boolean onSearchRequested() {

        // Returning false tells the framework that no search was started, so the system search
        // dialog does not open.
        if (searchHandler != null) {
            searchHandler.run();
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate our menu; adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.store_locator_menu, menu);

        // Setup search box
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // The action view is cast to the AndroidX SearchView, so the menu item must declare that
        // class. The maximum width lets it fill the action bar.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // Search text goes to the presenter. The search field stays expanded after a search
        // because shouldCollapseAfterSearch returns false.
        AbstractSearchProcessing searchProcessing = new AbstractSearchProcessing(searchItem) {

            @Override
            protected boolean shouldCollapseAfterSearch() {
                return false;
            }

            @Override
            protected void processSearchString(String searchString) {
                storeLocatorPresenter.findStoresNearSearchQuery(searchString);
                // After a search the store list is shown in the bottom sheet again, for example if
                // store details were showing: their back stack entry is popped first, as the tabs
                // do, so that no later pop adds the shown list a second time.
                getSupportFragmentManager().popBackStackImmediate();
                // The current list is handed to the helper so it can be reused. The result
                // replaces the field, so later calls reach the fragment that is now shown.
                listFragment = StoreLocatorHelper.displayStoreList(listFragment, getSupportFragmentManager());
            }
        };

        final int defaultSearchHint = R.string.store_locator_search_hint;

        searchProcessing.setupSearchFieldListeners(searchItem, defaultSearchHint, 0, 0);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check if the only required permission has been granted
        if (requestCode == REQUEST_LOCATION_CODE) {
            // Only the first result is checked, because a single permission is requested with this
            // code. An empty array, as from an interrupted request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // On grant, the location analytics service is started and the presenter searches
                // around the current location.
                LocationAnalyticIntentService.fromStoreLocator(getApplicationContext(), crashlyticsLogger);
                storeLocatorPresenter.findStoresNearCurrentLocation();
            } else {
                // On denial, a snackbar about location is shown over the content wrapper, using
                // the accent color.
                PermissionUtil.showSnackForLocation(this, this,
                    findViewById(com.frysfood.mobile.R.id.content_container_wrapper), R.color.colorAccent);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The hardware search key expands the action-bar search field instead of opening the
        // system search. The event is consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            MenuItem searchItem = menu.findItem(R.id.menu_search);
            searchItem.expandActionView();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Any progress dialog is dismissed before the base class pauses, while fragment state is
        // not yet saved. hideProgress does nothing once state is saved.
        storeLocatorPresenter.hideProgress();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The presenter is attached again on every resume, so results it delivers after returning
        // to this screen reach the current activity.
        if (storeLocatorPresenter != null) {
            storeLocatorPresenter.attachView(this);
        }

        // Redraws the map from the cached last results whenever the screen comes back.
        updateMapFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mapFragment != null) {
            // Stores the map zoom level in the saved state under ZOOM_LEVEL.
            outState.putFloat(ZOOM_LEVEL, mapFragment.getCurrentZoomLevel());
        }

        // The keyboard is hidden only when the map view exists.
        if (mapFragment != null && mapFragment.getView() != null) {
            hideSoftKeyboard();
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFiltersChanged() {
        // Reruns the last search with the current filters. The list then shows how many department
        // filter codes are set, for example 3 for three codes.
        storeLocatorPresenter.updateLastRequestWithNewFilters();

        if (listFragment != null) {
            listFragment.updateFilterDisplay(StoreLocatorCache.getDepartmentFilterCodes().length);
        }
    }

    /**
     * Hides the keyboard only if the menu exists and the search field is expanded. Otherwise it
     * does nothing.
     */
    public void hideSoftKeyboard() {
        if (menu != null) {
            MenuItem searchItem = menu.findItem(R.id.menu_search);
            if (searchItem != null && searchItem.isActionViewExpanded()) {
                GUIUtil.hideSoftKeyboard(searchItem.getActionView());
            }
        }
    }

    /**
     * This will update the information displayed by the map fragment.
     * <p>
     * Updated information can occur based on either the
     * results of searching for a store or
     * changing the way stores are filtered.
     */
    private void updateMapFragment() {
        // Draws the cached results with animation and with showAll set to false.
        if (mapFragment != null) {
            mapFragment.updateDisplay(false, StoreLocatorCache.lastResults, true);
        }
    }

    @Override
    public void onTabSelected(@NonNull TabLayout.Tab tab) {
        // String.valueOf turns a null tag into "null", which matches neither tag. Such a tab skips
        // both branches but still reaches the code after them.
        if (String.valueOf(tab.getTag()).equals(TAB_ALL_STORES_TAG)) {
            StoreLocatorCache.fuelLocationsOnly = false;
            // Pops the top back stack entry, such as shown store details, before deciding about
            // the list. If details still fill the sheet after the pop, the list is not shown
            // again.
            getSupportFragmentManager().popBackStackImmediate();

            if (!isDetailsDisplayed()) {
                listFragment = StoreLocatorHelper.displayStoreList(listFragment, getSupportFragmentManager());
            }

            if (listFragment != null) {
                listFragment.changeStoreTypeNearYou(TAB_ALL_STORES_TAG);
            }

            // Records a page scenario for the selected tab.
            Telemetry.INSTANCE.record(
                new InitAppScenario(
                    AnalyticsPageName.StoreLocator.StoresTab.INSTANCE,
                    null,
                    null));
        } else if (String.valueOf(tab.getTag()).equals(TAB_FUEL_TAG)) {
            getSupportFragmentManager().popBackStackImmediate();
            // The fuel branch sets the flag after the pop, while the all-stores branch sets it
            // before.
            StoreLocatorCache.fuelLocationsOnly = true;

            if (!isDetailsDisplayed()) {
                listFragment = StoreLocatorHelper.displayStoreList(listFragment, getSupportFragmentManager());
            }

            if (listFragment != null) {
                listFragment.changeStoreTypeNearYou(TAB_FUEL_TAG);
            }

            Telemetry.INSTANCE.record(
                new InitAppScenario(
                    AnalyticsPageName.StoreLocator.FuelTab.INSTANCE,
                    null,
                    null));
        }

        // Both tabs end here. The last request is rerun with the new fuel flag, and the last map
        // marker is resized and reset to its default.
        storeLocatorPresenter.updateLastRequestWithNewFilters();
        mapFragment.resizeLastMarker();
        mapFragment.setDefaultLastMarker();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // unused
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // unused
    }

    @Override
    public Activity getActivity() {
        // Lets the contract code reach the activity as a plain Activity.
        return this;
    }

    @Override
    public void handleMultipleOptions(@NonNull List<SimilarAddress> similarAddresses) {
        // Shows a dialog that lists each similar address by name. Tapping one searches near its
        // coordinates, using the current service filters and the cached store-type flags.
        final List<SimilarAddress> options = similarAddresses;

        View view = getActivity().getLayoutInflater().inflate(
            R.layout.store_locator_search_results,
            getActivity().findViewById(R.id.store_locator_search_results_layout_root));

        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        adb.setView(view);

        String[] dialogOptions = createDialogOptions(options);

        adb.setTitle(R.string.store_locator_search_choose_location_text);
        // which is the index of the tapped row. It matches the list index because
        // createDialogOptions keeps the list order.
        adb.setItems(dialogOptions, (dialog, which) -> {
            SimilarAddress address = options.get(which);

            storeLocatorPresenter.findStoresNearEndpoint(
                new Location(address.getLocation().getLatitude(),
                    address.getLocation().getLongitude()),
                storeLocatorPresenter.getFilteredServices(),
                StoreLocatorCache.includeCstores,
                StoreLocatorCache.fuelLocationsOnly,
                "100", null);
        });
        AlertDialog alert = adb.create();
        // Ties the dialog to this activity.
        alert.setOwnerActivity(getActivity());
        alert.show();
    }

    @Override
    public void onCancel() {
        //pending implementation
    }

    @Override
    public void onFinish() {
        // nothing to do yet
    }

    @Override
    public void displayLocationNotFoundAlert() {
        // A cancelable alert whose single OK button only closes it.
        AlertDialog ad = new AlertDialog.Builder(getActivity())
            .setMessage(R.string.store_locator_no_long_lat_found)
            .setTitle(R.string.store_locator_no_long_lat_found_title)
            .setCancelable(true)
            .setNegativeButton(R.string.common_ok, null).create();
        ad.show();
    }

    @Override
    protected String getNavigationMenuSelectionId() {
        // Identifier this screen returns to the base menu activity.
        return "STORES";
    }

    /**
     * Method to show the progress dialog fragment
     *
     * @param currentMessageId Message to show in the dialog
     */
    @Override
    public void showProgress(@StringRes int currentMessageId) {
        // The dialog is shown only while the activity and its fragment manager are alive and state
        // is not saved. Showing a DialogFragment after onSaveInstanceState throws an exception.
        if (!isFinishing() && !isDestroyed() && !getSupportFragmentManager().isDestroyed() &&
            !getSupportFragmentManager().isStateSaved()) {
            // The listener passed in calls hideProgress, which finds the dialog by the same tag
            // used in show.
            ProgressDialogFragment progDialog =
                ProgressDialogFragment.buildProgressDialogFragment(currentMessageId, dialog -> hideProgress());
            progDialog.show(getSupportFragmentManager(), "ProgressDialog");
        }
    }

    /**
     * Method to hide the progress dialog fragment
     */
    @Override
    public void hideProgress() {
        ProgressDialogFragment progDialog;
        if (!isFinishing() && !isDestroyed() && !getSupportFragmentManager().isDestroyed() &&
            !getSupportFragmentManager().isStateSaved()) {
            // Found by the "ProgressDialog" tag from showProgress. If no dialog is shown, nothing
            // happens.
            progDialog = (ProgressDialogFragment)
                getSupportFragmentManager().findFragmentByTag("ProgressDialog");
            if (progDialog != null) {
                progDialog.dismiss();
            }
        }
    }

    @Override
    public void nearLocationError() {
        // Shown when the presenter finds no stores near the location.
        GUIUtil.displayMessage(getActivity(), R.string.store_locator_no_stores_found);
    }

    @Override
    public void updateMap(Boolean showAll, Boolean animate) {
        // Looks the map up by tag each time instead of using the field. The update is skipped
        // unless the map is resumed.
        ShowStoreMapFragment fragment =
            (ShowStoreMapFragment)
                getSupportFragmentManager().findFragmentByTag(ShowStoreMapFragment.FRAGMENT_TAG);
        if (fragment != null && fragment.isResumed()) {
            fragment.updateDisplay(animate, StoreLocatorCache.lastResults, showAll);
        }
    }

    @Override
    public void updateList() {
        // The list is found by tag, so it is updated only while attached. The cache still holds
        // the results.
        StoresListFragment fragment =
            (StoresListFragment)
                getSupportFragmentManager().findFragmentByTag(StoresListFragment.FRAGMENT_TAG);
        if (fragment != null) {
            fragment.updateDisplay(StoreLocatorCache.lastResults, false);
        }
    }

    @Override
    public void makeToast(int stringResourceId) {
        Toast.makeText(this, stringResourceId, Toast.LENGTH_LONG).show();
    }

    /**
     * @param similarAddresses A list of possible addresses
     * @return String array for the options presented in an alert dialog
     */
    private String[] createDialogOptions(@NonNull List<SimilarAddress> similarAddresses) {
        // One name per address, in list order. An empty list gives an empty array, so the dialog
        // has no items.
        String[] dialogOptions = new String[similarAddresses.size()];

        for (int i = 0; i < similarAddresses.size(); i++) {
            dialogOptions[i] = similarAddresses.get(i).getName();
        }

        return dialogOptions;
    }

    @Override
    public void onBackPressed() {
        // finish runs after super, so the activity ends even when super only pops a fragment from
        // the back stack.
        super.onBackPressed();
        finish();
    }

    @Override
    public void setPeekHeight(int peekHeight) {
        // The height is stored in the cache and also applied to the sheet. bottomSheetFragment
        // must already be set, which onCreate does.
        StoreLocatorCache.setPeekHeight(peekHeight);
        bottomSheetFragment.setPeekHeight(peekHeight);
    }

    @Override
    public void onStoreSelectedFromList(TaltelinStore store, int position) {
        // Highlights the chosen store's marker, then lets the map act on it, passing false and the
        // list position.
        if (mapFragment != null) {
            mapFragment.changeMapMarker(store);
            mapFragment.actionOnSelectedStore(store, false, position);
        }
    }

    @SuppressWarnings("deprecation")
    public int getDeviceWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display getOrient = wm.getDefaultDisplay();
        return getOrient.getWidth();
    }

    /**
     * Both checks look at which fragment type fills the bottom sheet content container. They
     * return false when that container is empty.
     */
    private boolean isListDisplayed() {
        return getSupportFragmentManager().findFragmentById(com.frysfood.mobile.R.id.bottom_sheet_content) instanceof StoresListFragment;
    }

    private boolean isDetailsDisplayed() {
        return getSupportFragmentManager().findFragmentById(com.frysfood.mobile.R.id.bottom_sheet_content) instanceof ShowStoreDetailsFragment;
    }

}
