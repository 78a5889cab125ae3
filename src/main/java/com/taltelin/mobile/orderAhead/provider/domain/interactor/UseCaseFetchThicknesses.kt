package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.ThicknessRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.ThicknessWrapperModel
import javax.inject.Inject

/**
 * Loads the slice thicknesses a sliced product can be ordered in.
 */
class UseCaseFetchThicknesses @Inject constructor(
    private val thicknessRepository: ThicknessRepository,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<ThicknessWrapperModel, UseCaseFetchThicknesses.Params>(dataMapper) {

    /** The thicknesses are held on the device, so they are always read locally. */
    override fun shouldFetch(): Boolean = false

    override suspend fun createCall(params: Params): ThicknessWrapperModel = ThicknessWrapperModel()

    override suspend fun loadFromDb(params: Params): ThicknessWrapperModel = thicknessRepository.fetchThicknesses()

    override suspend fun getModelClass(): Class<ThicknessWrapperModel> = ThicknessWrapperModel::class.java

    class Params
}
