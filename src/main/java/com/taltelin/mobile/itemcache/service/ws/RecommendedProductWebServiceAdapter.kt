package com.taltelin.mobile.itemcache.service.ws

import com.taltelin.mobile.context.TaltelinBanner
import commons.service.RecommendedProductsService
import javax.inject.Inject

/**
 * Adapts [recommendedProductsService] to the item cache for the shopper's [taltelinBanner].
 */
class RecommendedProductWebServiceAdapter @Inject constructor(
    private val recommendedProductsService: RecommendedProductsService,
    private val taltelinBanner: TaltelinBanner
)
