package com.taltelin.mobile.util.app;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The error body the order services answer with: the service's error name, its type, the HTTP
 * status and a message when the service gave one.
 */
public class BaseErrorResponse {

    @Expose
    @SerializedName("restError")
    private final String restError;

    @Expose
    @SerializedName("type")
    private final String type;

    @Expose
    @SerializedName("status")
    private final int status;

    @Expose
    @SerializedName("message")
    @Nullable
    private final String message;

    public BaseErrorResponse(String restError, String type, int status, @Nullable String message) {
        this.restError = restError;
        this.type = type;
        this.status = status;
        this.message = message;
    }

    public String getRestError() {
        return restError;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    @Nullable
    public String getMessage() {
        return message;
    }
}
