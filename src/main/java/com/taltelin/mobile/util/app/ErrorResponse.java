package com.taltelin.mobile.util.app;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The error body the services send with a failed call.
 */
public class ErrorResponse {

    /** The message the services give for the failure, fit to show to the user. */
    @Expose
    @SerializedName("detailMessage")
    @Nullable
    private String detailMessage;

    public ErrorResponse() {
    }

    public ErrorResponse(@Nullable String detailMessage) {
        this.detailMessage = detailMessage;
    }

    @Nullable
    public String getDetailMessage() {
        return detailMessage;
    }
}
