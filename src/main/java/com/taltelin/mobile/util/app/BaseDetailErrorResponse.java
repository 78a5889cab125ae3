package com.taltelin.mobile.util.app;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The error body of services that explain a failure with a {@link DetailItem}.
 */
public class BaseDetailErrorResponse {

    /** The HTTP status the service reports in the body, e.g. 409. */
    @Expose
    @SerializedName("httpStatus")
    @Nullable
    private Integer httpStatus;

    @Expose
    @SerializedName("detail")
    private DetailItem detail;

    @Nullable
    public Integer getHttpStatus() {
        return httpStatus;
    }

    public DetailItem getDetail() {
        return detail == null ? new DetailItem() : detail;
    }
}
