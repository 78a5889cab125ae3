/*
 * Sends an anonymous add-prescription request through the injected PharmacyApi and turns the
 * Retrofit result into either the response body or an ApplicationException.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequest;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddRxResponse;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.app.InvalidCredentialsException;
import com.taltelin.mobile.util.app.ValidIdButNotConfirmedException;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Adapter responsible for making calls to the anonymous add prescription call
 *
 */
public class AddPrescriptionWebServiceAdapter {

    private PharmacyApi api;

    /**
     * Constructor.
     *
     * @param api The pharmacy API.
     */
    @Inject
    public AddPrescriptionWebServiceAdapter(final PharmacyApi api) {
        this.api = api;
    }

    public AddRxResponse submitAnonymousAddPrescription(AddPrescriptionRequest request)
            throws ApplicationException,
                    InvalidCredentialsException,
                    ValidIdButNotConfirmedException {

        try {
            Call<AddRxResponse> call = api.submitAnonymousAddPrescription(request);
            Response<AddRxResponse> response = null;
            // execute() runs the call synchronously and blocks the calling thread until the server
            // answers or the transfer fails.
            response = call.execute();

            // isSuccessful is true for status codes 200 to 299; any other status, such as 401 or
            // 500, becomes an ApplicationException carrying only the HTTP reason phrase.
            if (response.isSuccessful()) {
                return response.body();
            } else {
                throw new ApplicationException(response.message());
            }

        } catch (IOException e) {
            // Transport failures arrive as IOException and are rethrown with only their message,
            // so the original cause and stack trace are not kept.
            throw new ApplicationException(e.getMessage());
        }
    }
}
