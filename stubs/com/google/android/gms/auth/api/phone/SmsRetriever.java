// Plain stand-in for com.google.android.gms.auth.api.phone.SmsRetriever (Google Play services SMS retriever, a service that is not rebuilt), written from this app's calls.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

/** Entry point to the SMS user-consent listener. */
public final class SmsRetriever {
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";

    private SmsRetriever() {}

    public static SmsRetrieverClient getClient(Context context) { return new SmsRetrieverClient(context); }
}
