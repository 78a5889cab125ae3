package com.taltelin.mobile.validation;

import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Valid when the field holds a ten digit phone number (separators such as "(", ")", "-", "." and
 * spaces are ignored). An empty field is valid unless required.
 */
public class PhoneNumberValidator extends RegularExpressionTextValidator {
    private static final Pattern PHONE = Pattern.compile("[\\d()\\-. ]*");
    private final boolean required;

    public PhoneNumberValidator(EditText editText, TextView errorView, boolean required,
                                boolean incremental, ValidatorCallback validatorCallback) {
        super(editText, errorView, PHONE, incremental, validatorCallback);
        this.required = required;
    }

    @Override
    public boolean isValid() {
        String text = text();
        if (text.isEmpty()) {
            return !required;
        }
        return super.isValid() && text.replaceAll("\\D", "").length() == 10;
    }
}
