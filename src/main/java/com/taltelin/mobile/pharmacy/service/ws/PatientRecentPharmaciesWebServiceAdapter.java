/*
 * Loads the recent stores for a patient profile through PharmacyApi with a blocking Retrofit call,
 * and reports HTTP error statuses and I/O failures to callers as ApplicationException.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.pharmacy.domain.storepharmacy.RecentStores;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.app.InvalidCredentialsException;
import com.taltelin.mobile.util.app.ValidIdButNotConfirmedException;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;

public class PatientRecentPharmaciesWebServiceAdapter {
    private PharmacyApi api;

    @Inject
    public PatientRecentPharmaciesWebServiceAdapter(PharmacyApi api) {
        this.api = api;
    }

    /**
     * Blocks the calling thread until the response arrives. A 2xx status returns the body
     * unchanged, which may be null. Any other status throws with the HTTP reason phrase, and an
     * IOException is rethrown carrying only its message.
     */
    public RecentStores getRecentPharmacy(final String patientProfileUUID)
            throws ApplicationException, InvalidCredentialsException,
            ValidIdButNotConfirmedException {
        try {
            Response<RecentStores> response =
                    api.getRecentStores(patientProfileUUID).execute();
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
