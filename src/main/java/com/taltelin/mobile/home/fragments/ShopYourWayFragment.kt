/*
 * Opens the sign-in flow when the Shop Your Way card on the home screen is tapped, passing Home as
 * both start component and page so the authentication screen can attribute where sign-in began.
 * The card comes from the layout named by getLayoutId.
 */
package com.taltelin.mobile.home.fragments

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener

class ShopYourWayFragment : AbstractFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // this.view is the same view passed in, and requireContext throws if the tap arrives after
        // the fragment has detached.
        this.view!!.findViewById<ConstraintLayout>(R.id.shop_your_way)
            .setSafeOnClickListener {
                startActivity(
                    AuthenticationActivity.buildIntent(
                        requireContext(),
                        startType = SignInStartComponent.Home,
                        homePages = AnalyticsPageName.HomePages.Home
                    )
                )
            }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_shop_your_way
}
