/*
 * Holds enriched products in three mutable lists (all items, items needing weighing, other items
 * needing action), each empty by default.
 */
package com.taltelin.mobile.esbg.model

data class SbgCategorizedProduct(
    var allItems: MutableList<SbgEnrichedProduct> = mutableListOf(),
    var weighRequiredItems: MutableList<SbgEnrichedProduct> = mutableListOf(),
    var restOfActionRequiredItems: MutableList<SbgEnrichedProduct> = mutableListOf()
)
