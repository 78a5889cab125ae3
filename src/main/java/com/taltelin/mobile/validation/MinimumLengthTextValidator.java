package com.taltelin.mobile.validation;

import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Valid when the trimmed text holds at least the given number of characters.
 */
public class MinimumLengthTextValidator extends RegularExpressionTextValidator {
    public MinimumLengthTextValidator(EditText editText, TextView errorView, int minimumLength,
                                      boolean incremental, ValidatorCallback validatorCallback) {
        super(editText, errorView, Pattern.compile("(?s).{" + minimumLength + ",}"), incremental,
            validatorCallback);
    }
}
