package com.taltelin.mobile.bootstrap

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The mobile bootstrap service: the features on for a banner, and for a store when one is named,
 * and whether this version of the app is still supported.
 */
interface BootstrapService {

    /**
     * @param division the store's division, or null for the banner's features
     * @param store the store's number, or null for the banner's features
     * @param appVersion the app's version, which the service checks is still supported
     */
    @GET("mobileservices/v1/bootstrap/{banner}")
    fun getBootstrapFeatures(
        @Path("banner") banner: String,
        @Query("division") division: String?,
        @Query("store") store: String?,
        @Query("appVersion") appVersion: String
    ): Call<BootstrapFeaturesResponse>

    /** The features on for the store [store] of [division]. */
    @GET("mobileservices/v1/bootstrap/{banner}")
    suspend fun getBootstrapFeaturesForStore(
        @Path("banner") banner: String,
        @Query("division") division: String,
        @Query("store") store: String
    ): Response<BootstrapFeaturesResponse>
}
