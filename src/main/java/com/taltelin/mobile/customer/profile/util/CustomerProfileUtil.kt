package com.taltelin.mobile.customer.profile.util

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * Questions about the signed-in customer's saved profile.
 */
object CustomerProfileUtil {

    /** Whether the signed-in customer's profile has a shopper card linked; false when signed out. */
    @JvmStatic
    fun isAuthenticatedWithShopperCard(taltelinContext: TaltelinContext): Boolean =
        CustomerProfileRepository(
            taltelinContext.preferencesManager,
            taltelinContext.getComponent(TaltelinUserManagerComponent::class.java)
        ).activeProfile?.authenticatedWithShopperCard == true
}
