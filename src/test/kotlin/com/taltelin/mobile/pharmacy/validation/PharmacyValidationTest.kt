/*
 * Checks three form validators against plain EditText fields in a Robolectric app context: a home
 * and mobile phone pair, a medication name or prescription number pair, and a full address with a
 * state spinner and a zip. Each test edits fields and reads the validator's validity after each
 * edit. The shared callback counts how often a validator calls back, and the phone test asserts
 * that count.
 */
package com.taltelin.mobile.pharmacy.validation

import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.taltelin.design.components.input.KdsSpinner
import com.taltelin.mobile.util.app.StateSpinnerUtil
import com.taltelin.mobile.validation.FullAddressValidatorKds
import com.taltelin.mobile.validation.StateOrProvinceValidatorKds
import com.taltelin.mobile.validation.ValidatorCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PharmacyValidationTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new class instance for each test, so this count starts at zero in every test.
     */
    private var calls = 0
    private val callback = ValidatorCallback { calls++ }

    /**
     * Each call returns a new, empty field, so no text carries over between fields or tests.
     */
    private fun field() = EditText(context)

    @Test
    fun homeOrMobileNeedsOneTenDigitNumber() {
        val home = field()
        val mobile = field()
        val validator = HomeMobilePhoneValidator(home, TextView(context), mobile, TextView(context), callback)
        // With both numbers empty, the pair fails.
        assertFalse(validator.isValid)
        mobile.setText("(513) 555-1234")
        // One full ten-digit number in either field is enough, written with parentheses, a space
        // and a hyphen.
        assertTrue(validator.isValid)
        home.setText("555-123")
        // A partly typed home number makes the pair fail even though the mobile number is still
        // complete.
        assertFalse(validator.isValid)
        // The callback must have run exactly twice across the two text edits and three reads
        // above.
        assertEquals(2, calls)
    }

    @Test
    fun medicationNameOrPrescriptionNumberIsEnough() {
        val name = field()
        val number = field()
        val validator = MedicationPrescriptionValidator(name, number, callback)
        assertFalse(validator.isValid)
        number.setText("1234567")
        // A prescription number alone passes, with the name left empty.
        assertTrue(validator.isValid)
    }

    @Test
    fun fullAddressChecksZipAgainstTheChosenCountry() {
        val line1 = field()
        val line2 = field()
        val city = field()
        val zip = field()
        val spinner = KdsSpinner(context)
        var selected = 0
        val chosen = StateOrProvinceValidatorKds.StateOrProvinceSelectedCallback { selected++ }
        val optional = FullAddressValidatorKds(line1, line2, city, spinner, chosen, zip, null, false, callback)
        // With every field empty, this address passes.
        assertTrue(optional.isValid())
        line1.setText("1014 Vine St")
        city.setText("Cincinnati")
        zip.setText("45202")
        // Lines, city and zip are filled but no state is chosen, so it fails.
        assertFalse(optional.isValid())
        spinner.setSelection(StateSpinnerUtil.getStateIndexByAbbreviation(context, "OH"))
        assertTrue(optional.isValid())
        // "ON" maps to country "CA", and the US-form zip "45202" then fails for that country.
        spinner.setSelection(StateSpinnerUtil.getStateIndexByAbbreviation(context, "ON"))
        assertEquals("CA", StateSpinnerUtil.getCountryFromIndex(context, spinner.selectedItemPosition))
        assertFalse(optional.isValid())
        // A postal code in the Canadian form passes once that country is chosen.
        zip.setText("M5V 2T6")
        assertTrue(optional.isValid())
    }
}
