package com.taltelin.mobile.commons.service

/**
 * One option a search can be narrowed by (a brand, a nutrition or diet claim, a way to shop), as
 * the filter screens list it: its name and how many results carry it.
 */
interface FilterFacet {

    /** The name shown for the option and compared when options are added or removed. */
    val facetName: String

    /** The number of results with this option, as shown beside its name. */
    val displayCount: String
}
