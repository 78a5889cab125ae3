package com.taltelin.mobile.user.impl

import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * The app's [TaltelinUserManagerComponent]: no one is signed in until a sign-in hands a user to
 * [updateUser].
 */
class DefaultUserManagerComponent @Inject constructor() : TaltelinUserManagerComponent {

    @Volatile
    private var currentUser: TaltelinUser? = null

    /** Replaces the signed-in user; null signs the user out. */
    fun updateUser(user: TaltelinUser?) {
        currentUser = user
    }

    override fun getUser(): TaltelinUser? = currentUser

    override fun isAuthenticated(): Boolean = currentUser != null

    override fun onCreate(taltelinContext: TaltelinContext?) {
    }

    override fun onLoad(taltelinContext: TaltelinContext?) {
    }

    override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null
}
