/*
 * Hosts the confirmation fragment for transferring to sco. It passes the fragment the session id
 * from the launching intent, or an empty string when that extra is missing. Every onCreate also
 * sets the status bar color and marks sbg active in InStoreComponentUtils. Back presses are
 * ignored.
 */
package com.taltelin.mobile.esbg.ui.view

import android.os.Bundle
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.ActivitySbgTransferToScoConfirmationBinding
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.extensions.setStatusBarColor
import javax.inject.Inject

class SbgTransferToScoConfirmationActivity : ViewBindingActivity<ActivitySbgTransferToScoConfirmationBinding>(
    ActivitySbgTransferToScoConfirmationBinding::inflate
) {
    companion object {
        const val EXTRA_SESSION_ID = "SessionId"
    }

    @Inject lateinit var inStoreComponentUtils: InStoreComponentUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // here would create a duplicate.
        if (savedInstanceState == null) {
            loadConfirmationFragment()
        }
        setStatusBarColor(resolveColorAttribute(R.attr.surfaceSpecial))
        // This runs on every creation, including after a configuration change.
        inStoreComponentUtils.setSbgActive(true)
    }

    private fun loadConfirmationFragment() {
        // Replaces whatever is in the container, tagging the fragment with its class name.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.sco_confirmation_container,
                SbgTransferToScoConfirmationFragment.newInstance(intent.getStringExtra(EXTRA_SESSION_ID) ?: ""),
                "SbgTransferToScoConfirmationFragment"
            )
            .commit()
    }

    // Disable the back button
    override fun onBackPressed() {
        // no-op
    }
}
