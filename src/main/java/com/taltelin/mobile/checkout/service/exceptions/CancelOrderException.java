package com.taltelin.mobile.checkout.service.exceptions;

import com.taltelin.mobile.util.app.ApplicationException;

/**
 * Exception for errors encountered when canceling an order
 */
public class CancelOrderException extends ApplicationException {

    /**
     * Constructor for CancelOrderException
     */
    public CancelOrderException(String message) {
        // Only the message is passed up; no line-of-business code or reason is attached.
        super(message);
    }
}
