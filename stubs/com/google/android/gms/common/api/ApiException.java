// Plain stand-in for com.google.android.gms.common.api.ApiException (Google Play services, a service that is not rebuilt).
package com.google.android.gms.common.api;

/** A failed Play services call, carrying its status. */
public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        mStatus = status;
    }

    public int getStatusCode() { return mStatus.getStatusCode(); }

    public Status getStatus() { return mStatus; }
}
