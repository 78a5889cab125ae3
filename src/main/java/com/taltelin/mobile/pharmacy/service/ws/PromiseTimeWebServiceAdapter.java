/*
 * Fetches a store's mobile pharmacy promise time through PharmacyApi with a blocking call,
 * returning the response body on a 2xx status, which may be null.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime;
import com.taltelin.mobile.util.app.ApplicationException;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;

public class PromiseTimeWebServiceAdapter {
    private PharmacyApi api;

    @Inject
    public PromiseTimeWebServiceAdapter(PharmacyApi api) {
        this.api = api;
    }

    /**
     * A non-2xx status throws with the HTTP reason phrase, and an IOException throws with its own
     * message, both as ApplicationException.
     */
    public StorePromiseTime getMobilePharmacyPromiseTime(final String storeId)
            throws ApplicationException {
        try {
            Response<StorePromiseTime> response =
                    api.getMobilePharmacyPromiseTime(storeId).execute();
            if (response.isSuccessful()) {
                return response.body();
            } else {
                throw new ApplicationException(response.message());
            }
        } catch (IOException e) {
            throw new ApplicationException(e.getMessage());
        }
    }
}
