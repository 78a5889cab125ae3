/*
 * Builds a ready-made 401 authentication-failure exception. It wraps a WebServiceResponseErrorImpl
 * carrying status 401 in a WebServiceResponseException. It then parses an inline JSON body into
 * PharmacyUnauthorizedErrorResponse and attaches it, so handlers reading the parsed error see the
 * authentication.failure code.
 */
package com.taltelin.mobile.pharmacy.service.ws.mocks;

import com.taltelin.mobile.pharmacy.common.PharmacyUnauthorizedErrorResponse;
import com.taltelin.mobile.util.json.JsonHelper;
import com.taltelin.mobile.util.ws.WebServiceResponseErrorImpl;
import com.taltelin.mobile.util.ws.WebServiceResponseException;

/**
 * Mock for 401 error.
 */
public class MockUnauthorizedWebException {

    /**
     * Returns a mocked 401 exception.
     * @return WebServiceResponseException mock data
     */
    public static WebServiceResponseException get401Error() {
        WebServiceResponseErrorImpl error = new WebServiceResponseErrorImpl(401, "error");
        WebServiceResponseException webServiceResponseException = new WebServiceResponseException(error);

        String enrollmentResponseErrorStub = "{ \"requestId\" : \"e19500e0-6d0e-443e-95b0-11ae9eae54aa\","
                + "\"status\" : 401,"
                + "\"errorCode\" : \"authentication.failure\"}";

        // The JSON status matches the 401 given to the error above, so both views of the failure
        // agree.
        PharmacyUnauthorizedErrorResponse serviceErrorResponse =
                JsonHelper.parse(enrollmentResponseErrorStub, PharmacyUnauthorizedErrorResponse.class);


        webServiceResponseException.setWebServiceResponseError(serviceErrorResponse);

        return webServiceResponseException;
    }
}
