/*
 * Opens the allergies activity with a list of names through its buildIntent and inspects its
 * ListView. Rows are built straight from the adapter, so no layout pass is needed. With an empty
 * list no adapter is set, and the no-data message is shown only then.
 */
package com.taltelin.mobile.pharmacy.patientprofile.allergies

import android.widget.ListView
import android.widget.TextView
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The patient's allergies screen lists the allergies it is opened with, one a row; with none it
 * keeps the list empty and says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PatientProfileAllergiesTest {

    @Test
    fun theAllergiesShowOneARow() {
        val list = open(listOf("Penicillin", "Latex"))
        assertEquals(2, list.adapter.count)
        // A null convertView makes the adapter build a fresh row; position 1 is the second name,
        // "Latex".
        val row = list.adapter.getView(1, null, list)
        assertEquals("Latex", row.findViewById<TextView>(R.id.allergyNameId).text.toString())
    }

    @Test
    fun noAllergiesLeaveTheListWithoutRows() {
        val none = open(emptyList())
        // An empty list leaves the adapter null rather than set to one with zero rows.
        assertNull(none.adapter)
        // "No data to display" shows only while there is no allergy
        assertTrue(message(none).isShown)
        assertFalse(message(open(listOf("Penicillin"))).isShown)
    }

    /**
     * The message view lies outside the ListView, so it is found from the root view.
     */
    private fun message(list: ListView) = list.rootView.findViewById<TextView>(R.id.textViewNoRefillsMessage)

    private fun open(allergies: List<String>): ListView {
        val intent = PatientProfileAllergiesActivity.buildIntent(RuntimeEnvironment.getApplication(), allergies)
        val controller = Robolectric.buildActivity(PatientProfileAllergiesActivity::class.java, intent)
        // The theme must be set before setup inflates the layout.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get().findViewById(android.R.id.list)
    }
}
