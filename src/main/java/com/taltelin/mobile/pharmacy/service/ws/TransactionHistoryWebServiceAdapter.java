/*
 * Loads the prescription transaction history for a patient profile through PharmacyApi with a
 * blocking call. A 2xx status returns the NewPrescriptionHistoryResponse body as received. HTTP
 * error statuses go through handleWebServiceException and are thrown as
 * WebServiceResponseException, while I/O failures become ApplicationException with the exception's
 * message.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.pharmacy.common.PharmacyUnauthorizedErrorResponse;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.NewPrescriptionHistoryResponse;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.ws.WebServiceResponseErrorImpl;
import com.taltelin.mobile.util.ws.WebServiceResponseException;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit2.Response;

public class TransactionHistoryWebServiceAdapter {
    private PharmacyApi api;

    @Inject
    public TransactionHistoryWebServiceAdapter(PharmacyApi api) {
        this.api = api;
    }

    /**
     * Returns rather than throws the exception. It starts from the status code and reason phrase,
     * such as 500 and "Internal Server Error". Only a 401 swaps that error for a
     * PharmacyUnauthorizedErrorResponse, which gives callers one type to check for that status.
     */
    private static WebServiceResponseException handleWebServiceException(
            Response response) {
        WebServiceResponseErrorImpl webServiceResponseError =
                new WebServiceResponseErrorImpl(
                        response.code(), response.message());
        WebServiceResponseException webServiceResponseException =
                new WebServiceResponseException(webServiceResponseError);
        switch (response.code()) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                webServiceResponseException.setWebServiceResponseError(
                        new PharmacyUnauthorizedErrorResponse());
                break;
        }
        return webServiceResponseException;
    }

    public NewPrescriptionHistoryResponse getTransactionHistory(
            String patientProfileUUID) throws ApplicationException,
            WebServiceResponseException {
        try {
            Response<NewPrescriptionHistoryResponse> response =
                    api.getTransactionHistory(patientProfileUUID).execute();
            if (response.isSuccessful()) {
                return response.body();
            } else {
                throw handleWebServiceException(response);
            }
        } catch (IOException e) {
            throw new ApplicationException(e.getMessage());
        }
    }

}
