package com.taltelin.mobile.http;

import java.io.IOException;

/**
 * Hears how an enqueued {@link Call} ended.
 *
 * @param <T> the body type of a successful response
 * @param <E> the body type of a failed response
 */
public interface Callback<T, E> {

    /** The service answered, successfully or with an error body. */
    void onResponse(Response<T, E> response);

    /** The call could not reach the service, or its answer could not be read. */
    void onFailure(IOException error);
}
