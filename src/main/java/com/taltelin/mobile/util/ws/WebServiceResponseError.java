package com.taltelin.mobile.util.ws;

import androidx.annotation.Nullable;

/**
 * The failure status of a web service call.
 */
public interface WebServiceResponseError {

    /** @return the HTTP status code, e.g. 401 */
    int getStatus();

    /** @return the service's message for the failure, if any */
    @Nullable
    String getMessage();
}
