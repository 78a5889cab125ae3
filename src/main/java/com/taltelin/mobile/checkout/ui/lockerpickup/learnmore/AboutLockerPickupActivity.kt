/*
 * Shows a static screen built from the activity_about_locker_pickup layout, with the layout's
 * toolbar set as the action bar and its Up button enabled. Both the Up button and a back press end
 * in onBackPressed, which plays a slide-out animation right after the default back handling.
 * Callers start the screen with the Intent from buildIntent.
 */
package com.taltelin.mobile.checkout.ui.lockerpickup.learnmore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.ui.R

/**
 * Learn more Activity
 *
 */
class AboutLockerPickupActivity : AbstractFragmentActivity() {

    /**
     *  Set up Action Bar
     */
    private fun setUpActionBar() {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.taltelin.mobile.R.layout.activity_about_locker_pickup)
        // This must come after setContentView, because the toolbar is looked up in the layout that
        // call sets.
        setUpActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up button press handling.
                onBackPressed()
                // Returning true marks the Up item as handled, and any other item falls through as
                // false.
                true
            }
            else -> false
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(com.taltelin.mobile.R.anim.pull_in_left, com.taltelin.mobile.R.anim.push_out_right)
    }

    companion object {

        /**
         * @param context             Used to create the Intent
         */
        fun buildIntent(context: Context): Intent {
            return Intent(context, AboutLockerPickupActivity::class.java)
        }
    }
}
