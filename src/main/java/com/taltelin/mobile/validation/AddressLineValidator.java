package com.taltelin.mobile.validation;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * An address line: letters, digits, spaces and the usual address punctuation. A required line
 * must not be empty; an optional one may be.
 */
public class AddressLineValidator extends RegularExpressionTextValidator {
    private final boolean required;

    public AddressLineValidator(EditText editText, boolean required, ValidatorCallback validatorCallback) {
        super(editText, null, Pattern.compile("[\\p{L}\\d .,#'/&-]*"), true, validatorCallback);
        this.required = required;
    }

    @Override
    public boolean isValid() {
        return (!required || !text().isEmpty()) && super.isValid();
    }
}
