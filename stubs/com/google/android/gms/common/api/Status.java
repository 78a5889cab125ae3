// Plain stand-in for com.google.android.gms.common.api.Status (Google Play services, a service that is not rebuilt).
package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** A status code, with the intent that resolves it when there is one. */
public final class Status {
    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent resolution;

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public Status(int statusCode, String statusMessage) { this(statusCode, statusMessage, null); }

    public int getStatusCode() { return statusCode; }

    public String getStatusMessage() { return statusMessage; }

    public PendingIntent getResolution() { return resolution; }

    public boolean isSuccess() { return statusCode <= CommonStatusCodes.SUCCESS; }
}
