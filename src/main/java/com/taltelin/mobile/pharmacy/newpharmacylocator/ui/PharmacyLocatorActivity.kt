package com.taltelin.mobile.pharmacy.newpharmacylocator.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R

/**
 * The new pharmacy locator, opened to list pharmacies or to choose one for the caller. Finding
 * pharmacies is not rebuilt on this screen: it shows its title, and going back answers
 * RESULT_CANCELED, so a caller choosing a pharmacy keeps the one it had.
 */
class PharmacyLocatorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        setContentView(TextView(this).apply { setText(R.string.pharmacy_locator_title) })
    }

    companion object {
        const val EXTRA_FOR_SELECTION = "EXTRA_FOR_SELECTION"

        /** Opens the locator to choose a pharmacy; the chosen one comes back as the result. */
        @JvmStatic
        fun buildForSelection(context: Context): Intent =
            Intent(context, PharmacyLocatorActivity::class.java).putExtra(EXTRA_FOR_SELECTION, true)

        /** Opens the locator to look pharmacies up. */
        @JvmStatic
        fun buildForListing(context: Context): Intent =
            Intent(context, PharmacyLocatorActivity::class.java).putExtra(EXTRA_FOR_SELECTION, false)
    }
}
