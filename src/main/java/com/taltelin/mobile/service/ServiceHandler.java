package com.taltelin.mobile.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taltelin.mobile.util.ws.WebServiceResponseError;

/**
 * The main-thread handler an intent service answers through (wrapped in a Messenger): an answer
 * whose data holds "ERROR", or a pharmacy-unauthorized error, goes to the listener's onError,
 * any other to its onSuccess; the screen is the one its manager currently holds.
 */
public class ServiceHandler extends Handler {

    static final String ERROR = "ERROR";
    static final String UNAUTHORIZED = "SERVICE_ERROR_PHARMACY_UNAUTHORIZED";

    private final ServiceHandlerManager<?> manager;
    private final ServiceHandlerListener<?> listener;

    ServiceHandler(ServiceHandlerManager<?> manager, ServiceHandlerListener<?> listener) {
        super(Looper.getMainLooper());
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handleMessage(Message msg) {
        Object target = manager.getTarget();
        if (target == null) {
            return;
        }
        ServiceHandlerListener rawListener = listener;
        Bundle data = msg.getData();
        if (data.containsKey(ERROR)) {
            rawListener.onError(target, data.getString(ERROR));
        } else if (data.containsKey(UNAUTHORIZED)) {
            WebServiceResponseError error = data.getParcelable(UNAUTHORIZED);
            rawListener.onError(target, error == null ? null : error.getMessage());
        } else {
            rawListener.onSuccess(target, data);
        }
        rawListener.onAfterHandleMessage(target, data);
    }
}
