/*
 * Binds ProductRetriever to a retriever that asks the yellow tag service for a store's sale items
 * under the banner's key. The request runs asynchronously through Retrofit's enqueue, and its
 * answer goes to the caller's callback. The callback gets a list, possibly empty, on a successful
 * response and null on an HTTP error or a failed call, so callers can tell "no items" from "no
 * answer".
 */
package com.taltelin.mobile.yellowtag

import com.taltelin.mobile.commons.contract.ProductRetriever
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.yellowtag.domain.YellowTag
import com.taltelin.mobile.yellowtag.service.ws.YellowTagApi
import dagger.Module
import dagger.Provides
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The yellow tag (sale items) bindings: the [ProductRetriever] of the shopper's banner, backed by
 * [YellowTagApi].
 */
@Module
class YellowTagModule {

    /**
     * Each time this is provided it builds a new retriever around the given API and banner.
     */
    @Provides
    fun providesProductRetriever(yellowTagApi: YellowTagApi, taltelinBanner: TaltelinBanner): ProductRetriever =
        YellowTagProductRetriever(yellowTagApi, taltelinBanner)

    /** The sale items of [taltelinBanner], asked of [yellowTagApi]. */
    private class YellowTagProductRetriever(
        val yellowTagApi: YellowTagApi,
        val taltelinBanner: TaltelinBanner
    ) : ProductRetriever {

        override fun retrieveProducts(divisionNumber: String, storeNumber: String, callback: (List<YellowTag>?) -> Unit) {
            yellowTagApi.getYellowTags(taltelinBanner.bannerKey, divisionNumber, storeNumber)
                .enqueue(object : Callback<YellowTagApi.YellowTags> {
                    override fun onResponse(call: Call<YellowTagApi.YellowTags>, response: Response<YellowTagApi.YellowTags>) {
                        // A 2xx with no body, or a body with no list, gives an empty list. Any
                        // non-2xx, such as a 404, gives null.
                        callback(if (response.isSuccessful) response.body()?.yellowTags.orEmpty() else null)
                    }

                    override fun onFailure(call: Call<YellowTagApi.YellowTags>, t: Throwable) {
                        // A network or conversion failure also reports null, the same as an HTTP
                        // error.
                        callback(null)
                    }
                })
        }
    }
}
