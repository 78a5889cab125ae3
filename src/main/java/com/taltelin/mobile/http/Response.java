package com.taltelin.mobile.http;

import androidx.annotation.Nullable;

/**
 * A service's answer to a {@link Call}: the body of a successful response, or the error body of
 * a failed one.
 *
 * @param <T> the body type of a successful response
 * @param <E> the body type of a failed response
 */
public final class Response<T, E> {

    private final retrofit2.Response<T> response;
    @Nullable
    private final E error;

    public Response(retrofit2.Response<T> response, @Nullable E error) {
        this.response = response;
        this.error = error;
    }

    /** @return whether the HTTP status is 2xx */
    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    /**
     * @return the body of a successful response, or null; left without a nullability mark, as the
     * app's Kotlin callers read it as a platform type
     */
    public T body() {
        return response.body();
    }

    /** @return the error body of a failed response, or null when there is none or it can't be read */
    @Nullable
    public E error() {
        return error;
    }

    /** @return the HTTP status code */
    public int code() {
        return response.code();
    }

    /** @return the HTTP status message */
    public String message() {
        return response.message();
    }

    /** @return the URL that was called */
    public String requestUrl() {
        return response.raw().request().url().toString();
    }
}
