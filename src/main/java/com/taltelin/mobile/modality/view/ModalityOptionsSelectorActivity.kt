/*
 * Hosts one selector fragment screen. Callers launch it with the intent from buildIntent, which
 * packs an optional modality type and two hide flags as extras. onCreate reads those extras back
 * with false defaults. It then reuses a fragment already registered under a fixed tag, or builds
 * one from those values, and puts it in the content container.
 */
package com.taltelin.mobile.modality.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.R

/**
 * Activity that hosts the modality options selector fragment.
 */
class ModalityOptionsSelectorActivity : AbstractFragmentActivity() {

    companion object {
        private const val MODALITY_TYPE = "MODALITY_TYPE"
        private const val HIDE_SELECTED = "HIDE_SELECTED"
        private const val HIDE_ALL = "HIDE_ALL"

        /**
         * Builds an intent for the modality options selector.
         * @param context Context required to build intent.
         * @param modalityType Type of modality currently selected.
         * @param hideCurrentSelected Flag to hide currently selected.
         * @param hideAll Flag to hide all.
         */
        @JvmStatic
        fun buildIntent(
            context: Context,
            modalityType: ModalityType?,
            hideCurrentSelected: Boolean = false,
            hideAll: Boolean = false
        ): Intent {
            return Intent(context, ModalityOptionsSelectorActivity::class.java).apply {
                // A null type adds no extra, so the read in onCreate returns null and the fragment
                // gets null.
                modalityType?.let { type -> putExtra(MODALITY_TYPE, type) }
                putExtra(HIDE_SELECTED, hideCurrentSelected)
                putExtra(HIDE_ALL, hideAll)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.taltelin.mobile.R.layout.acitivty_modality_options_selector)
        setUpActionBar()

        // The nullable cast lets a missing extra pass through as null instead of throwing.
        val modalityType = intent.getSerializableExtra(MODALITY_TYPE) as ModalityType?

        val hideCurrentSelected = intent.getBooleanExtra(HIDE_SELECTED, false)
        val hideAll = intent.getBooleanExtra(HIDE_ALL, false)

        // After the activity is recreated, the manager already holds the tagged fragment, so it is
        // reused and the intent values apply only to a new instance.
        val modalityFragment = supportFragmentManager.findFragmentByTag(
            "ModalityOptionsSelectorFragment"
        ) ?: ModalityOptionsSelectorFragment.newInstance(modalityType, hideCurrentSelected, hideAll)

        // The tag here must match the lookup above, or each onCreate would build a new fragment.
        supportFragmentManager
            .beginTransaction()
            .replace(com.taltelin.mobile.modality.R.id.content, modalityFragment, "ModalityOptionsSelectorFragment")
            .commit()
    }

    private fun setUpActionBar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Shows the up arrow without the app icon.
        supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The home (up) item is treated as a back press, and other items go to the superclass.
        return if (item?.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
