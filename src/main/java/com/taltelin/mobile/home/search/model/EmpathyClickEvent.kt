package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PredictiveOption

/**
 * Holds data for when user clicks on an empathy item.
 * @param searchTerm the search term of the clicked item
 * @param predictiveOption predictive option of the clicked item, if any
 * @param itemIndex index of the clicked item, if any
 * @param originalSearchTerm is the search term user puts in.
 * @param previousSearchTerm is the previous search term of the [originalSearchTerm]
 * @param tag optional tag of the clicked item
 */
data class EmpathyClickEvent(
    val searchTerm: String,
    val predictiveOption: PredictiveOption? = null,
    val itemIndex: Int? = null,
    val originalSearchTerm: String = "",
    val previousSearchTerm: String = "",
    val tag: String = "",
)
