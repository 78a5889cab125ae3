package com.taltelin.mobile.pharmacy.newpharmacylocator.ui

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyLocatorFragmentActivity
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyStoreLocatorFragmentActivity

/**
 * The pharmacy locator while the new locator is on: opened to choose a pharmacy, it finds
 * pharmacies near the shopper or a place they search for and answers the chosen one as
 * [PharmacyStoreLocatorFragmentActivity] does; opened to look pharmacies up, it is the pharmacy
 * locator's listing.
 */
class PharmacyLocatorActivity : PharmacyStoreLocatorFragmentActivity() {

    companion object {
        /** Opens the locator to choose a pharmacy; the chosen one comes back as the result. */
        @JvmStatic
        fun buildForSelection(context: Context): Intent = Intent(context, PharmacyLocatorActivity::class.java)

        /** Opens the locator to look pharmacies up. */
        @JvmStatic
        fun buildForListing(context: Context): Intent =
            PharmacyLocatorFragmentActivity.buildPharmacyLocatorFragmentActivityIntent(context)
    }
}
