/*
 * Passes when at least one of two fields, medication name or prescription number, meets a
 * minimum-length check of one character.
 */
package com.taltelin.mobile.pharmacy.validation;

import android.widget.EditText;

import com.taltelin.mobile.validation.MinimumLengthTextValidator;
import com.taltelin.mobile.validation.ValidatorCallback;

/**
 * Validate that atleast one text box has valid data
 */
public class MedicationPrescriptionValidator {

    private MinimumLengthTextValidator medicationNameValidator;
    private MinimumLengthTextValidator prescriptionNumberValidator;

    public MedicationPrescriptionValidator(EditText medicationNameText,
                                           EditText prescriptionNumberText,
                                           ValidatorCallback validatorCallback) {
        // A minimum length of 1 means an empty field fails. Null is passed where an error view
        // would go, so neither field has one.
        medicationNameValidator = new MinimumLengthTextValidator(medicationNameText, null, 1, true, validatorCallback);
        prescriptionNumberValidator = new MinimumLengthTextValidator(prescriptionNumberText, null, 1, true, validatorCallback);
    }

    public boolean isValid() {
        // The || short-circuits. When the medication name passes, the prescription number
        // validator is not run.
        return medicationNameValidator.isValid() || prescriptionNumberValidator.isValid();
    }
}
