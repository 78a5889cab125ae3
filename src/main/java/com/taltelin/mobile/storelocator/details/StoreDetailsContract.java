package com.taltelin.mobile.storelocator.details;

import android.view.View;

import androidx.annotation.Nullable;

import com.taltelin.mobile.store.model.Hours;
import com.taltelin.mobile.store.model.TaltelinStore;

import java.util.List;

/**
 * A store's details in the store locator: what the details screen shows and who decides it.
 */
public interface StoreDetailsContract {

    interface View {

        void addServicesRowToView(String serviceExists, String secondServiceExists);

        /** Lists the store's departments inside the details view. */
        void displayServicesAvailableAtStore(android.view.View payAtStoreView, TaltelinStore store);

        void setViewSaleItemsVisible(TaltelinStore store);

        void updatePopularItemsCache(TaltelinStore store);

        void updateDirectionsView(TaltelinStore store);

        void updateDirectionsButton(TaltelinStore store);

        void updateViewWeeklyAd(TaltelinStore store);

        void setPickupCalloutVisibility(int visibility);

        void setDeliveryCalloutVisiblity(int visibility);

        void setViewWeeklyAdVisibility(int visibility);

        void setViewSaleItemsVisibility(int visibility);

        /** Fills the store's general information and records that its details were viewed. */
        void updateViewAnalyticsEvent(TaltelinStore store);

        void moveToTop();

        void displayStoreHours(@Nullable List<Hours> hours);

        void displayPharmacyHours(@Nullable List<Hours> hours);
    }

    interface Presenter {

        /** The screen to fill, its scrolling details view and the store it shows. */
        void attachView(View view, android.view.View storeDetailView, TaltelinStore store);

        /** Whether the weekly ad and sale items buttons are offered. */
        void shouldShowButtons(boolean showButtons);

        /** Fills the attached screen with the store's details. */
        void setupStoreData();
    }
}
