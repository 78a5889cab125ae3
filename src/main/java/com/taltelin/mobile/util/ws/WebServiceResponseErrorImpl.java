/*
 * Holds an HTTP failure status and an optional message, and carries both across a Parcel so the
 * error can travel in a bundle. CREATOR rebuilds an instance by reading the int status and then
 * the string message, in the same order that writeToParcel writes them.
 */
package com.taltelin.mobile.util.ws;

import android.os.Parcel;

import androidx.annotation.Nullable;

/**
 * A {@link WebServiceResponseError} made from a failed response's status and message.
 */
public class WebServiceResponseErrorImpl implements WebServiceResponseError {

    public static final Creator<WebServiceResponseErrorImpl> CREATOR =
            new Creator<WebServiceResponseErrorImpl>() {
                @Override
                public WebServiceResponseErrorImpl createFromParcel(Parcel source) {
                    // The reads must follow writeToParcel's order, status first, or the bytes
                    // would be read into the wrong fields. A null message written by writeString
                    // comes back as null.
                    return new WebServiceResponseErrorImpl(source.readInt(), source.readString());
                }

                @Override
                public WebServiceResponseErrorImpl[] newArray(int size) {
                    return new WebServiceResponseErrorImpl[size];
                }
            };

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

    /** @return the message, as the pharmacy's error bodies name it */
    @Nullable
    public String getErrorMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(message);
    }
}
