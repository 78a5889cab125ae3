package com.taltelin.mobile.util.ws;

import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * The failure status of a web service call; parcelable so intent services can hand it back to
 * their callers in a message bundle.
 */
public interface WebServiceResponseError extends Parcelable {

    /** @return the HTTP status code, e.g. 401 */
    int getStatus();

    /** @return the service's message for the failure, if any */
    @Nullable
    String getMessage();
}
