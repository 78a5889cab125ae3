/*
 * Checks the domain rules for promise and pick-up times, using objects parsed from JSON with Gson.
 * One test compares the promised time with and without a prescription that needs a doctor call.
 * Another tests times against a weekly schedule of opening hours. The last expects an unreadable
 * date to throw.
 */
package com.taltelin.mobile.pharmacy.domain

import com.google.gson.Gson
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRxNumber
import com.taltelin.mobile.pharmacy.domain.easyfill.TimePickerValidator
import com.taltelin.mobile.pharmacy.domain.prescription.Prescription
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyScheduleDTO
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTimes
import com.taltelin.mobile.util.app.ApplicationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A prescription the pharmacy must call the doctor about moves the promise to the doctor-call
 * time; a pick-up time must fall within the pharmacy's hours of that day, and a closed day has
 * none.
 */
@RunWith(RobolectricTestRunner::class)
class EasyFillPromiseTimeTest {

    private val gson = Gson()

    @Test
    fun aDoctorCallMovesThePromise() {
        val times = gson.fromJson("""{"defaultTime":"2026-12-14T14:30:00",
            "defaultTimeWithDoctorCall":"2026-12-14T16:30:00"}""", StorePromiseTimes::class.java)
        val plain = gson.fromJson("""{"rxNumber":"1","callDoctor":false}""", Prescription::class.java)
        val doctor = gson.fromJson("""{"rxNumber":"2","callDoctor":true}""", Prescription::class.java)

        // No prescription needs a doctor call, so defaultTime is used and its 14:30 reads "2:30
        // PM".
        assertEquals("2:30 PM", StorePromiseTimes.getDefaultPromiseTime(times, "America/Phoenix", listOf(plain)).timePart)
        // One prescription with callDoctor set to true is enough to move the whole list to
        // defaultTimeWithDoctorCall.
        assertEquals("4:30 PM", StorePromiseTimes.getDefaultPromiseTime(times, "America/Phoenix", listOf(plain, doctor)).timePart)
    }

    @Test
    fun aPickUpTimeMustBeWithinThatDaysHours() {
        val schedule = gson.fromJson("""{"pharmacyOperationHours":[
            {"dayOfWeek":"MONDAY","openTime":"09:00","closeTime":"21:00"},
            {"dayOfWeek":"SUNDAY","closed":true}]}""", PharmacyScheduleDTO::class.java)

        // The text gives the date followed by a time zone, and the date falls on the schedule's
        // Monday entry.
        val monday = TimePickerValidator.buildTimePickerValidator(schedule, "12/14/2026 America/Phoenix")!!
        // Both ends count as inside: opening and closing minutes pass, and one minute outside
        // either end fails.
        assertTrue(monday.isValidateSelection(9, 0))
        assertTrue(monday.isValidateSelection(21, 0))
        assertFalse(monday.isValidateSelection(8, 59))
        assertFalse(monday.isValidateSelection(21, 1))
        // This date falls on the day the schedule marks closed, so no validator is built and null
        // comes back.
        assertNull(TimePickerValidator.buildTimePickerValidator(schedule, "12/13/2026"))
    }

    @Test(expected = ApplicationException::class)
    fun anUnreadableDateIsRefused() {
        // setPromiseTime throws ApplicationException when it cannot parse the date text, and the
        // expected attribute is what checks this.
        EasyFillRequest(listOf(EasyFillRxNumber("1")), "6025551234", "6025550100")
            .setPromiseTime("not a date", "2:30 PM", "America/Phoenix")
    }
}
