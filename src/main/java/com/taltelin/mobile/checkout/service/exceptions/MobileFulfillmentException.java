package com.taltelin.mobile.checkout.service.exceptions;

/**
 * Returned when a problem occurs with the mobile fulfillment service
 */
public class MobileFulfillmentException extends Exception {

    /**
     * Constructs a new {@code MobileFulfillmentException} with {@code null} as its detail message.
     * The cause is not initialized, and may subsequently be initialized by a call to
     * {@link #initCause}.
     */
    public MobileFulfillmentException() {
        // Checked exception, so callers must handle or declare it, unlike the
        // ApplicationException-based types here.
        super();
    }

    /**
     * Constructs a new {@code MobileFulfillmentException} with the current stack trace, the specified detail
     * message and the specified cause.
     *
     * @param message
     *         the detail message.
     * @param cause
     *         the cause.
     */
    public MobileFulfillmentException(String message, Throwable cause) {
        // Keeps the underlying cause so the original failure still shows in stack traces.
        super(message, cause);
    }

    /**
     * Constructs a new {@code MobileFulfillmentException} with the current stack trace and the specified detail
     * message.
     *
     * @param message
     *         the detail message.
     */
    public MobileFulfillmentException(String message) {
        super(message);
    }

    /**
     * Constructs a new {@code MobileFulfillmentException} with the current stack trace and the specified cause.
     *
     * @param cause
     *         the cause.
     */
    public MobileFulfillmentException(Throwable cause) {
        // With only a cause, the message comes from the cause's toString(), or is null when the
        // cause is null.
        super(cause);
    }
}
