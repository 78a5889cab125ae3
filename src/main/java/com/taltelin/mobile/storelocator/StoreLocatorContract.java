package com.taltelin.mobile.storelocator;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.store.model.SimilarAddress;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * This contract class defines the methods that need to be supported by views, presenters, and
 * models.
 *
 */
public interface StoreLocatorContract {

    /**
     * This interface defines the methods to be implemented by a view.  A view is responsible for
     * dealing with developer provided resources (e.g. Android resources such as strings, images,
     * button colors, etc.).
     */
    interface View {

        /**
         * Returns the activity associated with this view.
         *
         * @return activity for view which is implementing this contract.
         */
        Activity getActivity();

        /**
         * If a different UI needs to be displayed dependent upon the type of view being used (map
         * vs. list), then this method will do that processing.
         */
        void updateList();

        /**
         * When the near location for a search returns an error.
         */
        void nearLocationError();

        /**
         * Update current display with stores found in specified cache object. <p>If the store is
         * visible, then the currently displayed view will be updated.  If not visible, the hidden
         * view will be updated.</p>
         *
         * @param isLastViewList    Indicates if the last view set to be visible was a list or not.
         * @param existingResults   Existing search results.
         * @param allowCurrentPopup Indicates whether the popup performing this query allow another
         *                          popup to be created.
         **/
        void updateListDisplay(boolean isLastViewList, StoreLocatorCacheResults existingResults,
                               boolean allowCurrentPopup);

        /**
         * Same as #updateListDisplay(boolean, StoreLocatorCacheResults, boolean) except for the map
         * view.
         *
         * @param isLastViewList    Indicates if the last view set to be visible was a list or not.
         * @param existingResults   Existing search results.
         * @param allowCurrentPopup Indicates whether the popup performing this query allow another
         *                          popup to be created.
         */
        void updateMapDisplay(boolean isLastViewList, StoreLocatorCacheResults existingResults,
                              boolean allowCurrentPopup);

        /**
         * Shows the message.
         *
         * @param iframe string resource id to be displayed
         */
        void showProgress(int iframe);

        /**
         * Remove progress bar animation from the screen.
         */
        void hideProgress();

        /**
         * Show the dialog for location not found.
         */
        void displayLocationNotFoundAlert();

        /**
         * display a basic error message.
         */
        void showErrorMessage();

        /**
         * Make a toast with no options
         *
         * @param basicMessage Message to be toasted.
         */
        void makeToast(int basicMessage);

        /**
         * This handles the case when multiple options for similar addresses exist, it builds a
         * dialog by which the user can choose the correct address.
         *
         * @param similarAddress List of similar addresses
         */
        void handleMultipleOptions(List<SimilarAddress> similarAddress);

        /**
         * This will update the map. This can center the map view, per input.
         *
         * @param centerView for telling system whether or not to center locator view.
         * @param zoom       Whether or not the map should be zoomed.
         */
        void updateMap(Boolean centerView, Boolean zoom);
    }

    /**
     * This interface defines the methods to be implemented by a presenter.  A presenter
     * orchestrates calls to the models and updates the view.  A presenter should not deal with
     * resources provided by the developer.
     */
    interface Presenter {

        /**
         * attaches model and view to this presenter.
         *
         * @param view to be associated with this presenter.
         */
        void attachView(@NonNull View view);

        /**
         * Returns the services being filtered.
         *
         * @return set of strings representing service filters.
         */
        Set<String> getFilteredServices();

        /**
         * Uses the existing cache data to update the view being shown.
         */
        void updateDisplayWithCachedValues();

        /**
         * This will update the cache and perform a search afterwards. This will only be in effect
         * if a valid last request object exists.  This method will apply new filters to perform a
         * search near that previous search location.
         */
        void updateLastRequestWithNewFilters();

        /**
         * Searches for stores near the current location.
         */
        void findStoresNearCurrentLocation();

        /**
         * Searches for stores near the given address.
         *
         * @param address       An location address that the map should center on.
         * @param filters       The filtered services that that should be searched for (e.g. NET,
         *                      Gas, etc.)
         * @param filteringFuel fuel should be included
         * @param filteringCstores Cstores should be included
         * @param description   A string of human readable text describing what the search is for.
         * @param storeId       The storeId that should be used to center on.
         */
        void findStoresNearEndpoint(Location address, Set<String> filters, boolean filteringFuel, boolean filteringCstores,
                                    String description, @Nullable String storeId);

        /**
         * This will search stores by the search query string entered into the search box.
         *
         * @param searchQuery String query which was input into search box.
         */
        void findStoresNearSearchQuery(String searchQuery);

        /**
         * This takes the date of an item being displayed, and gets it to the adapter and cache.
         *
         * @param date Date of item being displayed.
         */
        void setLocatorAdapterLastDisplayDate(@Nullable Date date);

        /**
         * Removes the progress indicator.
         */
        void hideProgress();
    }
}
