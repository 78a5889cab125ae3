/*
 * Checks DumpLogInteractor.parse on single logcat lines: an epoch-format line becomes a DumpLog,
 * and anything else gives null.
 */
package com.taltelin.mobile.dumplog

import com.taltelin.mobile.dumplog.domain.DumpLog
import com.taltelin.mobile.dumplog.interactor.DumpLogInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The support log's entries are logcat's epoch-format lines; other lines are left out.
 */
class DumpLogInteractorTest {

    @Test
    fun readsTimeTagAndMessageOfALogLine() {
        // The seconds.milliseconds stamp 1700000000.123 becomes 1700000000123 ms. The two process
        // and thread ids and the W level are dropped, and the message keeps its own colon after
        // the tag.
        assertEquals(
            DumpLog(1700000000123, "StoreFinder", "no stores: near 85004"),
            DumpLogInteractor.parse("1700000000.123  4242  4250 W StoreFinder: no stores: near 85004")
        )
    }

    @Test
    fun leavesOutLogcatHeaders() {
        assertNull(DumpLogInteractor.parse("--------- beginning of main"))
    }
}
