package com.taltelin.mobile.pharmacy.newprescriptionhistory

import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriptionHistory
import com.taltelin.mobile.util.json.JsonHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The history's list: a header for the patient, then the recent fills under their header and
 * the past ones under theirs, a section with no fills getting the header that says so; and a
 * fill is retail when a store filled it.
 */
@RunWith(RobolectricTestRunner::class)
class PrescriptionHistoryListTest {

    private fun fill(recent: Boolean, source: String) = JsonHelper.parse(
        """{"recent":$recent,"sourceOfFill":"$source","humanReadableFillStatus":"Picked Up"}""",
        PrescriptionHistory::class.java)

    @Test
    fun recentAndPastFillsGoUnderTheirHeadersAndAnEmptySectionSaysSo() {
        val past = fill(false, "MAIL_ORDER")
        val list = NewPrescriptionHistoryPresenterImpl().generateListWithHeaders(listOf(past))
        assertEquals(listOf(NewPrescriptionHistoryPresenterImpl.HEADER_PATIENT_DATA,
            NewPrescriptionHistoryPresenterImpl.HEADER_RECENT_DATA_EMPTY,
            NewPrescriptionHistoryPresenterImpl.HEADER_PAST_DATA_EXISTS, "Picked Up"),
            list.map { it.humanReadableFillStatus })
        assertTrue(list[3] === past)
    }

    @Test
    fun aFillIsRetailWhenAStoreFilledIt() {
        assertTrue(fill(true, "RETAIL").isRetail)
        assertFalse(fill(true, "MAIL_ORDER").isRetail)
    }
}
