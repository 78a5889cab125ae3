// Plain stand-in for com.google.android.gms.tasks.OnSuccessListener (Google Play services tasks, a service that is not rebuilt).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
