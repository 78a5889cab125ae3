package com.taltelin.mobile.user

/**
 * A signed-in user and the tokens the services accept for them.
 */
data class TaltelinUser(
    val credentials: Credentials?
) {
    /**
     * The OAuth tokens of the user's session.
     *
     * @property accessToken sent as the bearer token of each call
     */
    data class Credentials(
        val accessToken: String,
        val refreshToken: String?
    )
}
