package com.taltelin.mobile.service;

import android.app.IntentService;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;

/**
 * Base of the app's intent services: work handed to a worker thread one intent at a time, with
 * the application's {@link TaltelinContext}.
 */
public abstract class AbstractIntentService extends IntentService implements TaltelinContextProvider {

    public AbstractIntentService(String name) {
        super(name);
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        return ((TaltelinContextProvider) getApplication()).getTaltelinContext();
    }
}
