/*
 * Checks whether a picked hour and minute fall within an inclusive window from opening to closing
 * time. The companion builds a validator from a schedule's hours for a given date and returns null
 * when that day is closed. Each bound check is skipped when its hour or minute is negative.
 */
package com.taltelin.mobile.pharmacy.domain.easyfill

import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyScheduleDTO
import com.taltelin.mobile.store.model.pharmacy.PharmacyHours
import com.taltelin.mobile.util.app.ApplicationException

class TimePickerValidator(
    val minHour: Int,
    val minMinute: Int,
    val maxHour: Int,
    val maxMinute: Int
) {

    /**
     * Both bounds must pass, and either one can be disabled on its own.
     */
    fun isValidateSelection(hour: Int, minute: Int): Boolean {
        val validateMinTime = validateMinTime(hour, minute)
        val validateMaxTime = validateMaxTime(hour, minute)
        return validateMinTime && validateMaxTime
    }

    /**
     * Rejects times before the minimum: with a 9:30 minimum, 8:59 and 9:15 fail while 9:30 passes.
     */
    private fun validateMinTime(hour: Int, minute: Int): Boolean {
        var isValid = true
        if (minHour > -1) {
            @Suppress("ComplexCondition")
            if (
                (minMinute > -1) &&
                (minHour >= hour) &&
                ((hour != minHour) || (minute < minMinute))
            ) {
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Rejects times after the maximum: with a 17:00 maximum, 17:01 and 18:00 fail while 17:00
     * passes.
     */
    private fun validateMaxTime(hour: Int, minute: Int): Boolean {
        var isValid = true
        if (maxHour > -1) {
            @Suppress("ComplexCondition")
            if (
                (maxMinute > -1) &&
                (maxHour <= hour) &&
                ((hour != maxHour) || (minute > maxMinute))
            ) {
                isValid = false
            }
        }
        return isValid
    }

    companion object {
        @Throws(ApplicationException::class)
        fun buildTimePickerValidator(
            pharmacyHours: PharmacyScheduleDTO,
            dateString: String
        ): TimePickerValidator? {
            return createTimePickerValidatorFromPharmacyHours(pharmacyHours, dateString)
        }

        @Throws(ApplicationException::class)
        private fun createTimePickerValidatorFromPharmacyHours(
            pharmacyHours: PharmacyScheduleDTO,
            dateString: String
        ): TimePickerValidator? {

            // This lookup is declared to throw ApplicationException, which passes straight through
            // to the caller.
            val easyFillPharmacyHours: PharmacyHours = pharmacyHours.getPharmacyHoursForSelectedDate(dateString)
            return if (!easyFillPharmacyHours.isClosed) {
                TimePickerValidator(
                    easyFillPharmacyHours.openingHour,
                    easyFillPharmacyHours.openingMinute,
                    easyFillPharmacyHours.closingHour,
                    easyFillPharmacyHours.closingMinute
                )
            } else null
        }
    }
}
