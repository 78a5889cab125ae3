package com.taltelin.mobile.service;

import android.app.IntentService;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.util.log.Log;

/**
 * Base of the app's intent services: work handed to a worker thread one intent at a time, with
 * the application's {@link TaltelinContext}.
 */
public abstract class AbstractIntentService extends IntentService implements TaltelinContextProvider {

    /** Where the intent being handled wants its answer. */
    protected Messenger messenger;

    public AbstractIntentService(String name) {
        super(name);
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        return ((TaltelinContextProvider) getApplication()).getTaltelinContext();
    }

    /** Sends the answer to the messenger; an answer the caller can no longer take is logged and dropped. */
    protected void sendMessage(String logTag, Message message) {
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            Log.v(logTag, "Error sending message:" + e.getMessage());
        }
    }
}
