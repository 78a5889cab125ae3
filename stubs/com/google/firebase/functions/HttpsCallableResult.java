// Plain stand-in for com.google.firebase.functions.HttpsCallableResult (Firebase Cloud Functions, a service that is not rebuilt).
package com.google.firebase.functions;

/** What a callable function answered. */
public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) { this.data = data; }

    public Object getData() { return data; }
}
