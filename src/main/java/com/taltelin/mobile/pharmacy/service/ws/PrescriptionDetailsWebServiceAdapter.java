/*
 * Fetches one prescription's details for a patient profile through PharmacyApi with a blocking
 * call. handleWebServiceException turns HTTP error statuses into a WebServiceResponseException,
 * while I/O failures become ApplicationException. This lets callers tell a server rejection apart
 * from a failed connection.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.pharmacy.common.PharmacyUnauthorizedErrorResponse;
import com.taltelin.mobile.pharmacy.domain.prescriptiondetail.PrescriptionDetailResponse;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.ws.WebServiceResponseErrorImpl;
import com.taltelin.mobile.util.ws.WebServiceResponseException;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit2.Response;

public class PrescriptionDetailsWebServiceAdapter {
    private PharmacyApi api;

    @Inject
    public PrescriptionDetailsWebServiceAdapter(PharmacyApi api) {
        this.api = api;
    }

    /**
     * Builds, but does not throw, the exception for a failed response; the caller throws it. The
     * error first records the status code and reason phrase, for example 404 and "Not Found". Only
     * a 401 replaces it with a PharmacyUnauthorizedErrorResponse, and every other status keeps the
     * code-and-message error.
     */
    private static WebServiceResponseException handleWebServiceException(
            Response response) {
        WebServiceResponseErrorImpl webServiceResponseError =
                new WebServiceResponseErrorImpl(response.code(), response.message());
        WebServiceResponseException webServiceResponseException =
                new WebServiceResponseException(webServiceResponseError);
        switch (response.code()) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                webServiceResponseException
                        .setWebServiceResponseError(new PharmacyUnauthorizedErrorResponse());
                break;
        }
        return webServiceResponseException;
    }

    public PrescriptionDetailResponse getPrescriptionDetailResponse(String patientProfileUUID,
            String prescriptionId) throws ApplicationException, WebServiceResponseException {
        try {
            Response<PrescriptionDetailResponse> response =
                    api.getPrescriptionDetails(patientProfileUUID, prescriptionId).execute();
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
