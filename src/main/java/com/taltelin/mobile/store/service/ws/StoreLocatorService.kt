package com.taltelin.mobile.store.service.ws

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.store.contract.SimilarLocationsContract
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.store.contract.StoreResultsContract
import com.taltelin.mobile.store.domain.EsbgAudit
import com.taltelin.mobile.store.domain.EsbgConfiguration
import com.taltelin.mobile.store.domain.EsbgAuditRequest
import com.taltelin.mobile.store.domain.EsbgScaleWeight
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints of the store locator service. Kotlin, since callers name its arguments.
 */
interface StoreLocatorService {

    /**
     * The places whose name matches a typed search, e.g. a city or a postal code.
     */
    @GET("storelocator/v1/{banner}/similar")
    fun findSimilar(
        @Path("banner") banner: String?,
        @Query("query") query: String?
    ): Call<SimilarLocationsContract, ErrorResponse>

    /**
     * The stores near a point, nearest first. A null parameter is left out of the query.
     */
    @Suppress("LongParameterList")
    @GET("storelocator/v1/{banner}/stores")
    fun searchNearLocation(
        @Path("banner") banner: String?,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("filter") filter: String?,
        @Query("bannerFilter") bannerFilter: String?,
        @Query("maxResults") maxResults: String?,
        @Query("storeType") storeType: String?,
        @Query("open24Hours") open24Hours: String?,
        @Query("departments") departments: String?,
        @Query("radiusInMiles") radiusInMiles: String?,
        @Query("excludeStoreTypes") excludeStoreTypes: String?
    ): Call<StoreResultsContract, ErrorResponse>

    @GET("storelocator/v1/{banner}/stores/{division}/{storeNumber}")
    fun storeInfo(
        @Path("banner") banner: String?,
        @Path("division") division: String?,
        @Path("storeNumber") storeNumber: String?
    ): Call<StoreContract, ErrorResponse>

    /**
     * The stores with a pharmacy near a point given as "latitude,longitude".
     */
    @GET("storelocator/v1/{banner}/pharmacies")
    fun pharmacyStoreLocations(
        @Path("banner") banner: String?,
        @Query("latLng") latLng: String?
    ): Call<List<TaltelinStore>, ErrorResponse>

    /**
     * Whether a scan-bag-go session is checked by an associate; a non-empty ovOverride
     * ("true" or "false") forces the answer.
     */
    @POST("storelocator/v1/esbg/audit")
    fun esbgAudit(
        @Body request: EsbgAuditRequest,
        @Header("X-OV-Override") ovOverride: String?
    ): Call<EsbgAudit, ErrorResponse>

    /** What the store's produce scale of this id (from the code on the scale) weighs now. */
    /** The scan-bag-go setup of the store [division]/[storeNumber]. */
    @GET("storelocator/v1/esbg/configuration/{division}/{storeNumber}")
    fun esbgConfiguration(
        @Path("division") division: String,
        @Path("storeNumber") storeNumber: String
    ): Call<EsbgConfiguration, ErrorResponse>

    @GET("storelocator/v1/esbg/scales/{scaleId}/weight")
    fun esbgScaleWeight(@Path("scaleId") scaleId: String): Call<EsbgScaleWeight, BaseDetailErrorResponse>
}
