package com.taltelin.mobile.service;

import android.os.Bundle;

/**
 * Hears an intent service's answer on the main thread, for the screen that asked for it.
 *
 * @param <T> the screen
 */
public interface ServiceHandlerListener<T> {

    /** The service answered with its results. */
    void onSuccess(T target, Bundle data);

    /** The service answered with an error; the message is the service's text for it. */
    void onError(T target, String message);

    /** Runs after either of the above, with the answer's data. */
    void onAfterHandleMessage(T target, Bundle data);
}
