package com.taltelin.mobile.myaccount.ui

import android.os.Bundle
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.ui.UnauthenticatedFragment
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import javax.inject.Inject

/**
 * The shopper's account screen, opened from the drawer: signed in, it shows the link of the account
 * to a Google account ([MyAccountGoogleSignInFragment]) and reads the shopper's profile from the
 * customer profile service; signed out, it asks the shopper to sign in.
 */
class MyAccountActivity : BaseNavigationActivity(R.layout.activity_my_account),
    UnauthenticatedFragment.UnauthenticatedFragmentHost {

    @Inject
    internal lateinit var userManager: TaltelinUserManagerComponent

    @Inject
    internal lateinit var customerProfileService: CustomerProfileService

    override fun getNavigationMenuSelectionId(): String = "MY_ACCOUNT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.side_menu_my_account)
        if (userManager.isAuthenticated) {
            customerProfileService.getCustomerProfile()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sign-in happens on another screen, so the account shown is chosen again on each return.
        val shown = FragmentHelper.getFragmentByTag(this, FRAGMENT_TAG)
        if (userManager.isAuthenticated && shown !is MyAccountGoogleSignInFragment) {
            FragmentHelper.replaceFragmentInActivity(this, MyAccountGoogleSignInFragment(), FRAGMENT_TAG)
        } else if (!userManager.isAuthenticated && shown !is UnauthenticatedFragment) {
            val signIn = UnauthenticatedFragment.buildUnauthenticatedFragment(R.string.my_account_sign_in_instructions)
            signIn.host = this
            FragmentHelper.replaceFragmentInActivity(this, signIn, FRAGMENT_TAG)
        } else {
            (shown as? UnauthenticatedFragment)?.host = this
        }
    }

    override fun onSignInClick() {
        startActivity(AuthenticationActivity.buildIntent(this, MyAccountActivity::class.java.name))
    }

    private companion object {
        const val FRAGMENT_TAG = "MyAccount"
    }
}
