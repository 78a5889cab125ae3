// Plain stand-in for com.google.android.gms.tasks.OnFailureListener (Google Play services tasks, a service that is not rebuilt).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
