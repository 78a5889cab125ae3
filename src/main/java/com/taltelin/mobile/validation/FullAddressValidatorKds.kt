package com.taltelin.mobile.validation

import android.view.View
import android.widget.EditText

import com.taltelin.design.components.input.KdsSpinner
import com.taltelin.mobile.R
import com.taltelin.mobile.util.app.StateSpinnerUtil

/**
 * Combines the per-field validators; every text validator reports to the same validationCallback.
 */
class FullAddressValidatorKds(
    addressLine1: EditText, addressLine2: EditText, city: EditText,
    stateSpinner: KdsSpinner, stateOrProvinceSelectedCallback: StateOrProvinceValidatorKds.StateOrProvinceSelectedCallback,
    zip: EditText, zipHintText: View?, required: Boolean,
    validationCallback: ValidatorCallback
) : Validator {
    val addressLine1: EditText
    val addressLine2: EditText
    val city: EditText
    val stateSpinner: KdsSpinner
    val zip: EditText
    private val addressLine1Validator: AddressLineValidator
    private val addressLine2Validator: AddressLineValidator
    private val cityValidator: CityValidator
    private val zipValidator: ZipOrPostalCodeValidatorKds
    private val stateOrProvinceValidator: StateOrProvinceValidatorKds
    val required: Boolean
    /**
     * Whether the address is valid, or optional and left completely empty.
     *
     * @return true if this address is valid, false otherwise
     */
    override fun isValid(): Boolean {
        // if the address is NOT required and the user hasn't input any of the fields, the address
        // portion is valid. Only return invalid if the address is required or the user has start
        // inputting data in one of the fields.
        if (!required && countAddressFieldsPopulated() == 0) {
            // An optional address with no populated fields counts as valid.
            return true
        } else {
            // Line 2 is also limited to 70 characters, on top of its own validator.
            return (addressLine1Validator.isValid()) && addressLine2Validator.isValid() && addressLine2.getText().toString().length <= 70 &&
                    (cityValidator.isValid()) && (stateOrProvinceValidator.isValid()) && (zipValidator.isValid())
        }
    }

    /**
     * Counts how many of the fields of a user's address are populated.
     *
     * @return the number of populated fields
     */
    fun countAddressFieldsPopulated(): Int {
        var total = 0
        if (addressLine1.getText().length > 0) {
            total++
        }
        // Line 2 counts whenever it holds any text, whatever its length, so its length is
        // checked in isValid.
        if (addressLine2.getText().length > 0) {
            total++
        }
        if (city.getText().toString().length > 0) {
            total++
        }
        if (zip.getText().toString().length > 0) {
            total++
        }
        // The state counts only when the selected position maps to a non-empty abbreviation.
        if (StateSpinnerUtil.getSelectedStateOrProvinceAbbreviation(
                stateSpinner.context, stateSpinner.selectedItemPosition
            ).length > 0
        ) {
            total++
        }
        return total
    }

    /**
     * Only changes the zip background; no callback is invoked.
     */
    fun revalidateZip() {
        if (zipValidator.isValid()) {
            zip.setBackgroundResource(R.drawable.edit_text)
        } else {
            zip.setBackgroundResource(R.drawable.edit_text_invalid)
        }
    }

    /**
     * Cleans up objects that might lead to leaks.
     */
    fun dispose() {
        // The state validator's callback is not removed here.
        addressLine1Validator.removeValidatorCallback()
        addressLine2Validator.removeValidatorCallback()
        cityValidator.removeValidatorCallback()
        zipValidator.removeValidatorCallback()
    }

    /**
     * Validates an entire address.
     *
     * @param addressLine1                    addressLine1 edit text
     * @param addressLine2                    addressLine2 edit text
     * @param city                            city edit text
     * @param stateSpinner                    state spinner
     * @param stateOrProvinceSelectedCallback callback for a selected state or province
     * @param zip                             zip or postal code text
     * @param zipHintText                     multi format hint for the zip or postal code
     * @param required                        true if the address must be complete, false otherwise
     * @param validationCallback              callback for a successful validation
     */
    init {
        this.addressLine1 = addressLine1
        this.addressLine2 = addressLine2
        this.city = city
        this.stateSpinner = stateSpinner
        this.zip = zip
        this.required = required
        addressLine1Validator = AddressLineValidator(addressLine1, true, validationCallback)
        // Line 2 is built with false where line 1 uses true.
        addressLine2Validator = AddressLineValidator(addressLine2, false, validationCallback)
        cityValidator = CityValidator(city, validationCallback)
        // The state validator is created before the zip validator, which receives it.
        stateOrProvinceValidator = StateOrProvinceValidatorKds(
            stateSpinner, validationCallback,
            stateOrProvinceSelectedCallback
        )
        zipValidator = ZipOrPostalCodeValidatorKds(
            zip, zipHintText, stateSpinner, stateOrProvinceValidator,
            validationCallback
        )
    }
}
