/*
 * Lets the user search for stores by typed text or by current location, and shows the stores found
 * in a list. Typed text goes to the search processor as an address lookup, and the matches come
 * back through searchForLocationComplete. A single match, or the one the user picks in a dialog,
 * is then searched for stores, and searchForStoreComplete fills the list. A current-location
 * search runs through the location client instead, and its currentLocationFound callback starts a
 * store search directly. One shared progress dialog is shown and hidden around each asynchronous
 * step, and both helper objects are created lazily and report back here until removeServiceHosts
 * detaches them.
 */
package com.taltelin.mobile.components;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.MyApplication;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.store.model.SimilarAddress;
import com.taltelin.mobile.storelocator.StoreLocatorCurrentLocationClient;
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener;
import com.taltelin.mobile.storelocator.list.StoreLocatorListAdapter;
import com.taltelin.mobile.storelocator.search.StoreLocatorSearch;
import com.taltelin.mobile.storelocator.service.ws.StoreLocatorWebServiceAdapter;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.StringUtil;
import com.taltelin.mobile.util.log.Log;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Frame layout holding a store search field and a list of the stores found.
 * Selected stores are reported to the registered StoreLocatorLayoutListener.
 */
public class StoreLocatorLayout extends FrameLayout implements
		StoreLocatorSearch.StoreLocatorWebServiceProcessorHost,
		StoreLocatorCurrentLocationClient.StoreLocatorCurrentLocationClientHost {

    private static final String LOG_TAG = "StoreLocatorLayout";

    private ProgressDialog progressDialog;

    /**
     * Holds the latest non-empty store results; list row positions index into it, so it must stay
     * in step with the adapter set in updateListViewWithData.
     */
    private List<TaltelinStore> storesList;
    private TaltelinStore selectedStore;

    private StoreLocatorCurrentLocationClient locationClient;
    private StoreLocatorSearch storeWebServiceProcessor;

    private StoreLocatorLayoutListener storeLocatorLayoutListener;

    /**
     * Stays null when the filter attribute is absent or the one-argument constructor is used; it
     * reaches the processor only when that processor is first created.
     */
    private String[] storeFilterCriteria = null;
    private boolean includeCStores = false;

    private EditText searchField;
    private ListView storesListView;

    @Inject
    StoreLocatorWebServiceAdapter storeLocatorService;

    /**
     * Only getAttributes sets this, so with the one-argument constructor it stays 0.
     */
    private int listViewRowLayoutId;
    private int maxStoreResults;

    /**
     * Set once any typed-text location search starts, and from then on startLocationSearch does
     * nothing.
     */
    private boolean didAttemptCurrentLocationSearch;

    /**
     * Indexed by the list-view attribute value, so the order of these entries is part of the XML
     * contract: value 2, for example, selects the row with address.
     */
    private static final int[] layouts = { R.layout.store_locator_store_details_container,
            R.layout.store_locator_map_popup_container,
            R.layout.store_locator_list_view_row_container_w_addr,
            R.layout.store_locator_list_view_row_container_w_hours, };

    /**
     * A null value marks the last search as a location search; a store tap reports it to
     * analytics.
     */
    private String searchTerm;

    /**
     * Skips getAttributes, so filters stay null and the maximum result count stays 0.
     */
    public StoreLocatorLayout(Context context) {
    	super(context);

    	initLayout();
    }
    
    public StoreLocatorLayout(Context context, AttributeSet attrs) {
	    super(context, attrs);

        // Attributes are read before initLayout.
        getAttributes(context, attrs);
	    initLayout();
	}

    private void initLayout() {
        // Inject dependencies
        ((MyApplication)getContext().getApplicationContext()).getAppComponent()
                .storeLocatorLayoutComponent()
                .inject(this);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching, so the view can be added only outside edit mode.
        View view = inflater.inflate(R.layout.store_locator_component, this, false);

        // The inflated content is only added and wired up outside of the layout editor
        if (!isInEditMode()) {
            // In the layout editor the search field and list view are never looked up and stay
            // null.
            addView(view);
            wireUpSearchControls(view);
        }
    }

    /**
     * Read at each store search call, so the value applies to searches started after it is set.
     */
    public void setIncludeCStore(boolean includeCStores) {
        this.includeCStores = includeCStores;
    }

    private void getAttributes(Context context, AttributeSet attrs) {
		// For retrieving attribute values on the XML (@see R.styleable.StoreLocatorLayout)
    	TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StoreLocatorLayout);

    	// Store Filters
		String filters = typedArray.getString(2);
    	if (filters != null)
    		storeFilterCriteria = filters.split(",");

		// List view
		int layoutValue = typedArray.getInt(1, 0);
		// The attribute value must lie between 0 and 3; the default of 0 selects the store details
		// container.
		listViewRowLayoutId = layouts[layoutValue];

		// Max store results
		maxStoreResults = typedArray.getInt(0, 0);

    	// The typed array is recycled only after all three reads, since it cannot be read
    	// afterwards.
    	typedArray.recycle();
    }
    
    /**
     * Resolves the user's current location and searches for stores near it,
     * unless a location search was already attempted.
     */
    public void startLocationSearch() {
        if (!didAttemptCurrentLocationSearch) {
            resolveCurrentLocationAndSearchForStores();
        }
    }
    
	public void setStoreSelectedEventListener(StoreLocatorLayoutListener storeLocatorLayoutListener) {
		this.storeLocatorLayoutListener = storeLocatorLayoutListener;
	}
    
    private void resolveCurrentLocationAndSearchForStores() {
		// The result arrives later through currentLocationFound, currentLocationSearchCanceled or
		// handleLocationSearchError.
		getLocationClient().findCurrentLocation();
	}
    
    private void searchForLatLongLocationWithLocation(Location location) {
        // Indicate the search in the search bar
        searchField.setText(getContext().getResources().getString(R.string.current_location));
        // Moves the cursor to the end of the current-location text.
        searchField.setSelection(searchField.getText().length());
        searchField.setSelected(false);
        
        // Search for current location
        Location latLongLoc = new Location(location.getLatitude(), location.getLongitude());
        getStoreWebServiceProcessor().performStoreSearchByLocationAsyncTask(latLongLoc, includeCStores);
        // This call has no null check, unlike the store-tap path, so a listener must be set before
        // a location is found.
        storeLocatorLayoutListener.searchStarted(AnalyticsObject.StoreSearchTerm.Geolocation.INSTANCE);
    }

    private void processSearchResults(List<SimilarAddress> results) {
        // An empty match list shows the not-found alert instead of searching.
        if (results.size() > 0) {
            // Search for stores with the locations found
            searchForStoreByLatLongLocation(results);
        } else {
            displayLocationNotFoundAlert();
        }
    }

    private void searchForStoreByLatLongLocation(List<SimilarAddress> results) {
        // We have an address to search for
        if (results.size() > 1) {
            // Confirm the location with the user
            displayLocationChoicesToUser(results);
        }
        else{
            // Use the address as it is, since it's a single location
            SimilarAddress location = results.get(0);
            // A lone match named "United States", compared ignoring case, is handled as if nothing
            // was found.
            if (location.getName().equalsIgnoreCase("United States")) {
                displayLocationNotFoundAlert();
            }
            else{
                getStoreWebServiceProcessor().performStoreSearchByLocationAsyncTask(
                        new Location(location.getLocation().getLatitude(),
                                location.getLocation().getLongitude()), includeCStores);
            }
        }
    }
    
    private void displayLocationNotFoundAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.store_locator_no_long_lat_found).setTitle(
                R.string.store_locator_no_long_lat_found_title);
        // The dialog can be dismissed with back, and the OK button has no listener, so it only
        // closes the dialog.
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.common_ok, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    private void displayLocationChoicesToUser(List<SimilarAddress> results) {
        AlertDialog.Builder alertDialog = buildAlertDialogForMultipleLocation(results);
        AlertDialog searchDialog = alertDialog.create();
        searchDialog.show();
    }
    
    /**
     * With empty results, the previous storesList and list contents stay as they were and only a
     * message is shown.
     */
    private void processStoreListResults(List<TaltelinStore> results, boolean shouldDisplayResults) {
        if (results.size() > 0){
            storesList = results;
            updateListViewWithData(results);
        } else {
            GUIUtil.displayMessage(getContext(), R.string.store_locator_no_stores_found);
        }
    }
    
    private AlertDialog.Builder buildAlertDialogForMultipleLocation(final List<SimilarAddress> results) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        // Option i is the name of results.get(i), so the tapped index maps straight back to its
        // address.
        final String[] addresses = createDialogOptions(results);
        builder.setTitle(R.string.store_locator_search_choose_location_text);
        // Tapping a choice starts the store search for that address's coordinates.
        builder.setItems(addresses, (dialog, which) -> {
            // The 'which' argument contains the index position of the selected item
            SimilarAddress location = results.get(which);
            getStoreWebServiceProcessor().performStoreSearchByLocationAsyncTask(new Location(location.getLocation().getLatitude(),
                    location.getLocation().getLongitude()), includeCStores);
        });
        return builder;
    }
    
    
    private String[] createDialogOptions(List<SimilarAddress> results) {
        // The array is sized to the results, keeping indices aligned with them.
        String[] addresses = new String[results.size()];
        for (int i = 0; i < results.size(); i++){
            addresses[i] = results.get(i).getName();
        }
        return addresses;
    }
    
	/**
	 * Hides the progress dialog before telling the client to stop its lookup.
	 */
	public void handleCancelSearchForCurrentLocation() {
		hideProgress();
		getLocationClient().handleCancelSearchForCurrentLocation();
	}

    @Override
    public void handleLocationSearchError(int message) {
        hideProgress();

        // A message id of 0 means the progress dialog closes without any text shown.
        if (message != 0) {
            GUIUtil.displayMessage(this.getContext(), message);
        }
    }

    public void updateListViewWithData(List<TaltelinStore> stores) {		
		// A new adapter replaces the old one, so the old rows are dropped rather than merged.
		StoreLocatorListAdapter storeLocatorListAdapter = new StoreLocatorListAdapter(getContext(), listViewRowLayoutId, stores);
		storesListView.setAdapter(storeLocatorListAdapter);
    }

    private void wireUpSearchControls(View convertView) {
        // Wire up the search field
		searchField = (EditText) convertView.findViewById(R.id.store_search_text);
		searchField.setOnKeyListener((v, keyCode, event) -> {
            // Only events other than ACTION_DOWN pass this check, so the search runs once when
            // Enter is released.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchForLocation(v, searchField.getText().toString());
                }
            }

            // Returning false leaves the key event to the field's default handling.
            return false;
        });
		searchField.setOnFocusChangeListener((v, hasFocus) -> {
            // Clears the current-location text on focus, so the user types into an empty field.
            if (hasFocus) {
                // Check if we are showing current location
                if (searchField.getText().toString().equalsIgnoreCase(
                        getContext().getResources().getString(R.string.current_location))) {
                    searchField.setText("");
                }
            }
        });
        
		// Wire up the button
		ImageButton searchButton = (ImageButton) convertView.findViewById(R.id.store_search_button);
		// Captured so the static handlers below can reach this layout's fields.
		StoreLocatorLayout storeLocatorLayout = this;
		searchButton.setOnClickListener(view -> instrumentedSearchButtonClick(storeLocatorLayout, view));
		
		// Wire up the list view		
    	storesListView = (ListView) convertView.findViewById(android.R.id.list);
		storesListView.setOnItemClickListener((AdapterView<?> parent, View view, int position,
                long id) -> instrumentedStoreItemClick(storeLocatorLayout, parent, view, position, id));

		// The empty view is looked up in this layout's own hierarchy, which works because the
		// inflated view was already added.
		storesListView.setEmptyView(findViewById(android.R.id.empty));
    }

	/**
	 * The Callback enter and exit calls bracket the click, and the finally block makes sure exit
	 * runs even if the search throws.
	 */
	private static void instrumentedSearchButtonClick(StoreLocatorLayout storeLocatorLayout, View view) {
		Callback.onClick_ENTER(view);
		try {
			storeLocatorLayout.searchForLocation(view, storeLocatorLayout.searchField.getText().toString());
		} finally {
			Callback.onClick_EXIT();
		}
	}

	private static void instrumentedStoreItemClick(StoreLocatorLayout storeLocatorLayout, AdapterView<?> parent, View view, int position,
			long id) {
		Callback.onItemClick_ENTER(view, position);
		try {

			// Remember the selected store and report it to the listener
			storeLocatorLayout.selectedStore = storeLocatorLayout.storesList.get(position);

			if (storeLocatorLayout.storeLocatorLayoutListener != null) {
				// A null searchTerm is reported as a geolocation search; otherwise the stored text
				// is reported.
				storeLocatorLayout.storeLocatorLayoutListener.storeSelected(storeLocatorLayout.selectedStore,
						(storeLocatorLayout.searchTerm == null) ? AnalyticsObject.SearchTerm.Geolocation.INSTANCE : new AnalyticsObject.SearchTerm.SearchText(storeLocatorLayout.searchTerm), position);
			}
		} finally {
			Callback.onItemClick_EXIT();
		}
	}

	private void searchForLocation(View view, String search) {
        // Hides the keyboard before validating, so it closes even when the input is rejected.
        GUIUtil.hideSoftKeyboard(view);
		// Capture the location the user entered and use it to perform the search
		String location = StringUtil.replaceSpecCharForAddress(
                StringUtil.trimFrontAndRearSpecChars(search));
		
		// Determine if the search is valid
		if (!validSearchQuery(location)) {
            GUIUtil.displayMessage(this.getContext(), R.string.store_locator_no_search_value_entered_text);
		} else if (location.equalsIgnoreCase(
                getContext().getResources().getString(R.string.current_location))) { // Check to see if we are looking for current location
			// If they entered "Current Location" resolve their current location and search with it
            searchTerm = null;
            storeLocatorLayoutListener.searchStarted(AnalyticsObject.StoreSearchTerm.Geolocation.INSTANCE);
			resolveCurrentLocationAndSearchForStores();
		} else {
            // Kept so that a later store tap can report the text that was searched.
            searchTerm = location;
            storeLocatorLayoutListener.searchStarted(new AnalyticsObject.StoreSearchTerm.SearchText(location));
			// Its address matches return asynchronously through searchForLocationComplete.
			getStoreWebServiceProcessor().performLocationsSearchAsyncTask(location);
		}
    }
    
    private boolean validSearchQuery(String query) {
		// Returns false for both null and empty strings.
		return !StringUtils.isEmpty(query);
	}


    /**
     * *****************************************
     * StoreLocatorCurrentLocationClientHost methods
     * ******************************************
     */
    @Override
    public void currentLocationSearchInProgress(int message) {
        // The progress dialog can be cancelled here, and cancelling stops the location lookup.
        showProgress(getContext(), getContext().getString(message), dialog -> handleCancelSearchForCurrentLocation());
    }

    @Override
    public void currentLocationSearchCanceled(boolean putAway) {
        hideProgress();
        // The listener's fail handler runs only when putAway is true; otherwise only the dialog is
        // hidden.
        if (putAway) {
            storeLocatorLayoutListener.handleCurrentLocationFail(this);
        }
    }

    @Override
    public void currentLocationFound(Location location) {
        Log.d(LOG_TAG, "Current Location Found: " + location.toString());

        hideProgress();
        searchForLatLongLocationWithLocation(location);
    }

    /**
     * *****************************************
     * StoreLocatorWebServiceProcessorHost methods
     * ******************************************
     */

    /**
     * Show our loading and wait UI.
     */
    private void showProgress(Context context, String message, DialogInterface.OnCancelListener cancelListener) {
        // The existing dialog is reused while shown; because hideProgress clears the field, the
        // next show builds a new one.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }

        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (cancelListener == null) {
            // Store and address searches pass no listener, so their dialogs cannot be cancelled.
            progressDialog.setCancelable(false);
        } else {
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(cancelListener);
        }

        progressDialog.show();
    }

    /**
     * Hide the wait UI.
     */
    protected void hideProgress() {
        // Any exception from dismiss is logged and dropped, and the field is cleared either way so
        // the next showProgress starts fresh.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                Log.v(getClass().getSimpleName(), "Error dismissing progress dialog", e);
            }
            progressDialog = null;
        }
    }

    @Override
    public void searchForLocationInProgress() {
        showProgress(getContext(), getContext().getString(R.string.store_locator_searching_for_locations_text), null);
        // Once this is set, startLocationSearch skips any automatic current-location search.
        didAttemptCurrentLocationSearch = true;
    }

    @Override
    public void searchForLocationError() {
        hideProgress();
    }

    @Override
    public void searchForLocationComplete(List<SimilarAddress> addressChoices) {
        Log.d(LOG_TAG, "Location Search results count " + addressChoices.size());

        // The dialog is hidden before processing, because processing may open an alert or a choice
        // dialog.
        hideProgress();
        processSearchResults(addressChoices);
    }

    @Override
    public void searchForStoreInProgress() {
        showProgress(getContext(), getContext().getString(R.string.store_locator_loading_stores_text), null);
    }

    @Override
    public void searchForStoreComplete(List<TaltelinStore> stores) {
        Log.d(LOG_TAG, "Store list results count " + stores.size());

        hideProgress();
        // Results arrive here only from the processor, after searchForStoreInProgress showed the
        // dialog.
        processStoreListResults(stores, true);
    }


    /*
    *   Accessors
    * */

    public TaltelinStore getSelectedStore() {
        return selectedStore;
    }
    
    public List<TaltelinStore> getStoresList() {
        return storesList;
    }
    
    public void setStoresList(List<TaltelinStore> storesList) {
        // An empty list keeps the previous storesList and shows the no-stores message.
        if (storesList.size() > 0) {
            this.storesList = storesList;
        }
        processStoreListResults(storesList, false);
    }
    
    /*
    *   Lazily created location client and web service processor
    * */
    public StoreLocatorCurrentLocationClient getLocationClient() {
        if (locationClient == null) {
            // Built on the application context, with this layout as its host for callbacks.
            locationClient =
                    new StoreLocatorCurrentLocationClient(getContext().getApplicationContext(), this);
        }

        return locationClient;
    }

    public StoreLocatorSearch getStoreWebServiceProcessor() {
        if (storeWebServiceProcessor == null) {
            // Max results and filters are copied only at creation, so later changes to those
            // fields do not reach an existing processor.
            storeWebServiceProcessor =
                    new StoreLocatorSearch(getTaltelinContext(), storeLocatorService);
            storeWebServiceProcessor.setMaxStoreResults(maxStoreResults);
            storeWebServiceProcessor.setStoreFilters(storeFilterCriteria);
            // Setting the host routes the processor's callbacks back to this layout.
            storeWebServiceProcessor.host = this;
        }

        return storeWebServiceProcessor;
    }

    /**
     * Detaches this layout as host of the web service processor and of the
     * current location client, so that they no longer report results to it.
     */
    public void removeServiceHosts() {
    	// Either helper may not exist yet; only the ones already created are detached.
    	if (storeWebServiceProcessor != null) {
    		storeWebServiceProcessor.host = null;
    	}
    	
    	if (locationClient != null) {
    		locationClient.host = null;
    	}		
	}
    
    public TaltelinContext getTaltelinContext() {
        // The application context must implement TaltelinContextProvider, or this cast throws
        // ClassCastException.
        TaltelinContextProvider contextProvider =
                (TaltelinContextProvider) getContext().getApplicationContext();
        return contextProvider.getTaltelinContext();
    }
}
