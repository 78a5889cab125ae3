/*
 * Callbacks from a store locator layout to its host: a search starting, which does nothing by
 * default, current location failing, and a store chosen with term and position.
 */
package com.taltelin.mobile.storelocator;

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.components.StoreLocatorLayout;
import com.taltelin.mobile.store.model.TaltelinStore;

public interface StoreLocatorLayoutListener {

    default void searchStarted(AnalyticsObject.StoreSearchTerm storeSearchTerm) {
    }

    void handleCurrentLocationFail(StoreLocatorLayout layout);

    void storeSelected(TaltelinStore store, AnalyticsObject.SearchTerm term, int storePosition);

}
