// Plain stand-in for com.google.firebase.functions.FirebaseFunctionsException (Firebase Cloud Functions, a service that is not rebuilt).
package com.google.firebase.functions;

/** A failed function call. */
public class FirebaseFunctionsException extends Exception {
    FirebaseFunctionsException(String message) { super(message); }
}
