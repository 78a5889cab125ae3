/*
 * Builds a store list adapter with two stores parsed from JSON and checks how it fills a row. One
 * store has a pharmacy department; the other has only a name and part of an address. The second
 * call passes the first row back as convertView, so the test also checks that the adapter reuses
 * the view and hides the pharmacy header that the first store made visible.
 */
package com.taltelin.mobile.storelocator.list

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import com.taltelin.mobile.R
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.store.model.Store
import com.taltelin.mobile.store.model.TaltelinStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreLocatorListAdapterTest {

    /**
     * Takes the same path as network data: Gson to StoreContract, then Store.from and
     * TaltelinStore.from.
     */
    private fun store(json: String): TaltelinStore = TaltelinStore.from(Store.from(Gson().fromJson(json, StoreContract::class.java)))

    @Test
    fun aRowShowsTheStoreAndItsPharmacyOnlyWhenItHasOne() {
        val context = RuntimeEnvironment.getApplication()
        val withPharmacy = store(
            """{"vanityName": "Taltelin Central", "phoneNumber": "6025550101", "distance": 1.5,
               "address": {"streetAddress": "1 Central Ave", "city": "Phoenix", "state": "AZ", "postalCode": "85004"},
               "departments": [{"code": "09", "name": "Pharmacy", "phoneNumber": "6025550109", "isOpen": true, "openText": "Open until 9pm"}],
               "locationType": "BANNER_STORE", "isOpen": true, "openText": "Open until 10pm"}"""
        )
        // Phone, distance and departments are absent, so binding must work with them unset.
        val withoutPharmacy = store(
            """{"vanityName": "Taltelin Tempe", "address": {"city": "Tempe", "state": "AZ"}, "locationType": "BANNER_STORE"}"""
        )
        val adapter = StoreLocatorListAdapter(
            context, R.layout.store_locator_list_view_row_container_w_hours, listOf(withPharmacy, withoutPharmacy)
        )
        // A bare parent gives the inflated row its layout params without the row being attached.
        val parent = FrameLayout(context)

        val row = adapter.getView(0, null, parent)
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals("Taltelin Central", text(R.id.store_vanityname))
        assertEquals("1 Central Ave", text(R.id.store_address1))
        assertEquals("Open until 10pm", text(R.id.store_open_closed))
        // The expected number is the pharmacy department's phone, not the store's main phone.
        assertEquals("6025550109", text(R.id.store_pharmacy_phone))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.store_list_pharmacy_header).visibility)

        // The row is reused for the next store.
        val reused = adapter.getView(1, row, parent)
        assertEquals(row, reused)
        assertEquals("Taltelin Tempe", text(R.id.store_vanityname))
        // With no pharmacy department the header is hidden again on the reused row.
        assertEquals(View.GONE, row.findViewById<View>(R.id.store_list_pharmacy_header).visibility)
    }
}
