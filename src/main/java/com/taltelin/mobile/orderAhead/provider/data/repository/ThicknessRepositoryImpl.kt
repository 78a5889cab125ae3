/*
 * Serves the slice thickness choices from a list fixed in code, with no network or database call.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.domain.ThicknessRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.ThicknessModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ThicknessWrapperModel
import javax.inject.Inject

/**
 * The slice thicknesses the deli cuts; regular unless the shopper picks another.
 */
class ThicknessRepositoryImpl @Inject constructor() : ThicknessRepository {

    /**
     * Builds a new list of four thicknesses on each call, and only Regular is flagged as the
     * default.
     */
    override suspend fun fetchThicknesses(): ThicknessWrapperModel = ThicknessWrapperModel(
        listOf(
            ThicknessModel("Shaved"),
            ThicknessModel("Thin"),
            ThicknessModel("Regular", isDefault = true),
            ThicknessModel("Thick")
        )
    )
}
