package com.taltelin.mobile.myaccount.service

import com.taltelin.mobile.user.service.response.SocialConnectionsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The account service's social sign-in links: the signed-in shopper's account is linked to a
 * Google account by its ID token, or unlinked. Both answer with an empty body. The connections name
 * the services the account is linked to ("google").
 */
interface SocialAccountApi {

    @GET("auth/v1/social/connections")
    fun socialConnections(): Call<SocialConnectionsResponse>

    @POST("auth/v1/social/google")
    fun linkGoogle(@Body request: Map<String, String>): Call<Unit>

    @DELETE("auth/v1/social/google")
    fun unlinkGoogle(): Call<Unit>
}
