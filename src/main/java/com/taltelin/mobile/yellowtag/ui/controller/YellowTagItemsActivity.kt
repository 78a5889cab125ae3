package com.taltelin.mobile.yellowtag.ui.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.domain.Modality

/**
 * The sale (yellow tag) items screen, for the store it was opened for or else the shopper's
 * current store.
 */
class YellowTagItemsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yellow_tag_items)
        val division = intent.getStringExtra(EXTRA_DIVISION_NUMBER)
        val store = intent.getStringExtra(EXTRA_STORE_NUMBER)
        findViewById<TextView>(R.id.yellow_tag_store).text =
            if (division != null && store != null) {
                getString(R.string.yellow_tag_items_for_store, division, store)
            } else {
                getString(R.string.yellow_tag_items_current_store)
            }
    }

    companion object {
        const val EXTRA_DIVISION_NUMBER = "EXTRA_DIVISION_NUMBER"
        const val EXTRA_STORE_NUMBER = "EXTRA_STORE_NUMBER"

        /** The sale items of the modality's store. */
        @JvmStatic
        fun buildYellowTagIntentForStore(context: Context, modality: Modality): Intent =
            Intent(context, YellowTagItemsActivity::class.java)
                .putExtra(EXTRA_DIVISION_NUMBER, modality.divisionNumber)
                .putExtra(EXTRA_STORE_NUMBER, modality.storeNumber)
    }
}
