package com.taltelin.mobile.checkin.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.checkin.utils.CheckInAnalytics
import com.taltelin.mobile.checkin.viewmodels.CheckInViewModel
import com.taltelin.mobile.databinding.CheckInActivityBinding
import com.taltelin.mobile.ui.ViewBindingActivity
import javax.inject.Inject

/**
 * Checks the shopper of one pickup order in at a parking spot; the spot is entered in
 * [CheckInLandingFragment].
 *
 * Requires intent param: the order id, so start it with [buildIntent].
 */
class CheckInActivity : ViewBindingActivity<CheckInActivityBinding>(CheckInActivityBinding::inflate) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    val viewModel: CheckInViewModel by viewModels { vmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.checkInToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Before the fragment is added, so it reads the order from the shared view model.
        viewModel.orderId = intent.getStringExtra(EXTRA_ORDER_ID)
            ?: error("Check in requires an order id. please use buildIntent")

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.check_in_content_view, CheckInLandingFragment.create())
                .commit()
            CheckInAnalytics.checkInLoaded()
        }
    }

    /** The up arrow goes back, as the back key does. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        private const val EXTRA_ORDER_ID = "extra check in order id"

        /**
         * Builds an intent that starts the check-in of [orderId].
         */
        fun buildIntent(context: Context, orderId: String): Intent =
            Intent(context, CheckInActivity::class.java).putExtra(EXTRA_ORDER_ID, orderId)
    }
}
