/*
 * Each case fixes in value the ComponentName reported for where a search ran, and carries the
 * position data that search reports, plus a product search id for some cases.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where a search was run, with where its results start.
 *
 * @property value analytics system tracked component name
 */
sealed class InternalSearchComponent(val value: ComponentName) {
    data class AllDepartmentSearch(val index: Int) : InternalSearchComponent(ComponentName.AllDepartmentSearch)

    data class InternalSearch(val productSearchId: String, val index: Int) : InternalSearchComponent(ComponentName.InternalSearch)

    data class InternalSearchOrderAheadFresh(val index: Int) : InternalSearchComponent(ComponentName.InternalSearchOrderAheadFresh)

    data class ListSearch(val index: Int) : InternalSearchComponent(ComponentName.ListSearch)

    /**
     * The only case without an index: it carries a possibly null search id, an origin and the UPC
     * being replaced. The other cases carry an index, and two of them also carry a non-null id.
     */
    data class ReplacementItemSearch(val productSearchID: String?, val origin: Int, val targetUPC: String) : InternalSearchComponent(ComponentName.ReplacementItemSearch)

    data class WayfinderSearch(val productSearchId: String, val index: Int) : InternalSearchComponent(ComponentName.WayfinderSearch)
}
