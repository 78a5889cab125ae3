/*
 * Wraps the store locator service calls, turning each HTTP response into app model objects or an
 * ApplicationException. Address search maps the response body through FindSimilar. Store searches
 * either call the pharmacy endpoint, or translate the caller's flags and filter set into a
 * StoresNearLocationEndpointParameters and pass its fields to the general near-location overload.
 * Successful store lists go through handleStoreResultsResponse, which converts each contract with
 * Store.from and StoreMapper. Every public method rethrows IOException as ApplicationException
 * with the localized generic HTTP error text.
 */
package com.taltelin.mobile.storelocator.service.ws

import android.content.Context
import androidx.annotation.WorkerThread
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.store.contract.StoreResultsContract
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.model.Location
import com.taltelin.mobile.store.model.SimilarAddress
import com.taltelin.mobile.store.model.Store
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.storefinder.StoreMapper
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.ErrorResponse
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

/**
 * Provides access to the back end store locator service end points.
 */
class StoreLocatorWebServiceAdapter @Inject constructor(
    private val storeLocatorService: StoreLocatorService,
    private val context: Context,
    private val banner: TaltelinBanner,
    private val telemeter: Telemeter
) {

    /**
     * Find locations nearby.
     *
     * @param query
     * the address search query
     * @return The response object
     */
    @WorkerThread
    @Throws(ApplicationException::class)
    fun searchForLocations(query: String?): List<SimilarAddress> {
        try {
            // The injected banner's key is sent with the raw query, which may be null.
            val response = storeLocatorService.findSimilar(banner.bannerKey, query).execute()
            if (!response.isSuccessful) {
                // Before throwing, the failure is recorded as a user constraint error under the
                // create-account component and step 4 page. The record carries the no-coordinates
                // string, the sanitized response path as the field and the HTTP status code as the
                // error code.
                telemeter.record(
                    UserConstraintErrorScenario(
                        ComponentName.CreateAccount,
                        AnalyticsPageName.CreateAccount.Step4,
                        listOf(
                            ErrorObject.UserConstraint(
                                errorCategory = AnalyticsObject.ErrorCategory.Account,
                                message = context.getString(
                                    R.string.store_locator_no_long_lat_found
                                ),
                                field = getSanitizedResponsePath(
                                    response = response,
                                    taltelinBannerProvider = banner
                                ),
                                errorCode = response.code().toString()
                            )
                        )
                    )
                )
                // Uses the server's detail message when the error body has one; otherwise it falls
                // back to the localized generic HTTP error text.
                throw ApplicationException(
                    response.error()?.detailMessage ?: context.getString(R.string.http_response_error)
                )
            }
            // A successful response with no body fails here with IllegalArgumentException, which
            // the IOException handler below does not catch.
            val similarLocations = requireNotNull(response.body()) { "Cannot be empty" }
            return FindSimilar.mapToSimilarAddressCollection(similarLocations)
        } catch (e: IOException) {
            // The IOException message is kept and paired with the generic error text.
            throw ApplicationException(e.message, context.getString(R.string.http_response_error))
        }
    }

    /**
     * Find stores near location.
     *
     * @param location
     * the location
     * @param bannerOnly
     * the banner only
     * @param includeCstores
     * the include cstores
     * @param resultLimit Response limit, 0 or less treated as default
     * @return The store
     */
    @WorkerThread
    @Throws(ApplicationException::class)
    fun findStoresNearLocation(
        location: Location,
        filteredServices: MutableSet<String> = mutableSetOf(),
        bannerOnly: Boolean,
        includeCstores: Boolean,
        fuelOnly: Boolean,
        resultLimit: Int
    ): List<TaltelinStore> {
        return try {
            // Coordinates are sent to the service with '.' as decimal separator
            val formatter = NumberFormat.getNumberInstance(Locale.US)
            // At least one fraction digit keeps whole coordinates in decimal form, so 40.0 is sent
            // as "40.0" rather than "40". The unlimited maximum avoids rounding, so -84.51234
            // stays "-84.51234".
            formatter.minimumFractionDigits = 1
            formatter.maximumFractionDigits = Int.MAX_VALUE
            val latitude = formatter.format(location.latitude)
            val longitude = formatter.format(location.longitude)
            // A limit of zero or less falls back to the default "15"; a limit of 25 is sent as
            // "25".
            val maxResults = if (resultLimit <= 0) {
                MAX_RESULTS
            } else {
                resultLimit.toString()
            }
            val storeLocationsResponse: List<TaltelinStore>
            // A "Pharmacy" entry switches to the pharmacy endpoint, which receives only the banner
            // key and "latitude,longitude". The other flags, the result limit and the remaining
            // filter entries are not sent.
            if (filteredServices.contains("Pharmacy")) {
                val response =
                    storeLocatorService.pharmacyStoreLocations(
                        banner.bannerKey,
                        "$latitude,$longitude"
                    ).execute()
                // This branch does not read the error body, so the caller sees the generic HTTP
                // error text.
                if (!response.isSuccessful) {
                    throw ApplicationException(context.getString(R.string.http_response_error))
                }
                storeLocationsResponse = response.body()!!
            } else {
                val endpointParameters: StoresNearLocationEndpointParameters
                val excludeNonStoreInTypes: String
                // Fuel searches send no departments, no 24-hour value, no store type and an empty
                // exclusion value. The "-3" and "-2" entries are left in the set.
                if (fuelOnly) {
                    endpointParameters = StoresNearLocationEndpointParameters.forFuelCenters(maxResults)
                    excludeNonStoreInTypes = ""
                } else {
                    // Non-fuel searches send the value of FacilityType.I as the excluded store
                    // types.
                    excludeNonStoreInTypes = FacilityType.I.value
                    // The "-3" and "-2" entries act as flags, not departments. Each is turned into
                    // a Boolean and removed from the caller's set, which this method mutates, so
                    // the set no longer holds them after the call. For {"-3", "A", "B"} this gives
                    // requiresOpenAllHours = true and departments "A,B".
                    val requiresOpenAllHours = filteredServices.contains("-3")
                    if (requiresOpenAllHours) {
                        filteredServices.remove("-3")
                    }
                    val onlyTaltelinMarketplace = filteredServices.contains("-2")
                    if (onlyTaltelinMarketplace) {
                        filteredServices.remove("-2")
                    }
                    endpointParameters =
                        when {
                            includeCstores -> {
                                StoresNearLocationEndpointParameters.forMarketsAndCStores(
                                    StringUtils.join(filteredServices, ","),
                                    maxResults,
                                    requiresOpenAllHours,
                                    onlyTaltelinMarketplace
                                )
                            }
                            bannerOnly -> {
                                StoresNearLocationEndpointParameters.forBannerMarketsOnly(
                                    StringUtils.join(filteredServices, ","),
                                    maxResults,
                                    requiresOpenAllHours,
                                    onlyTaltelinMarketplace,
                                    banner.bannerKey
                                )
                            }
                            else -> {
                                StoresNearLocationEndpointParameters.forMarketsOnly(
                                    StringUtils.join(filteredServices, ","),
                                    maxResults,
                                    requiresOpenAllHours,
                                    onlyTaltelinMarketplace
                                )
                            }
                        }
                }
                // The service call, its IOException handling and the response mapping all happen
                // in the overload below. The second companion constant is sent in the
                // radiusInMiles position as "15".
                storeLocationsResponse = findStoresNearLocation(
                    banner.bannerKey,
                    latitude,
                    longitude,
                    endpointParameters.filter,
                    endpointParameters.bannerFilter,
                    endpointParameters.maxResults,
                    endpointParameters.storeType,
                    endpointParameters.open24Hours,
                    endpointParameters.departments,
                    MAX_KROGERSTORE_RESULTS.toString(),
                    excludeNonStoreInTypes
                )
            }
            return storeLocationsResponse
        } catch (e: IOException) {
            throw ApplicationException(e.message, context.getString(R.string.http_response_error))
        }
    }

    /**
     * Find stores near location.
     */
    @Throws(ApplicationException::class)
    fun findStoresNearLocation(
        banner: String?,
        latitude: String?,
        longitude: String?,
        filter: String?,
        bannerFilter: String?,
        maxResults: String?,
        storeType: String?,
        open24Hours: String?,
        departments: String?,
        radiusInMiles: String?,
        excludeStoreTypes: String?
    ): List<TaltelinStore> {
        return try {
            // Every argument is forwarded unchanged, so callers must supply already formatted
            // strings; null values pass through as is.
            val response = storeLocatorService.searchNearLocation(
                banner,
                latitude,
                longitude,
                filter,
                bannerFilter,
                maxResults,
                storeType,
                open24Hours,
                departments,
                radiusInMiles,
                excludeStoreTypes
            ).execute()
            // An ApplicationException thrown for a non-successful response is not caught here and
            // reaches the caller unchanged.
            handleStoreResultsResponse(response)
        } catch (e: IOException) {
            throw ApplicationException(e.message, context.getString(R.string.http_response_error))
        }
    }

    /**
     * Process a response from a store location request.
     *
     * @param storeResultsResponse
     * the response from the request
     * @return a collection of stores
     */
    private fun handleStoreResultsResponse(storeResultsResponse: Response<StoreResultsContract, ErrorResponse>): List<TaltelinStore> {
        // The error body's detail message is used when present; otherwise the generic HTTP error
        // text.
        if (!storeResultsResponse.isSuccessful) {
            throw ApplicationException(
                storeResultsResponse.error()?.detailMessage ?: context.getString(R.string.http_response_error)
            )
        }
        val storeResultsContract = storeResultsResponse.body()
        val mapper = StoreMapper()
        // A missing body or a missing contract list gives an empty list rather than an error.
        // Otherwise each contract becomes one store, in the same order.
        return storeResultsContract?.storeContracts?.map {
            mapper.map(Store.from(it))
        }.orEmpty()
    }

    /**
     * Get store details.
     *
     * @param division
     * The division
     * @param storeNumber
     * The store number
     */
    fun getTaltelinStoreInfo(division: String?, storeNumber: String?): TaltelinStore {
        try {
            // Division and store number are forwarded as given, together with the banner key.
            val response = storeLocatorService.storeInfo(
                banner.bannerKey,
                division,
                storeNumber
            ).execute()
            return if (!response.isSuccessful) {
                throw ApplicationException(
                    response.error()?.detailMessage ?: context.getString(R.string.http_response_error)
                )
            } else {
                val mapper = StoreMapper()
                // Unlike the list searches, a successful response without a body is treated as an
                // error here, because one store must be returned.
                val storeContract = response.body()
                    ?: throw ApplicationException(context.getString(R.string.http_response_error))
                mapper.map(Store.from(storeContract))
            }
        } catch (e: IOException) {
            throw ApplicationException(e.message, context.getString(R.string.http_response_error))
        }
    }

    /**
     * The string value is the result limit used when the caller passes zero or less. The Int value
     * is sent as the radius argument of the near-location search.
     */
    companion object {
        private const val MAX_RESULTS = "15"
        private const val MAX_KROGERSTORE_RESULTS = 15
    }
}
