package com.taltelin.mobile.user.domain

import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The ids that scope the services' records of the user: one for this run of the app, and one for
 * the signed-in user's login, if any.
 */
@Singleton
class UserScopeIds @Inject constructor() {

    /** Made anew each time the app starts. */
    val userSessionGuid: String = UUID.randomUUID().toString()

    /** The login's id; null while no one is signed in. */
    var userLoginGuid: String? = null
}
