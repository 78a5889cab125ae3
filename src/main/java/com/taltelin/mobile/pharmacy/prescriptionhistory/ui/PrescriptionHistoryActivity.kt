package com.taltelin.mobile.pharmacy.prescriptionhistory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PastPrescriptionDetailsFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryViewModel
import javax.inject.Inject

/**
 * The prescription history screen: the pharmacy's menu frame whose content container holds the
 * history's fragments: the patients and the chosen one's past prescriptions, then a past
 * prescription's details, then one of its fills; a details fragment swaps the drawer icon for a
 * back button while it shows.
 */
class PrescriptionHistoryActivity : BasePharmacyFragmentActivity() {

    companion object {
        @JvmStatic
        fun build(context: Context): Intent = Intent(context, PrescriptionHistoryActivity::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PrescriptionHistoryViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.action_bar_pharmacy_prescription_history)
        // After a recreation the fragment manager restores the screen's fragments itself.
        if (FragmentHelper.getFragmentByTag(this, "Primary") == null) {
            FragmentHelper.addFragmentToActivity(this, PrescriptionHistoryFragment(), "Primary")
        }
        viewModel.pastPrescriptionDestination.observe(this) { (patientId, rxRecordNumber) ->
            show(PastPrescriptionDetailsFragment.build(patientId, rxRecordNumber), PastPrescriptionDetailsFragment.TAG)
        }
        viewModel.refillDetailsDestination.observe(this) { item ->
            show(PrescriptionHistoryDetailsFragment.build(item), PrescriptionHistoryDetailsFragment.TAG)
        }
    }

    /** Shows the fragment in place of the one showing, which back brings back. */
    private fun show(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Shows the drawer icon again in place of the back button: it opens the drawer, which is
     * unlocked.
     */
    fun replaceBackButtonWithDrawerIcon() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            setNavigationIcon(R.drawable.ic_menu)
            setNavigationContentDescription(R.string.navigation_drawer_open)
            setNavigationOnClickListener { openNavigationDrawer() }
        }
    }
}
