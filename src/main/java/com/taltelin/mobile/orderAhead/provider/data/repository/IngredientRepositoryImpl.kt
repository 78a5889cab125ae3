/*
 * Requests the ingredients for one product from the order-ahead service and converts the result
 * with OrderAheadDataMapper. The product is identified by its store, department, category and
 * product ids. The division code and the email are both read from the shared OrderAheadComponent
 * rather than passed in.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.IngredientRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientWrapperModel
import javax.inject.Inject

internal class IngredientRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val dataMapper: OrderAheadDataMapper
) : IngredientRepository {
    override suspend fun getIngredients(
        storeNumber: String,
        departmentId: String,
        categoryId: String,
        productId: String
    ): IngredientWrapperModel {
        // The let block returns the service response without checking it for null, so dto can
        // still be null after this assignment.
        val dto = component.divisionCode.let { divisionCode ->
            val email = component.customer?.email
            service.getIngredients(
                division = divisionCode,
                storeNo = storeNumber,
                departmentId = departmentId,
                categoryId = categoryId,
                productId = productId,
                email = email
            )
        }
        // Because dto is still nullable here, a null reply fails at this line with a
        // NullPointerException rather than at the service call.
        return dataMapper.convert(dto!!)
    }
}
