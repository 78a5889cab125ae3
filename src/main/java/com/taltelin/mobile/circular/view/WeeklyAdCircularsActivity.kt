package com.taltelin.mobile.circular.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.domain.Modality

/**
 * The weekly ad of a store: the store of the modality it was started for, else none chosen yet.
 */
class WeeklyAdCircularsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.weekly_ad_circulars_activity)
        findViewById<TextView>(R.id.weekly_ad_circulars_title).setText(R.string.weekly_ad_title)
        val storeName = intent.getStringExtra(EXTRA_STORE_NAME)
        findViewById<TextView>(R.id.weekly_ad_circulars_body).text = if (storeName == null) {
            getString(R.string.weekly_ad_no_store)
        } else {
            getString(R.string.weekly_ad_store_template, storeName, intent.getStringExtra(EXTRA_MODALITY_TYPE))
        }
    }

    companion object {
        private const val EXTRA_STORE_NAME = "extra weekly ad store name"
        private const val EXTRA_MODALITY_TYPE = "extra weekly ad modality type"
        private const val EXTRA_FROM_MENU = "extra weekly ad from menu"

        /**
         * Builds an intent for the weekly ad of [modality]'s store (named by its vanity name, else
         * its division and store number), or without a store when [modality] is null.
         *
         * @param fromMenu whether the navigation menu starts it
         */
        @JvmStatic
        @JvmOverloads
        fun build(context: Context, modality: Modality?, fromMenu: Boolean = false): Intent =
            Intent(context, WeeklyAdCircularsActivity::class.java).apply {
                modality?.let {
                    putExtra(EXTRA_STORE_NAME, it.storeDetails?.vanityName ?: "${it.divisionNumber}/${it.storeNumber}")
                    putExtra(EXTRA_MODALITY_TYPE, it.modalityType.displayName)
                }
                putExtra(EXTRA_FROM_MENU, fromMenu)
            }
    }
}
