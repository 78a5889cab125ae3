package com.taltelin.mobile.validation;

import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Valid when the field holds a prescription (Rx) number: digits only, 7 to 10 of them.
 */
public class PrescriptionNumberValidator extends RegularExpressionTextValidator {
    public PrescriptionNumberValidator(EditText editText, TextView errorView,
                                       ValidatorCallback validatorCallback) {
        super(editText, errorView, Pattern.compile("\\d{7,10}"), true, validatorCallback);
    }
}
