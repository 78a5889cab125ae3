package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.ThicknessWrapperModel

/**
 * The slice thicknesses a sliced product can be ordered in.
 */
interface ThicknessRepository {
    suspend fun fetchThicknesses(): ThicknessWrapperModel
}
