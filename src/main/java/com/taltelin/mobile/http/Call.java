package com.taltelin.mobile.http;

import java.io.IOException;

/**
 * A call to a service whose failed responses carry an error body of type {@code E}.
 *
 * @param <T> the body type of a successful response
 * @param <E> the body type of a failed response
 */
public interface Call<T, E> {

    /**
     * Runs the call on this thread.
     *
     * @throws IOException when the service cannot be reached or its answer cannot be read
     */
    Response<T, E> execute() throws IOException;

    /**
     * Runs the call in the background and tells the callback on the main thread.
     */
    void enqueue(Callback<T, E> callback);
}
