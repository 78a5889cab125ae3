// Plain stand-in for the weekly ad circular service, which is not rebuilt here: the screen names the store whose ad it is, and shows no pages.
package com.taltelin.mobile.circular.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.utils.ModalityPrefsParser

/**
 * The weekly ad of a store: the store of the modality it was started for, else the shopper's own
 * store, else none chosen yet.
 *
 * The circular service, which serves the ad's pages, is not rebuilt here (a plain stand-in): the
 * screen names the store whose ad it is, and shows no pages.
 */
class WeeklyAdCircularsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.weekly_ad_circulars_activity)
        findViewById<TextView>(R.id.weekly_ad_circulars_title).setText(R.string.weekly_ad_title)
        var storeName = intent.getStringExtra(EXTRA_STORE_NAME)
        var modalityType = intent.getStringExtra(EXTRA_MODALITY_TYPE)
        if (storeName == null) {
            // Started without a store (the home, the menu): the shopper's own store, if any.
            val selectors = LAFSelectors(
                ModalityPrefsParser((application as TaltelinContextProvider).taltelinContext.preferencesManager)
            )
            val type = selectors.activeModalityType()
            val divisionNumber = selectors.divNumber(type)
            val storeNumber = selectors.storeNumber(type)
            if (type != null && !divisionNumber.isNullOrEmpty() && !storeNumber.isNullOrEmpty()) {
                storeName = selectors.vanityName(type) ?: "$divisionNumber/$storeNumber"
                modalityType = type.displayName
            }
        }
        findViewById<TextView>(R.id.weekly_ad_circulars_body).text = if (storeName == null) {
            getString(R.string.weekly_ad_no_store)
        } else {
            getString(R.string.weekly_ad_store_template, storeName, modalityType)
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
