package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import javax.inject.Inject

/**
 * Handles calling logic to add cart product
 */
class UseCaseAddCartProduct @Inject constructor(
    private val repository: CartProductRepository,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<CartProductModel, UseCaseAddCartProduct.Params>(dataMapper) {

    override suspend fun loadFromDb(params: Params): CartProductModel? {
        var newCartProduct = params.cartProductModel

        // Get a list of the cart products. When updating, the product being
        // updated is left out so the max quantities are checked properly
        val cartProductModels = if (!params.isUpdate) {
            repository.getAll().cartProducts
        } else {
            repository.getAllExceptId(newCartProduct.dbId).cartProducts
        }

        val departmentQuantityCount = cartProductModels.filter {
            it.product.isActive && it.product.departmentId == newCartProduct.product.departmentId
        }.fold(0) { accumulator, cartProductModel ->
            accumulator + cartProductModel.quantity
        }

        // The department total counts only active products in the same department plus the
        // incoming quantity, e.g. 3 in cart plus 2 new gives 5, compared against this product's
        // per-order maximum.
        val totalDeptQuantity = departmentQuantityCount + newCartProduct.quantity

        // If the total quantity exceeds the product's maximum quantity, return an error.
        if (totalDeptQuantity > newCartProduct.product.maxAllowQuantityPerOrder()) {
            // The error is returned without touching the repository, so a rejected add leaves the
            // cart unchanged.
            return createError(newCartProduct)
        }

        // Find any matching cart product
        val currentItem = cartProductModels.firstOrNull { it == newCartProduct }

        if (currentItem != null) {
            // On update, the stored copy is removed and its quantity folded into the incoming
            // model before that model is added back.
            if (params.isUpdate) {
                // Delete the current matching one and replace with the new one
                newCartProduct.quantity += currentItem.quantity
                repository.delete(currentItem)
            } else {
                // Increment the quantity
                currentItem.quantity += newCartProduct.quantity
                // On a plain add, the existing row absorbs the new quantity and is the one
                // re-added and returned.
                newCartProduct = currentItem
            }
        }

        // Add the new item
        repository.add(newCartProduct)
        return newCartProduct
    }

    /**
     * Create the error from a cart product
     */
    private fun createError(cartProduct: CartProductModel): CartProductModel =
        cartProduct.apply {
            errorType = BaseModel.ErrorType.UNKNOWN
            status = BaseModel.Status.ERROR
        }

    override suspend fun createCall(params: Params): CartProductModel? =
        CartProductModel()

    override suspend fun getModelClass(): Class<CartProductModel>? =
        CartProductModel::class.java

    /**
     * Results come only from loadFromDb; createCall is never used for its data.
     */
    override fun shouldFetch(): Boolean = false

    class Params(
        val cartProductModel: CartProductModel,
        var isUpdate: Boolean = false
    )
}
