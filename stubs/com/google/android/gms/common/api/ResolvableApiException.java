// Plain stand-in for com.google.android.gms.common.api.ResolvableApiException (Google Play services, a service that is not rebuilt).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

/** A failure the user can resolve by going through the status's resolution intent. */
public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) { super(status); }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(mStatus.getResolution().getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
