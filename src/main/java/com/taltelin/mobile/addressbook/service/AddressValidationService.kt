/*
 * Posts an address and a modality type to the address validation endpoint and returns the answer
 * found in the response's data field. The suspend method runs the call on the IO dispatcher. It
 * returns null for an unsuccessful response or an IOException, so callers get either an answer or
 * null instead of an error.
 */
package com.taltelin.mobile.addressbook.service

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.addressbook.domain.AddressValidForModality
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.util.app.ErrorResponse
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Asks the address service whether an address can be served by a modality.
 */
class AddressValidationService @Inject constructor(retrofit: Retrofit) {

    private val api = retrofit.create(AddressValidationApi::class.java)

    /**
     * @return the service's answer for [address] and [modality], or null when the service could not
     * be reached or failed
     */
    suspend fun validateAddressForActiveModality(
        address: AddressContract,
        modality: ModalityType
    ): AddressValidForModality? = withContext(Dispatchers.IO) {
        try {
            val response = api.validateAddress(AddressValidationRequest(address, modality)).execute()
            // A successful response with no body, or with a null data field, also gives null, so
            // callers cannot tell it apart from a failed call.
            if (response.isSuccessful) response.body()?.data else null
        } catch (ex: IOException) {
            // Only IOException is turned into null; any other exception reaches the caller.
            null
        }
    }

    internal interface AddressValidationApi {
        @POST("/mobileatlas/v1/modality/address/validation")
        fun validateAddress(
            @Body request: AddressValidationRequest
        ): Call<AddressValidationResponse, ErrorResponse>
    }

    internal data class AddressValidationRequest(
        @SerializedName("address") val address: AddressContract,
        @SerializedName("modalityType") val modalityType: ModalityType
    )

    internal data class AddressValidationResponse(
        @SerializedName("data") val data: AddressValidForModality?
    )
}
