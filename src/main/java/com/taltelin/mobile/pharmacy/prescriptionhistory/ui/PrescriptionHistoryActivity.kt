package com.taltelin.mobile.pharmacy.prescriptionhistory.ui

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity

/**
 * The prescription history screen: the pharmacy's menu frame whose content container holds the
 * history's fragments; a details fragment swaps the drawer icon for a back button while it shows.
 */
class PrescriptionHistoryActivity : BasePharmacyFragmentActivity() {

    companion object {
        @JvmStatic
        fun build(context: Context): Intent = Intent(context, PrescriptionHistoryActivity::class.java)
    }

    /**
     * Shows the drawer icon again in place of the back button: it opens the drawer, which is
     * unlocked.
     */
    fun replaceBackButtonWithDrawerIcon() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { openNavigationDrawer() }
    }
}
