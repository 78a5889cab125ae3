/*
 * Checks a pair of home and mobile phone fields. Each field goes through its own
 * PhoneNumberValidator, and the pair passes only when both of those pass and at least one field
 * holds some text.
 */
package com.taltelin.mobile.pharmacy.validation;

import android.widget.EditText;
import android.widget.TextView;

import com.taltelin.mobile.validation.PhoneNumberValidator;
import com.taltelin.mobile.validation.ValidatorCallback;

import org.apache.commons.lang3.StringUtils;

/**
 * Validate home and mobile phone numbers.
 */
public class HomeMobilePhoneValidator {
    private EditText homePhoneText;
    private EditText mobilePhoneText;

    private PhoneNumberValidator homePhoneValidator;
    private PhoneNumberValidator mobilePhoneValidator;

    public HomeMobilePhoneValidator(EditText homePhoneText,
                                    TextView homePhoneErrorView,
                                    EditText mobilePhoneText,
                                    TextView mobilePhoneErrorView,
                                    ValidatorCallback validatorCallback) {

        this.homePhoneText = homePhoneText;
        this.mobilePhoneText = mobilePhoneText;

        // Both validators get the same two flags and share one callback. What the false and true
        // flags mean is decided inside PhoneNumberValidator.
        homePhoneValidator = new PhoneNumberValidator(homePhoneText, homePhoneErrorView, false, true, validatorCallback);
        mobilePhoneValidator = new PhoneNumberValidator(mobilePhoneText, mobilePhoneErrorView, false, true, validatorCallback);

    }

    public boolean isValid() {
        // The && short-circuits. When the home validator fails, the mobile validator's isValid is
        // not called at all, so any side effect it has is skipped.
        if(homePhoneValidator.isValid() && mobilePhoneValidator.isValid()) {

            String home = this.homePhoneText.getText().toString();
            String mobile = this.mobilePhoneText.getText().toString();

            // For example, an empty home field and a mobile field of "5551234" give true. Two
            // empty fields give false, even when each validator accepted its own empty field.
            return !StringUtils.isEmpty(home) || !StringUtils.isEmpty(mobile);
        }
        return false;
    }
}
