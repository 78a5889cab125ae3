package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import java.math.BigDecimal

/**
 * The regular price of one unit of this product in [modalityType], as order events report it: the
 * modality's own regular price when it has one, else the store's, else zero (also for a null
 * modality).
 */
fun EnrichedProduct.getRegularPriceValue(modalityType: ModalityType?): BigDecimal =
    getFulfillmentDetail(modalityType)?.price?.regular?.toBigDecimal()
        ?: regularPrice
        ?: BigDecimal.ZERO
