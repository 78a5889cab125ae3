package com.taltelin.mobile.commons.service

import javax.inject.Inject

/**
 * The parts of a product ("inclusions") the catalog service leaves out unless asked, that every
 * product request of the app asks for.
 */
open class BaseInclusionsAdapter @Inject constructor() {

    /** What every product request includes. */
    open val baseInclusions: List<String> = listOf("fulfillmentDetails", "sellerInfo", "monetizationDetails")

    /** The base inclusions followed by [appendInclusions], each once. */
    fun getAppendedInclusions(appendInclusions: List<String>): List<String> =
        (baseInclusions + appendInclusions).distinct()
}
