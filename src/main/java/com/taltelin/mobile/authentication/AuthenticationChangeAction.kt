package com.taltelin.mobile.authentication

/**
 * Implemented by callers that react, from a coroutine, to the user signing in or out.
 */
interface AuthenticationChangeAction {
    /**
     * Notifies that the signed-in user changed.
     *
     * @param isAuthenticated whether a user is signed in now
     */
    suspend fun onAuthenticationChanged(isAuthenticated: Boolean)
}
