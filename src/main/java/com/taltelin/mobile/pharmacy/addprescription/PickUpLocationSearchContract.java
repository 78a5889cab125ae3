package com.taltelin.mobile.pharmacy.addprescription;

import androidx.annotation.Nullable;

import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.store.model.SimilarAddress;
import com.taltelin.mobile.store.model.TaltelinStore;

import java.util.List;

/**
 * The pick-up location search step: the screen that lists the pharmacies found, and the presenter
 * that finds them near a place or the current location.
 */
public interface PickUpLocationSearchContract {

    /** The screen of the search. */
    interface View {

        void getStores(String searchLocation);

        void getStores(Location location);

        void handleMultipleOptions(List<SimilarAddress> uniqueList);

        void updateStores(List<TaltelinStore> stores);

        void showStoresNotFoundView();

        void displayLocationNotFoundText();

        void getPromiseTime(TaltelinStore store);

        void setStoreDetails(TaltelinStore store);

        void setCurrentLocationText();

        void displayErrorToast(String errorText);

        void navigateToNextFragment(StorePromiseTime storePromiseTimes);

        void showProgress(int messageId);

        void hideProgress();
    }

    /** Finds the pharmacies for the screen. */
    interface Presenter {

        void attachView(View view);

        void onStoresDataReceived(@Nullable List<TaltelinStore> stores);

        void findStoresNearCurrentLocation();

        void onStoreSelected(TaltelinStore taltelinStore);

        void findStoresNearSearchQuery(String query);
    }
}
