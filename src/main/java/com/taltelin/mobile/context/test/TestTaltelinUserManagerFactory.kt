package com.taltelin.mobile.context.test

import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent

/**
 * Generates a Test UserManagerComponent.
 */
public object TestTaltelinUserManagerFactory {

    /**
     * Creates a test TaltelinUserManager.
     *
     * @param defaultUserManagerComponent  Has access to a MutableLiveData for the purposes of updating.
     * @param user The object to be updated in the TaltelinUserManager.
     */
    @JvmStatic
    fun createTestTaltelinUserManager(
        defaultUserManagerComponent: DefaultUserManagerComponent,
        user: TaltelinUser?,
    ) {
        // Passing null is allowed and updates the component with a null user; this only forwards
        // the value and returns nothing.
        defaultUserManagerComponent.updateUser(user)
    }
}
