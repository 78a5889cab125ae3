package com.taltelin.mobile.checkout.service.exceptions;

import com.taltelin.mobile.util.app.ApplicationException;

/**
 * Exception for resources not found.
 */
public class NotFoundException extends ApplicationException {

    /**
     * Constructor for NotFoundException.
     */
    public NotFoundException(String message, String errorMessage, String lob) {
        // Three-argument form: a message, an error message, and the line-of-business code.
        super(message,errorMessage, lob);
    }
}
