/*
 * Declares the modality service's endpoints, which Retrofit implements from these annotations.
 * Each call returns a Call typed by its success body and an ALayerErrorResponse error body. Most
 * endpoints return a raw JsonObject, the shape that ModalityConverter's fromContract and
 * fromOptionsContract read, while fees come back already typed.
 */
package com.taltelin.mobile.modality.api

import com.google.gson.JsonObject
import com.taltelin.mobile.error.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.modality.domain.ModalityPreferenceRequest
import com.taltelin.mobile.modality.domain.ModalityPutRequest
import com.taltelin.mobile.modality.domain.contract.ModalityFeesContract
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Retrofit endpoints of the modality service.
 */
interface ModalityApi {

    @GET("mobileatlas/v1/modality/preferences")
    fun getModalityPreferences(): Call<JsonObject, ALayerErrorResponse>

    /**
     * A POST rather than a GET because the postal code and point go in the request body, and
     * Retrofit rejects a body on a GET.
     */
    @POST("mobileatlas/v1/modality/preferences/search")
    fun getModalityPreferencesWithLocation(
        @Body request: ModalityPreferenceRequest
    ): Call<JsonObject, ALayerErrorResponse>

    @PUT("mobileatlas/v1/modality/preferences")
    fun updateModalityPreferences(
        @Body request: ModalityPutRequest
    ): Call<JsonObject, ALayerErrorResponse>

    @POST("mobileatlas/v1/modality/options")
    fun getModalityOptions(
        @Body body: JsonObject
    ): Call<JsonObject, ALayerErrorResponse>

    /**
     * This is the only endpoint typed by its body, so the converter fills ModalityFeesContract
     * directly and ModalityConverter.fromFeesContract turns its list into fees.
     */
    @POST("mobileatlas/v1/modality/fees")
    fun getModalityFees(
        @Body body: JsonObject
    ): Call<ModalityFeesContract, ALayerErrorResponse>
}
