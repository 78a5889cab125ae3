/*
 * Groups a list of outage notices; empty when none are given.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class OutageWrapperModel @JvmOverloads constructor(
        var outageModels: List<OutageModel> = emptyList()
) : BaseModel()
