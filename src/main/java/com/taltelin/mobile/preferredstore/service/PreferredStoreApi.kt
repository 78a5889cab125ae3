/*
 * Sets which store the signed-in shopper prefers with one PUT, under a banner path segment. The
 * body gives the division and store numbers, and the call is parameterized by Unit and by
 * PreferredStoreError.
 */
package com.taltelin.mobile.preferredstore.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.preferredstore.domain.PreferredStoreError
import com.taltelin.mobile.preferredstore.domain.PreferredStoreRequest
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/** The signed-in shopper's preferred store, kept by the customer profile service. */
interface PreferredStoreApi {

    /**
     * The banner fills the path segment, so one endpoint serves every banner. The request goes as
     * the body through the Retrofit's converter.
     */
    @PUT("mobileatlas/v1/customer/profile/{banner}/preferred-store")
    fun setPreferredStore(
        @Path("banner") banner: String,
        @Body request: PreferredStoreRequest
    ): Call<Unit, PreferredStoreError>
}
