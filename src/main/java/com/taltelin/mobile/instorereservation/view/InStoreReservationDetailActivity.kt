/*
 * Hosts the detail fragment for one in-store reservation passed in the launching intent as a
 * parcelable extra. The companion invoke builds that intent, and onCreate sets the toolbar as the
 * action bar with an up button, reads the extra, then puts the detail fragment into the content
 * container. handleIntentData must run before addReservationDetailFragment, because a new fragment
 * is constructed with the reservation. The up button is routed to back navigation.
 */
package com.taltelin.mobile.instorereservation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.instorereservation.R
import com.taltelin.mobile.instorereservation.databinding.DetailActivityBinding
import com.taltelin.mobile.instorereservation.reservationdetail.InStoreReservationDetailFragment
import com.taltelin.mobile.ui.ViewBindingActivity

/**
 *  Activity to show a InStore Reservation's detail.
 */
class InStoreReservationDetailActivity :
    ViewBindingActivity<DetailActivityBinding>(DetailActivityBinding::inflate) {

    /**
     * Assigned from the intent extra and read only when a new detail fragment is constructed.
     */
    private lateinit var reservation: InStoreReservation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        handleIntentData()
        addReservationDetailFragment()
    }

    private fun setupActionBar() {
        findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar).run {
            setSupportActionBar(this)
        }
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun getInStoreReservationDetailFragment(): InStoreReservationDetailFragment =
        supportFragmentManager.findFragmentByTag("InStoreReservationDetailFragment")?.let {
            it as InStoreReservationDetailFragment
        } ?: run {
            InStoreReservationDetailFragment(reservation)
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation behaves exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun addReservationDetailFragment() {
        supportFragmentManager.beginTransaction().run {
            // replace keeps at most one fragment in the container, under the same tag the lookup
            // searches for.
            replace(
                R.id.content_container,
                getInStoreReservationDetailFragment(),
                "InStoreReservationDetailFragment"
            )
            commit()
        }
    }

    private fun handleIntentData() =
        intent.getParcelableExtra<InStoreReservation>(RESERVATION_OBJECT)?.run {
            reservation = this
        } ?: run {
            // No data, finish
            finish()
        }

    companion object {
        private const val RESERVATION_OBJECT = "RESERVATION_OBJECT"

        /**
         * Builds intent for [InStoreReservationDetailActivity]
         */
        operator fun invoke(context: Context, reservation: InStoreReservation): Intent =
            Intent(context, InStoreReservationDetailActivity::class.java).apply {
                putExtra(RESERVATION_OBJECT, reservation)
            }
    }
}
