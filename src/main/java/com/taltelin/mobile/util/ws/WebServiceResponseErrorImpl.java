package com.taltelin.mobile.util.ws;

import androidx.annotation.Nullable;

/**
 * A {@link WebServiceResponseError} made from a failed response's status and message.
 */
public class WebServiceResponseErrorImpl implements WebServiceResponseError {

    private final int status;
    @Nullable
    private final String message;

    public WebServiceResponseErrorImpl(int status) {
        this(status, null);
    }

    public WebServiceResponseErrorImpl(int status, @Nullable String message) {
        this.status = status;
        this.message = message;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Nullable
    @Override
    public String getMessage() {
        return message;
    }
}
