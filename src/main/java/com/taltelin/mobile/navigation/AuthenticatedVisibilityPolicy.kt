package com.taltelin.mobile.navigation

import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import com.taltelin.mobile.user.TaltelinUserManagerComponent

import javax.inject.Inject

/**
 * Enables navigation to appear if and only if the user is authenticated.
 *
 * @property userComponent used to check whether the user is authenticated
 */
class AuthenticatedVisibilityPolicy @Inject constructor(
    private val userComponent: TaltelinUserManagerComponent,
) : VisibilityPolicy {

    /**
     * Read on every access, so logging in or out changes visibility without recreating the policy.
     */
    override val visible: Boolean
        get() = userComponent.isAuthenticated()
}
