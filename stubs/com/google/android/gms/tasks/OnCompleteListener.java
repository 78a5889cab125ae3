// Plain stand-in for com.google.android.gms.tasks.OnCompleteListener (Google Play services tasks, a service that is not rebuilt).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
