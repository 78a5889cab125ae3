// Plain stand-in for com.google.android.gms.auth.api.phone.SmsRetrieverClient (Google Play services SMS retriever, a service that is not rebuilt): no SMS ever arrives by itself; a test broadcasts SMS_RETRIEVED_ACTION to hand one on.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Starts listening for one SMS from a sender. */
public class SmsRetrieverClient {
    SmsRetrieverClient(Context context) {}

    public Task<Void> startSmsUserConsent(String senderPhoneNumber) { return Tasks.forResult(null); }
}
