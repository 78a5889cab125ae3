/*
 * Fetches department groups for a store from the department repository, using the store's division
 * code and number. loadFromDb returns an empty model and shouldFetch returns true. The repository
 * response is returned unchanged, including any groups that have no departments.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.DepartmentRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import javax.inject.Inject

class UseCaseFetchDepartments @Inject constructor(
    private val departmentRepository: DepartmentRepository,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<DepartmentWrapperModel, UseCaseFetchDepartments.Params>(dataMapper) {

    /**
     * Returns a new empty wrapper without reading any storage.
     */
    override suspend fun loadFromDb(params: Params): DepartmentWrapperModel {
        return DepartmentWrapperModel()
    }

    override suspend fun createCall(params: Params): DepartmentWrapperModel {

        // Both identifiers come from the OrderAheadStoreModel in Params and are passed by name:
        // divisionCode to storeDivisionCode and number to storeId.
        val response =
            departmentRepository.getDepartments(
                storeDivisionCode = params.store.divisionCode,
                storeId = params.store.number
            )
        // The filtered list is not used; the response is returned as received.
        response.departmentGroupModel.filter { it.departments.isEmpty() }

        return response
    }

    override suspend fun getModelClass(): Class<DepartmentWrapperModel> {
        return DepartmentWrapperModel::class.java
    }

    /**
     * Returns true, unlike the cart and customer use cases, which return false.
     */
    override fun shouldFetch(): Boolean {
        return true
    }

    class Params constructor(
        val store: OrderAheadStoreModel,
    )
}
