/*
 * Opens the loyalty card screen with task flags, passing the active profile's card number when one
 * exists. The profile is read synchronously each time launch runs, and the screen opens without a
 * number otherwise.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import javax.inject.Inject

/**
 * Launches the loyalty card screen, with the active profile's card number when one is available.
 */
public class LoyaltyCardLaunchStrategy @Inject public constructor(
    private val context: Context,
    private val customerProfileRepository: CustomerProfileRepository
) : LaunchStrategy {
    override fun launch(it: NavItem, bundle: Bundle?) {
        // A null profile or a null card number both fall through ?: to the intent built without a
        // number. The intent then gets NEW_TASK for a non-Activity Context and CLEAR_TOP to reuse
        // an existing screen.
        context.startActivity(
            (customerProfileRepository
                .getActiveProfileBlocking()
                ?.loyaltyCardNumber
                ?.let { number -> BannerLoyaltyCardActivity.buildIntent(context, number) }
                ?: BannerLoyaltyCardActivity.buildIntent(context))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}
