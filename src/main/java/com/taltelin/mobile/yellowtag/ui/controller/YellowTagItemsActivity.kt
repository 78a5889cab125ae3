package com.taltelin.mobile.yellowtag.ui.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality

/**
 * The store's sale (yellow tag) items. The first commit holds only its callers, so the screen
 * shows its title and, when opened for a store, the way of shopping it was opened for.
 */
class YellowTagItemsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val modalityType = intent.getSerializableExtra(EXTRA_MODALITY_TYPE) as ModalityType?
        setContentView(
            TextView(this).apply {
                text = listOfNotNull(getString(R.string.yellow_tag_items_title), modalityType?.name).joinToString(" ")
            }
        )
    }

    companion object {
        private const val EXTRA_MODALITY_TYPE = "EXTRA_MODALITY_TYPE"
        private const val EXTRA_MODALITY_ID = "EXTRA_MODALITY_ID"

        /** The sale items of the store of [modality]. */
        @JvmStatic
        fun buildYellowTagIntentForStore(context: Context, modality: Modality): Intent =
            Intent(context, YellowTagItemsActivity::class.java)
                .putExtra(EXTRA_MODALITY_TYPE, modality.modalityType)
                .putExtra(EXTRA_MODALITY_ID, modality.id)
    }
}
