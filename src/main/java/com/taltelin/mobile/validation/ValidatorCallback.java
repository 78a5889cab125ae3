package com.taltelin.mobile.validation;

/**
 * Told by field validators whenever a watched field changes, so the form can re-check itself.
 */
public interface ValidatorCallback {
    void validateAllFields();
}
