package com.taltelin.mobile.checkout.service.ws;

import com.taltelin.mobile.service.ServiceEvent;
import com.taltelin.mobile.store.model.TaltelinStore;

import java.util.ArrayList;

/**
 * ServiceEvent that carries the ClickList store list data.
 */
public class ClickListStoresServiceEvent extends ServiceEvent {

    /**
     * The list reference is stored as given, not copied, so later changes by the caller show
     * through this event and a null list stays null.
     */
    private final ArrayList<TaltelinStore> storeList;

    /**
     * Constructor for a ClickListStores ServiceEvent.
     * @param responseType  the service response type
     *
     * @param storeList ArrayList of TaltelinStore objects that contains the store list data for
     * all ClickList stores.
     */
    public ClickListStoresServiceEvent(
            ServiceResponseType responseType, ArrayList<TaltelinStore> storeList) {
        super(responseType);
        this.storeList = storeList;
    }

    /**
     * Get the ArrayList of TaltelinStore objects that contains the store list data for
     * all ClickList stores.
     *
     * @return an ArrayList of TaltelinStore objects that contains the store list data for
     * all ClickList stores.
     */
    public ArrayList<TaltelinStore> getStoreList() {
        // Returns the same list held by this event; callers that modify it change what every other
        // holder of the event sees.
        return storeList;
    }
}
