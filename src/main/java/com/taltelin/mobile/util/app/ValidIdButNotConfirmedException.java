package com.taltelin.mobile.util.app;

/**
 * A web service knows the user's id but the account is not yet confirmed.
 */
public class ValidIdButNotConfirmedException extends Exception {

    public ValidIdButNotConfirmedException() {
        super();
    }

    public ValidIdButNotConfirmedException(String message) {
        super(message);
    }
}
