// Plain stand-in for com.google.firebase.functions.FirebaseFunctions (Firebase Cloud Functions, a service that is not rebuilt).
package com.google.firebase.functions;

/** Entry point to callable cloud functions. */
public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private FirebaseFunctions() {}

    public static FirebaseFunctions getInstance() { return INSTANCE; }

    public HttpsCallableReference getHttpsCallable(String name) { return new HttpsCallableReference(name); }
}
