package com.taltelin.mobile.util.ws;

import androidx.annotation.Nullable;

/**
 * Thrown when a web service answers with a failure status.
 */
public class WebServiceResponseException extends Exception {

    @Nullable
    private WebServiceResponseError webServiceResponseError;

    public WebServiceResponseException(@Nullable WebServiceResponseError webServiceResponseError) {
        super(webServiceResponseError == null ? null
                : "Web service failed with status " + webServiceResponseError.getStatus()
                + (webServiceResponseError.getMessage() == null ? "" : ": " + webServiceResponseError.getMessage()));
        this.webServiceResponseError = webServiceResponseError;
    }

    /** @return the failure status, or null when it is not known */
    public WebServiceResponseError getWebServiceResponseError() {
        return webServiceResponseError;
    }

    /** Replaces the failure with one that says more of it (e.g. the pharmacy's unauthorized error). */
    public void setWebServiceResponseError(@Nullable WebServiceResponseError webServiceResponseError) {
        this.webServiceResponseError = webServiceResponseError;
    }
}
