/*
 * Fetches the profile asynchronously through Retrofit's enqueue. In the callback, it turns the
 * untyped response map into a CustomerProfile for the repository.
 */
package com.taltelin.mobile.customerprofile.service

import com.taltelin.mobile.customer.profile.model.CustomerProfile
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the signed-in customer's profile from the customer profile service and saves it as the
 * active profile; a failed fetch keeps the profile saved before.
 */
class CustomerProfileService @Inject constructor(
    private val api: CustomerProfileApi,
    private val customerProfileRepository: CustomerProfileRepository
) {

    /** Starts the fetch in the background and returns at once. */
    fun getCustomerProfile() {
        api.getCustomerProfile().enqueue(object : Callback<Map<String, Any?>> {
            override fun onResponse(call: Call<Map<String, Any?>>, response: Response<Map<String, Any?>>) {
                val body = response.body()
                // The profile is saved only when the call succeeded and profileId is a String; for
                // example, a numeric profileId or a missing body leaves the saved profile
                // untouched.
                val profileId = body?.get("profileId") as? String
                if (response.isSuccessful && profileId != null) {
                    customerProfileRepository.saveActiveProfile(CustomerProfile(profileId, entity(body)))
                }
            }

            override fun onFailure(call: Call<Map<String, Any?>>, t: Throwable) {
            }
        })
    }

    /**
     * Each field is read with a safe cast, so a missing or non-string value becomes null instead
     * of failing. authenticatedWithShopperCard is true only for a Boolean true, so the string
     * "true" or an absent key gives false.
     */
    private fun entity(body: Map<String, Any?>) = CustomerProfileEntity(
        userId = body["userId"] as? String,
        firstName = body["firstName"] as? String,
        lastName = body["lastName"] as? String,
        emailAddress = body["emailAddress"] as? String,
        mobilePhoneNumber = body["mobilePhoneNumber"] as? String,
        homePhoneNumber = body["homePhoneNumber"] as? String,
        loyaltyCardNumber = body["loyaltyCardNumber"] as? String,
        preferredDivisionNumber = body["preferredDivisionNumber"] as? String,
        preferredStoreNumber = body["preferredStoreNumber"] as? String,
        authenticatedWithShopperCard = body["authenticatedWithShopperCard"] == true
    )
}
