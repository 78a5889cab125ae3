/*
 * Checks a postal code field against the choice held by the state or province validator. With no
 * choice, either a US zip or a Canadian postal code passes; a province requires the postal form
 * and a state requires the zip form. Each isValid call also shows or hides the hint view.
 */
package com.taltelin.mobile.validation;

import android.view.View;
import android.widget.EditText;

import com.taltelin.design.components.input.KdsSpinner;

import java.util.regex.Pattern;

/**
 * A US zip code (12345 or 12345-6789), or a Canadian postal code (A1A 1A1) when a province is
 * chosen. The multi-format hint shows while no state or province is chosen.
 */
public class ZipOrPostalCodeValidatorKds extends RegularExpressionTextValidator {
    /**
     * The dash is optional, so both "12345-6789" and "123456789" pass.
     */
    private static final Pattern ZIP = Pattern.compile("\\d{5}(-?\\d{4})?");
    /**
     * Letters match in either case and the middle space is optional, so "k1a0b1" passes.
     */
    private static final Pattern POSTAL = Pattern.compile("[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d");

    private final View zipHintText;
    private final StateOrProvinceValidatorKds stateOrProvinceValidator;

    public ZipOrPostalCodeValidatorKds(EditText editText, View zipHintText, KdsSpinner stateSpinner,
                                       StateOrProvinceValidatorKds stateOrProvinceValidator,
                                       ValidatorCallback validatorCallback) {
        super(editText, null, ZIP, true, validatorCallback);
        this.zipHintText = zipHintText;
        this.stateOrProvinceValidator = stateOrProvinceValidator;
    }

    @Override
    public boolean isValid() {
        boolean stateChosen = stateOrProvinceValidator.isValid();
        if (zipHintText != null) {
            zipHintText.setVisibility(stateChosen ? View.GONE : View.VISIBLE);
        }
        String text = text();
        if (!stateChosen) {
            return ZIP.matcher(text).matches() || POSTAL.matcher(text).matches();
        }
        // With a state chosen, ZIP is used, so "K1A 0B1" fails there.
        return (stateOrProvinceValidator.isProvinceSelected() ? POSTAL : ZIP).matcher(text).matches();
    }
}
