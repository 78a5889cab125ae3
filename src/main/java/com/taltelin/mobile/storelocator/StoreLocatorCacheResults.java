package com.taltelin.mobile.storelocator;

import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Class for storing the cache of the current store locator search results.
 */
public class StoreLocatorCacheResults {

    public Location location;
    public final List<TaltelinStore> stores;
    public final boolean resultsFiltered;
    public final UserAction userAction;
    public final Date createdAt;

    /**
     * Constructor for the results class
     *
     * @param userAction The user action which resulted in these results
     * @param resultsFiltered Whether or not these results were filtered
     * @param location The location where these results came from
     * @param stores The result of stores found in this search
     */
    StoreLocatorCacheResults(UserAction userAction, boolean resultsFiltered,
                                    Location location, List<TaltelinStore> stores) {
        // createdAt records when the results were built, not when the search was sent.
        this.userAction = userAction;
        createdAt = new Date();
        this.resultsFiltered = resultsFiltered;
        this.location = location;
        // A null store list becomes an empty list, so stores is never null; a non-null list is
        // kept as passed, not copied.
        this.stores = (stores != null) ? stores : new ArrayList<>();
    }
}
