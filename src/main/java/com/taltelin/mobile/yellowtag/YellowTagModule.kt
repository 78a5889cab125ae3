package com.taltelin.mobile.yellowtag

import com.taltelin.mobile.commons.contract.ProductRetriever
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.yellowtag.service.ws.YellowTagApi
import dagger.Module
import dagger.Provides

/**
 * The yellow tag (sale items) bindings: the [ProductRetriever] of the shopper's banner, backed by
 * [YellowTagApi].
 */
@Module
class YellowTagModule {

    @Provides
    fun providesProductRetriever(yellowTagApi: YellowTagApi, taltelinBanner: TaltelinBanner): ProductRetriever =
        YellowTagProductRetriever(yellowTagApi, taltelinBanner)

    /** The sale items of [taltelinBanner], asked of [yellowTagApi]. */
    private class YellowTagProductRetriever(
        val yellowTagApi: YellowTagApi,
        val taltelinBanner: TaltelinBanner
    ) : ProductRetriever
}
