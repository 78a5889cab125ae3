package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.WeightRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.WeightWrapperModel
import javax.inject.Inject

/**
 * Loads the weights a product sold by weight can be ordered in.
 */
class UseCaseFetchWeights @Inject constructor(
    private val weightRepository: WeightRepository,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<WeightWrapperModel, UseCaseFetchWeights.Params>(dataMapper) {

    /** The weights are held on the device, so they are always read locally. */
    override fun shouldFetch(): Boolean = false

    override suspend fun createCall(params: Params): WeightWrapperModel = WeightWrapperModel()

    override suspend fun loadFromDb(params: Params): WeightWrapperModel = weightRepository.fetchWeights()

    override suspend fun getModelClass(): Class<WeightWrapperModel> = WeightWrapperModel::class.java

    class Params
}
