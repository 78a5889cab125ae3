package com.taltelin.mobile.validation;

/**
 * Something that can say whether its input is currently valid.
 */
public interface Validator {
    boolean isValid();
}
