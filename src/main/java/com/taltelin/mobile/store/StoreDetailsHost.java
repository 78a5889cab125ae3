package com.taltelin.mobile.store;

import com.taltelin.mobile.store.model.TaltelinStore;

/**
 * Interface that defines host activities that display our store details. This is
 * usually in response to selecting a store in the store locator, list view, nearby
 * store fragment, etc.
 */
public interface StoreDetailsHost {
    /**
     * Displays store details for a particular store.
     * 
     * @param store store to display details for.
     */
    public void displayStoreDetails(TaltelinStore store);
}
