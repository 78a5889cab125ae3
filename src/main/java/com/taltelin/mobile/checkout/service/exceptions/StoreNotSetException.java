package com.taltelin.mobile.checkout.service.exceptions;

/**
 * Throw for having no preferred store when fulfillment calls are made.
 */
public class StoreNotSetException extends IllegalStateException {
    /**
     * Unchecked, because it extends IllegalStateException; every instance carries this fixed
     * message.
     */
    private static final String ERROR_MESSAGE = "Must have a preferred store set";

    /**
     * Constructs an {@link StoreNotSetException} with the error message "Must have a preferred
     * store set"
     */
    public StoreNotSetException() {
        super(ERROR_MESSAGE);
    }
}
