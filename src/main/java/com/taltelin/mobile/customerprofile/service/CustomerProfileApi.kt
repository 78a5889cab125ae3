package com.taltelin.mobile.customerprofile.service

import retrofit2.Call
import retrofit2.http.GET

/**
 * The customer profile service: the signed-in customer's profile (the call carries the user's
 * token).
 */
interface CustomerProfileApi {

    /**
     * Answers "profileId", "userId", "firstName", "lastName", "emailAddress", "mobilePhoneNumber",
     * "homePhoneNumber", "loyaltyCardNumber", "preferredDivisionNumber", "preferredStoreNumber" and
     * "authenticatedWithShopperCard".
     */
    @GET("mobileatlas/v1/customer/profile")
    fun getCustomerProfile(): Call<Map<String, Any?>>
}
