package com.taltelin.mobile.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import javax.inject.Inject;

/**
 * A main-thread {@link Handler} for intent services whose caller does not wait on the reply
 * message: the results reach the screens another way (caches and notifiers), so the replies
 * sent to this handler are dropped.
 */
public class FakeHandler extends Handler {

    @Inject
    public FakeHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // Nobody listens for the reply.
    }
}
