package com.taltelin.mobile.service;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A screen's service handlers, by tag: answers reach the screen the manager holds, and none
 * once it is gone.
 *
 * @param <T> the screen
 */
public class ServiceHandlerManager<T> {

    private final Map<String, ServiceHandler> handlers = new HashMap<>();
    private WeakReference<T> target;

    public ServiceHandlerManager(T target) {
        setTarget(target);
    }

    /** The screen answers go to from now on (after a re-creation, the new one). */
    public void setTarget(T target) {
        this.target = new WeakReference<>(target);
    }

    T getTarget() {
        return target.get();
    }

    /** @return the handler for the tag, made with the listener the first time it is asked for */
    public ServiceHandler getServiceHandler(String tag, ServiceHandlerListener<T> listener) {
        ServiceHandler handler = handlers.get(tag);
        if (handler == null) {
            handler = new ServiceHandler(this, listener);
            handlers.put(tag, handler);
        }
        return handler;
    }
}
