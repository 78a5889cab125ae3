/*
 * Hosts the Walgreens onboarding flow. The companion builds a launch intent that copies the cid,
 * customerId and storeId entries of a parameter map into extras. onCreate then copies those extras
 * into WalgreensViewModel before placing the welcome fragment. viewModelFactory must be injected
 * before onCreate reads it. On recreation with saved state, both steps are skipped, so the
 * restored fragment stays in place and the extras are not read again.
 */
package com.taltelin.mobile.thirdpartyintegration.walgreens.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.thirdpartyintegration.walgreens.viewmodel.WalgreensViewModel
import com.taltelin.mobile.ui.R
import javax.inject.Inject

/**
 * Pushes welcome fragment to start the Walgreens onboarding process.
 */
class WalgreensOnboardingActivity : AbstractFragmentActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: WalgreensViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.taltelin.mobile.R.layout.activity_walgreens_welcome)
        setupToolbar()

        // The ViewModel is scoped to this activity, so a fragment that asks with the activity as
        // owner gets this same instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(WalgreensViewModel::class.java)
        // A null bundle means a first launch. Skipping on recreation keeps the restored fragment
        // instead of replacing it with a fresh one.
        if (savedInstanceState == null) {
            updateViewModel()
            addFragment()
        }
    }

    private fun updateViewModel() {
        // A missing extra yields null, which is passed on unchanged.
        viewModel.setStoreId(intent.getStringExtra(EXTRA_STORE_ID))
        viewModel.setCampaignId(intent.getStringExtra(EXTRA_CAMPAIGN_ID))
        viewModel.customerId = intent.getStringExtra(EXTRA_CUSTOMER_ID)
    }

    private fun addFragment() {
        val walgreensFragment: Fragment = WalgreensWelcomeFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(
                com.taltelin.mobile.R.id.content_container,
                walgreensFragment,
                "WalgreensWelcomeFragmentTag"
            )
            .commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        // Turns off the home and up affordances, so the toolbar offers no back navigation.
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    companion object {
        const val EXTRA_CAMPAIGN_ID = "EXTRA_CAMPAIGN_ID"
        const val EXTRA_CUSTOMER_ID = "EXTRA_CUSTOMER_ID"
        const val EXTRA_STORE_ID = "EXTRA_STORE_ID"

        const val CAMPAIGN_PARAM = "cid"
        const val CUSTOMER_PARAM = "customerId"
        const val STORE_PARAM = "storeId"

        /**
         * A key absent from parameterValues puts a null string extra, which updateViewModel then
         * reads back as null.
         */
        fun newInstance(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String?>,
            sourceIntent: Intent
        ): Intent =
            Intent(context, WalgreensOnboardingActivity::class.java)
                .putExtra(EXTRA_CAMPAIGN_ID, parameterValues[CAMPAIGN_PARAM])
                .putExtra(EXTRA_CUSTOMER_ID, parameterValues[CUSTOMER_PARAM])
                .putExtra(EXTRA_STORE_ID, parameterValues[STORE_PARAM])
    }
}
