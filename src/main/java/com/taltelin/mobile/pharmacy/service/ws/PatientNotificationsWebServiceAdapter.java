package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.pharmacy.common.PharmacyUnauthorizedErrorResponse;
import com.taltelin.mobile.pharmacy.domain.notification.NotificationsResponse;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.ws.WebServiceResponseErrorImpl;
import com.taltelin.mobile.util.ws.WebServiceResponseException;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Webservice adapter for patient notifications.
 */
public class PatientNotificationsWebServiceAdapter {

    /**
     * API link.
     */
    private PharmacyApi api;

    /**
     * Constructor.
     * @param api API reference.
     */
    @Inject
    public PatientNotificationsWebServiceAdapter(final PharmacyApi api) {

        this.api = api;
    }

    /**
     * Handles a web service status code indicating failure.
     * @param response The failed web service call.
     * @return A web service response exception.
     */
    private static WebServiceResponseException handleWebServiceException(
            final Response<NotificationsResponse> response) {

        // The original status code and message are kept in the error, even when a 401 later
        // replaces it.
        WebServiceResponseErrorImpl error =
                new WebServiceResponseErrorImpl(response.code(), response.message());
        WebServiceResponseException webException = new WebServiceResponseException(error);

        // A 401 is reported as a pharmacy unauthorized error.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // The replacement error carries whatever status PharmacyUnauthorizedErrorResponse
            // defines, which callers compare against 401.
            webException.setWebServiceResponseError(new PharmacyUnauthorizedErrorResponse());
        }

        return webException;
    }

    /**
     * @throws ApplicationException If the call could not be made.
     * @throws WebServiceResponseException If the service returned a failure status.
     * @return Patient notifications.
     */
    public NotificationsResponse getPatientNotifications() throws
        ApplicationException, WebServiceResponseException {

        try {
            Call<NotificationsResponse> call = api.getPatientNotifications();
            Response<NotificationsResponse> response = call.execute();

            if (response.isSuccessful()) {
                // The body may be null on success and is returned unchecked.
                NotificationsResponse body = response.body();
                return body;
            }
            else {
                throw handleWebServiceException(response);
            }
        }
        catch (IOException ioException) {
            // Only network or I/O failures land here; HTTP error statuses become
            // WebServiceResponseException instead.
            throw new ApplicationException(ioException.getMessage());
        }
    }



}
