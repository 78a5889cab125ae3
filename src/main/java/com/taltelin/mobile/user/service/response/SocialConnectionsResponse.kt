/*
 * Holds a response's social connection strings, defaulting to an empty mutable list.
 */
package com.taltelin.mobile.user.service.response

import com.google.gson.annotations.Expose

data class SocialConnectionsResponse(
    @Expose var connections: MutableList<String> = mutableListOf(),
)
