/*
 * Builds the query values for the near-location endpoint through four named factories, one for
 * each kind of search. The three market factories map their Booleans the same way, open24Hours to
 * "true" or null and onlyMarketplaces to "M" or null, and they differ only in bannerFilter. The
 * fuel factory sets filter instead and leaves departments, open24Hours and storeType null.
 * StoreLocatorWebServiceAdapter reads the fields back one by one as service arguments.
 */
package com.taltelin.mobile.storelocator.service.ws

/**
 * These are fixed values: one is sent as filter for fuel searches, the other two as bannerFilter
 * for the two market searches that carry no banner key.
 */
private const val FUEL_CENTERS: String = "SearchForFuelLocationsOnly"
private const val MARKETS_AND_C_STORES: String = "AllSupermarketsAndCStores"
private const val MARKETS_ONLY: String = "AllSuperMarkets"

/**
 * Class which contains the parameters for the stores near location endpoint.
 */
internal data class StoresNearLocationEndpointParameters private constructor(
    val filter: String = "",
    val bannerFilter: String,
    val maxResults: String,
    var departments: String? = null,
    var open24Hours: String? = null,
    val storeType: String? = null
) {
    companion object {
        fun forMarketsAndCStores(
            requiredDepartments: String?,
            maxResults: String,
            open24Hours: Boolean,
            onlyMarketplaces: Boolean
        ): StoresNearLocationEndpointParameters {
            // For open24Hours = true and onlyMarketplaces = false, this yields open24Hours "true"
            // and storeType null.
            val isOpen24Hours = if (open24Hours) true.toString() else null
            val storeType = if (onlyMarketplaces) "M" else null
            return StoresNearLocationEndpointParameters(
                filter = "",
                bannerFilter = MARKETS_AND_C_STORES,
                maxResults = maxResults,
                departments = requiredDepartments,
                open24Hours = isOpen24Hours,
                storeType = storeType
            )
        }

        /**
         * The fuel marker goes in filter, bannerFilter is empty, and every optional value stays
         * null.
         */
        fun forFuelCenters(maxResults: String): StoresNearLocationEndpointParameters {
            return StoresNearLocationEndpointParameters(
                filter = FUEL_CENTERS,
                bannerFilter = "",
                maxResults = maxResults
            )
        }

        fun forMarketsOnly(
            requiredDepartments: String?,
            maxResults: String,
            open24Hours: Boolean,
            onlyMarketplaces: Boolean
        ): StoresNearLocationEndpointParameters {
            val isOpen24Hours = if (open24Hours) true.toString() else null
            val storeType = if (onlyMarketplaces) "M" else null
            return StoresNearLocationEndpointParameters(
                filter = "",
                bannerFilter = MARKETS_ONLY,
                maxResults = maxResults,
                departments = requiredDepartments,
                open24Hours = isOpen24Hours,
                storeType = storeType
            )
        }

        /**
         * Same mapping as forMarketsOnly, except that bannerFilter carries the given banner key
         * instead of a fixed value.
         */
        fun forBannerMarketsOnly(
            requiredDepartments: String?,
            maxResults: String,
            open24Hours: Boolean,
            onlyMarketplaces: Boolean,
            banner: String
        ): StoresNearLocationEndpointParameters {
            val isOpen24Hours = if (open24Hours) true.toString() else null
            val storeType = if (onlyMarketplaces) "M" else null
            return StoresNearLocationEndpointParameters(
                filter = "",
                bannerFilter = banner,
                maxResults = maxResults,
                departments = requiredDepartments,
                open24Hours = isOpen24Hours,
                storeType = storeType
            )
        }
    }
}
