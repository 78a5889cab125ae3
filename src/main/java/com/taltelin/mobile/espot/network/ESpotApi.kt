/*
 * Declares a Retrofit GET for monetized eSpots that sends every filter as a query parameter and
 * returns a Call with an ESpotDTO body and a DetailErrorResponse error type. The companion names
 * those query parameters and holds the value strings callers pass for display location, signal
 * source, target and type.
 */
package com.taltelin.mobile.espot.network

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.DetailErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 *  eSpot Api
 */
interface ESpotApi {

    // eSpot api
    @GET("/v1/krogerco/toa/monetized-espots")
    @Headers("X-ApplicationAuthorizationToken: OAuth")
    fun getESpots(
        @Query(ESPOT_FILTER_DISPLAY_LOCATIONS) filterDisplayLocation: String,
        @Query(ESPOT_FILTER_STORE_ID) filterStoreId: String,
        @Query(ESPOT_FILTER_DIVISION_ID) filterDivisionId: String,
        @Query(ESPOT_FILTER_SIGNAL_SOURCE) filterSignalSource: String,
        @Query(ESPOT_FILTER_TARGET) filterTarget: String,
        @Query(ESPOT_FILTER_CROPPING_TYPE) cropOption: String,
        @Query(ESPOT_TYPES) types: String?,
        @Query(ESPOT_FILTER_UPCS) upcs: Iterable<String>?
    ): Call<ESpotDTO, DetailErrorResponse>

    companion object {

        // ESpotLocations uses these as its keys, and the interactor sends the chosen one as
        // filter.displayLocations.
        const val ESPOT_LOCATIONS_TOP = "TOP"
        const val ESPOT_LOCATIONS_BOTTOM = "BOTTOM"
        const val ESPOT_LOCATIONS_LEFT = "LEFT"
        const val ESPOT_LOCATIONS_RIGHT = "RIGHT"

        const val ESPOT_SIGNAL_SOURCE_START_MY_CART = "start_my_cart"

        const val ESPOT_TARGET_HOME = "HOME"
        const val ESPOT_TARGET_INSTORE_LIST = "INSTORE_LIST"
        const val ESPOT_TARGET_INSTORE_HOME = "INSTORE_HOME"
        const val ESPOT_TARGET_COUPONS = "COUPONS"
        const val ESPOT_TARGET_START_MY_CART = "START_MY_CART"

        // EspotUtils joins these two with a comma, so "CARD,BANNER" goes out as a single
        // filter.types value.
        const val ESPOT_TYPE_CARD = "CARD"
        const val ESPOT_TYPE_BANNER = "BANNER"

        const val ESPOT_FILTER_DISPLAY_LOCATIONS = "filter.displayLocations"
        const val ESPOT_FILTER_TARGET = "filter.target"
        const val ESPOT_FILTER_SIGNAL_SOURCE = "filter.signalSource"
        const val ESPOT_FILTER_STORE_ID = "filter.storeId"
        const val ESPOT_FILTER_DIVISION_ID = "filter.divisionId"
        const val ESPOT_FILTER_CROPPING_TYPE = "filter.croppingType"
        const val ESPOT_TYPES = "filter.types"
        const val ESPOT_FILTER_UPCS = "filter.upcs"
    }
}
