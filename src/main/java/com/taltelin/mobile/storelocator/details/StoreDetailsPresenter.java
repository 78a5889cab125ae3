/*
 * Holds the screen, details view and store given by attachView, plus the flag from
 * shouldShowButtons, then pushes everything to the screen in one pass when setupStoreData runs.
 * attachView and shouldShowButtons must come before setupStoreData. Without an attached view or
 * store it does nothing, and the flag starts false, which hides the buttons.
 */
package com.taltelin.mobile.storelocator.details;

import com.taltelin.mobile.store.model.StoreFeatures;
import com.taltelin.mobile.store.model.StoreType;
import com.taltelin.mobile.store.model.TaltelinStore;

import javax.inject.Inject;

/**
 * Decides what a store's details screen shows: its departments, hours and directions always; the
 * pickup and delivery callouts when the store offers them; the weekly ad and sale items buttons
 * only when asked for and only for a store of the banners.
 */
public class StoreDetailsPresenter implements StoreDetailsContract.Presenter {

    private StoreDetailsContract.View view;
    private android.view.View storeDetailView;
    private TaltelinStore store;
    private boolean showButtons;

    @Inject
    public StoreDetailsPresenter() {
    }

    @Override
    public void attachView(StoreDetailsContract.View view, android.view.View storeDetailView, TaltelinStore store) {
        this.view = view;
        this.storeDetailView = storeDetailView;
        this.store = store;
    }

    @Override
    public void shouldShowButtons(boolean showButtons) {
        this.showButtons = showButtons;
    }

    @Override
    public void setupStoreData() {
        if (view == null || store == null) {
            return;
        }
        view.updateViewAnalyticsEvent(store);
        view.displayServicesAvailableAtStore(storeDetailView, store);
        view.displayStoreHours(store.getStoreHours());
        // A store without a pharmacy passes null rather than any pharmacy hours it may carry.
        view.displayPharmacyHours(store.hasPharmacy() ? store.getPharmacyHours() : null);
        view.updateDirectionsView(store);
        view.updateDirectionsButton(store);

        // Pickup counts as offered when isClickListEnabled is true or the services list includes
        // Pickup.
        boolean pickup = store.isClickListEnabled() || store.getStoreServices().contains(StoreFeatures.Pickup);
        view.setPickupCalloutVisibility(pickup ? android.view.View.VISIBLE : android.view.View.GONE);
        view.setDeliveryCalloutVisiblity(store.isClickListHomeDeliveryEnabled()
                ? android.view.View.VISIBLE : android.view.View.GONE);

        // A store with no type is treated as a banner store, e.g. a BP or Shell location gets no
        // buttons while an untyped store does.
        boolean bannerStore = store.storeType == null || store.storeType == StoreType.BANNER_STORE;
        if (showButtons && bannerStore) {
            view.setViewWeeklyAdVisibility(android.view.View.VISIBLE);
            view.updateViewWeeklyAd(store);
            view.setViewSaleItemsVisible(store);
        } else {
            view.setViewWeeklyAdVisibility(android.view.View.GONE);
            view.setViewSaleItemsVisibility(android.view.View.GONE);
        }
        // Runs last, after every section is filled.
        view.moveToTop();
    }
}
