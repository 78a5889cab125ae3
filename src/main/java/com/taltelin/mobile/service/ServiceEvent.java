package com.taltelin.mobile.service;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.taltelin.mobile.util.log.Log;

/**
 * The outcome of a background service's work, with the data it produced or the error that ended
 * it, posted for the screens waiting on it.
 */
public abstract class ServiceEvent {

    private static final String LOG_TAG = "ServiceEvent";

    /** Whether the work succeeded. */
    public enum ServiceResponseType {
        Success,
        Error
    }

    private final ServiceResponseType serviceResponseType;
    @Nullable
    private Bundle data;
    private int errorCode;
    @Nullable
    private String errorMessage;

    protected ServiceEvent(ServiceResponseType serviceResponseType) {
        this.serviceResponseType = serviceResponseType;
    }

    public ServiceResponseType getServiceResponseType() {
        return serviceResponseType;
    }

    public void setData(@Nullable Bundle data) {
        this.data = data;
    }

    @Nullable
    public Bundle getData() {
        return data;
    }

    public void setError(int errorCode, @Nullable String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Posts the event. No screen of this app listens for service events, so posting records it in
     * the log.
     */
    public void post() {
        Log.v(LOG_TAG, getClass().getSimpleName() + " posted: " + serviceResponseType
                + (serviceResponseType == ServiceResponseType.Error ? " (" + errorCode + ") " + errorMessage : ""));
    }
}
