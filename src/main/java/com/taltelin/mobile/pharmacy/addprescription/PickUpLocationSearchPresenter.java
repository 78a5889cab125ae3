package com.taltelin.mobile.pharmacy.addprescription;

import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.banner.Banners;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.service.ws.FindSimilarPickUpLocations;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.store.model.SimilarAddress;
import com.taltelin.mobile.store.service.LocationClient;
import com.taltelin.mobile.storelocator.service.CurrentLocationProvider;
import com.taltelin.mobile.util.Lce;
import com.taltelin.mobile.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Class is for controlling the Pick Up Location Search View. Much of its logic mirrors the StoreLocator.
 *
 * The presenter acts as a controller for view logic.
 *
 */
public class PickUpLocationSearchPresenter implements
    PickUpLocationSearchContract.Presenter, FindSimilarPickUpLocations.Receiver {

    /**
     * Contract/interface for the parent view.
     */
    private PickUpLocationSearchContract.View view;
    private TaltelinContext taltelinContext;
    private final FindSimilarPickUpLocations findSimilarPickUpLocations;


    @Inject
    public PickUpLocationSearchPresenter(TaltelinContext taltelinContext,
        FindSimilarPickUpLocations findSimilarPickUpLocations) {
        this.taltelinContext = taltelinContext;
        this.findSimilarPickUpLocations = findSimilarPickUpLocations;
    }

    /**
     * Connect the presenter to the view. This needs to be called so the presenter can actually communicate with the
     * view.
     *
     * @param view The {@link PickUpLocationSearchContract.View}
     */
    @Override
    public void attachView(PickUpLocationSearchContract.View view) {
        this.view = view;
    }

    /**
     * Updates the list of stores to display into the view.
     *
     * @param stores A list of {@link TaltelinStore}
     */
    @Override
    public void onStoresDataReceived(@Nullable List<TaltelinStore> stores) {
        // Stores whose banner key equals the UNKNOWN banner's key are dropped, so a null or
        // all-unknown input ends up empty and shows the not-found view.
        List<TaltelinStore> kesStores = new ArrayList<>();

        if (stores != null) {
            for (TaltelinStore taltelinStore : stores) {
                if (taltelinStore.getBannerKey() != Banners.UNKNOWN.getBannerKey()) {
                    kesStores.add(taltelinStore);
                }
            }
        }

        // Every view call is skipped until attachView has run, so results that arrive before
        // attachment are lost rather than queued.
        if (view != null) {
            if (!kesStores.isEmpty()) {
                view.hideProgress();
                view.updateStores(kesStores);
            } else {
                view.showStoresNotFoundView();
            }
            // Progress is hidden on both branches; the earlier hideProgress on the non-empty
            // branch makes this a second call there.
            view.hideProgress();
        }
    }

    /**
     * Presenter will attempt to find the current location, set the view, and display and stores that are near your
     * current location. If there is a failure to find a current location, that error handling will be taken care of
     * here.
     */
    @Override
    public void findStoresNearCurrentLocation() {
        // Each callback checks view for null on its own, because the location provider may call
        // back after the view is gone or before one is attached.
        LocationClient locationClient = new LocationClient() {
            @Override
            public void handleStartingSearchForCurrentLocation() {

                if (view != null) {
                    view.showProgress(R.string.store_locator_finding_current_location);
                }
            }

            @Override
            public void handleCurrentLocationFound(Location updatedLocation) {
                if (view != null) {
                    view.hideProgress();
                }

                // A new Location is built from only latitude and longitude, so nothing else on
                // updatedLocation reaches getStores.
                Location location = new Location(updatedLocation.getLatitude(),
                    updatedLocation.getLongitude());

                // The finding-location progress is hidden first, then progress is shown again for
                // the store load; onStoresDataReceived is what hides that second one.
                if (view != null) {
                    view.setCurrentLocationText();
                    view.showProgress(R.string.store_locator_loading_stores_text);
                    view.getStores(location);
                }
            }

            @Override
            public void handleCancelSearchForCurrentLocation() {
                if (view != null) {
                    view.hideProgress();
                }
            }

            @Override
            public void noLocationProvidersAvailable() {
                if (view != null) {
                    view.hideProgress();
                }
            }
        };

        // A new provider is made on every call, so repeated searches do not share provider state.
        CurrentLocationProvider currentLocationProvider = new CurrentLocationProvider();

        currentLocationProvider.findCurrentLocation(taltelinContext.getApplicationContext(), locationClient);

    }

    /**
     * When the user selects a specific store from the list, this will take the necessary steps to take to set up the
     * displaying the {@link TaltelinStore} details in the view.
     *
     * @param taltelinStore {@link TaltelinStore} that has been selected by the user.
     */
    @Override
    public void onStoreSelected(TaltelinStore taltelinStore) {
        // Unlike the other entry points this does not check for null, so calling it before
        // attachView throws NullPointerException.
        view.setStoreDetails(taltelinStore);
    }

    /**
     * This will take a user's given search query and attempt to find {@link TaltelinStore}s in the given area. If the
     * search query is invalid in any way, this function takes the appropriate steps to handle and issues before passing
     * the query to the further down the stack to attempt to find stores.
     *
     * @param query Query string of a potential location to find for or a current location trigger word.
     */
    @Override
    public void findStoresNearSearchQuery(String query) {
        // Characters are trimmed from both ends first, then replaced, and the result is checked
        // for emptiness; a query of only such characters therefore counts as empty.
        query = StringUtil.replaceSpecCharForAddress(StringUtil.trimFrontAndRearSpecChars(query));

        // Check user input
        if (!validSearchQuery(query)) {
            // Empty query: show an error
            view.displayErrorToast(
                taltelinContext.getApplicationContext().getString(R.string.store_locator_no_search_value_entered_text));

            // No progress shows on this path: it is shown only below, once the query is valid (a
            // hide here would not find the dialog, whose showing is still pending). view is
            // dereferenced here without a null check.
            return;
        }

        if (view != null) {
            view.showProgress(R.string.store_locator_searching_for_locations_text);
        }

        // The comparison ignores case against the localized current-location string, so typing
        // that word runs the GPS path instead of an address lookup.
        if (query.equalsIgnoreCase(taltelinContext.getApplicationContext().getString(R.string.current_location))) {
            findStoresNearCurrentLocation();
        } else {
            findSimilarPickUpLocations.execute(this::updateFindSimilar, taltelinContext, query);
        }
    }

    /**
     * Check to see if the search query is valid or not. This function decouples and seperates concerns about the
     * validity of the search query.
     *
     * @param query Search query that the user put in.
     * @return Validity of search query. True = is not empty or false = invalid entry.
     */
    private boolean validSearchQuery(String query) {
        return !StringUtils.isEmpty(query);
    }

    /**
     * Calls from {@link FindSimilarPickUpLocations} with a result from it's call.
     *
     * @param result {@link Lce} wrapping a {@link List} of {@link SimilarAddress}
     */
    @Override
    public void updateFindSimilar(Lce<List<SimilarAddress>> result) {
        // A result with neither data nor error, such as a loading state, falls through and leaves
        // progress showing.
        if (result.hasData()) {
            List<SimilarAddress> similarAddresses = result.getData();
            if (similarAddresses != null) {
                if (similarAddresses.isEmpty()) {

                    // Tell the view to display the location not found text
                    if (view != null) {
                        view.displayLocationNotFoundText();
                        view.hideProgress();
                    }
                } else if (similarAddresses.size() == 1) {
                    // If the only search result is the 'United States', then we will stop processing.
                    SimilarAddress similarLocation = similarAddresses.get(0);
                    // A lone match named "United States" (any case) is taken as too broad and
                    // treated like no match.
                    if ("United States".equalsIgnoreCase(similarLocation.getName())) {

                        // Tell the view to display the location not found text
                        if (view != null) {
                            view.displayLocationNotFoundText();
                            view.hideProgress();
                        }
                    } else {
                        // With exactly one usable match the stores are fetched at once and
                        // progress stays up until stores arrive; view is not null-checked here.
                        view.getStores(new Location(similarLocation.getLocation().getLatitude(),
                            similarLocation.getLocation().getLongitude()));
                    }
                } else {
                    if (view != null) {
                        view.hideProgress();
                        // Two or more matches are handed to the view so the user can pick one.
                        view.handleMultipleOptions(similarAddresses);
                    }
                }
            }
        } else if (result.hasError()) {
            if (view != null) {
                view.hideProgress();
                view.displayErrorToast("");
            }
        }
    }
}
