package com.taltelin.mobile.validation;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * A city name: one or more letters, with spaces, periods, hyphens and apostrophes between them.
 */
public class CityValidator extends RegularExpressionTextValidator {
    public CityValidator(EditText editText, ValidatorCallback validatorCallback) {
        super(editText, null, Pattern.compile("\\p{L}[\\p{L} .'-]*"), true, validatorCallback);
    }
}
