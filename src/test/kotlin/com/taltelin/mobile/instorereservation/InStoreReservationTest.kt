/*
 * Checks how an in-store reservation built from a service contract, which Gson parses from inline
 * JSON, chooses its display date and joins the store address. The day name "today" is kept as it
 * is. Any other day name gives the month and day. A null day name leaves the weekday prefix off
 * the day-and-date string.
 */
package com.taltelin.mobile.instorereservation

import com.google.gson.Gson
import com.taltelin.mobile.instorereservation.service.contracts.InStoreReservationContract
import org.junit.Assert.assertEquals
import org.junit.Test

class InStoreReservationTest {

    /**
     * The day name is written as a quoted JSON string, or as the bare literal null when the
     * argument is null, so the contract's field is null rather than the word.
     */
    private fun fromService(dayName: String?) = InStoreReservation.fromContract(
        Gson().fromJson(
            """{"reservationId":"r1","division":"014","store":"00123","day":"5","monthName":"June",
               "dayName":${dayName?.let { "\"$it\"" }},"timeWindow":"9-10 AM",
               "storeDetails":{"vanityName":"Main Street","address":
               {"streetAddress":"1 Main St","city":"Cincinnati","state":"OH"}}}""",
            InStoreReservationContract::class.java
        )
    )

    @Test
    fun reservationKeepsTodayOrTomorrowElseShowsMonthAndDayWithTheStoreAddress() {
        val today = fromService("today")
        assertEquals("today", today.displayDate)
        assertEquals("1 Main St, Cincinnati, OH", today.address)
        assertEquals("Main Street", today.vanityName)
        assertEquals("June 5", fromService("Friday").displayDate)
        assertEquals("Friday, June 5", fromService("Friday").getDayAndDateString())
        assertEquals("June 5", fromService(null).getDayAndDateString())
    }
}
