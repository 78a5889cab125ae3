package com.taltelin.mobile.util.app;

/**
 * A web service refused the user's credentials.
 */
public class InvalidCredentialsException extends Exception {

    public InvalidCredentialsException(String message) {
        super(message);
    }
}
