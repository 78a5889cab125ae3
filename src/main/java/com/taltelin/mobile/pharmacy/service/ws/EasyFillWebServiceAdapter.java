package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillQueryResponse;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillSubmitResponse;
import com.taltelin.mobile.util.app.ApplicationException;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Adapter responsible for making easy fill web service calls.
 *
 */
public class EasyFillWebServiceAdapter {

    /**
     * API link.
     */
    private PharmacyApi pharmacyApi;

    /**
     * @param pharmacyApi the PharmacyApi constructor.
     */
    @Inject
    public EasyFillWebServiceAdapter(final PharmacyApi pharmacyApi) {
        // Both requests go through this one injected API.
        this.pharmacyApi = pharmacyApi;
    }

    /**
     * @param easyFillRequest The easyFillRequest.
     * @return the easy fill query response.
     * @throws ApplicationException If unable to access data.
     */
    public EasyFillQueryResponse queryEasyFill(final EasyFillRequest easyFillRequest)
            throws ApplicationException {

        // Mutates the caller's request object: it stays flagged as a query afterwards, so reusing
        // it for submitEasyFill sends the flag too.
        easyFillRequest.setQuery(true);

        try {
            Call<EasyFillQueryResponse> call = pharmacyApi.queryEasyFillAsync(easyFillRequest);

            // Synchronous execute despite the async method name; the call blocks the current
            // thread.
            Response<EasyFillQueryResponse> response = call.execute();

            if (response.isSuccessful()) {
                return response.body();
            }
            else {
                // Non-2xx statuses and I/O failures both surface as ApplicationException, with
                // only the message kept.
                throw new ApplicationException(response.message());
            }
        }
        catch (IOException e) {
            throw new ApplicationException(e.getMessage());
        }

    }

    /**
     * @param easyFillRequest The easyFillRequest.
     * @return the easy fill submit response.
     * @throws ApplicationException If unable to access data.
     */
    public EasyFillSubmitResponse submitEasyFill(final EasyFillRequest easyFillRequest)
            throws ApplicationException {

        try {
            // The query flag is not reset here; whatever the request already holds is sent.
            Call<EasyFillSubmitResponse> call = pharmacyApi.submitEasyFillAsync(easyFillRequest);

            Response<EasyFillSubmitResponse> response = call.execute();

            if (response.isSuccessful()) {
                return response.body();
            }
            else {
                throw new ApplicationException(response.message());
            }
        }
        catch (IOException e) {
            throw new ApplicationException(e.getMessage());
        }
    }

}
