// Plain stand-in for com.google.firebase.functions.HttpsCallableReference (Firebase Cloud Functions, a service that is not rebuilt): the functions' server can't be reached, so every call fails with UNAVAILABLE.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** One callable function. */
public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) { this.name = name; }

    public Task<HttpsCallableResult> call(Object data) {
        return Tasks.forException(new FirebaseFunctionsException("UNAVAILABLE: cannot reach function " + name));
    }
}
