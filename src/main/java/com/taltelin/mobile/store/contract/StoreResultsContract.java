package com.taltelin.mobile.store.contract;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.Expose;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Data object which will parse the stores from the store search service
 */
public class StoreResultsContract {

    @Expose
    private List<StoreContract> results;

    /**
     * Default constructor for {@link StoreResultsContract}.
     */
    public StoreResultsContract() {
        // Empty Default Constructor
    }

    /**
     * Constructs a {@link StoreResultsContract} with the given results.
     *
     * @param results
     *            the results
     */
    @VisibleForTesting
    public StoreResultsContract(final List<StoreContract> results) {
        this.results = results;
    }

    public List<StoreContract> getStoreContracts() {
        return results;
    }

    /**
     * Parses all stores from the service response
     *
     * @return the store results
     */
    public List<TaltelinStore> parseTaltelinStores() {
        final List<TaltelinStore> stores = new ArrayList<TaltelinStore>();
        // Throws NullPointerException if the response had no "results" field, since results is
        // then null. An empty list gives an empty result.
        for (StoreContract storeContract : results) {
            // Each contract is first mapped to a Store and then wrapped as a TaltelinStore.
            stores.add(TaltelinStore.from(Store.from(storeContract)));
        }
        return stores;
    }
}
