/*
 * Refreshes a cart item by asking the product repository for its details in the current store,
 * using the department, category and product ids already on the item. On success, updateProduct
 * swaps the fetched product into the same cart model and reconciles the chosen variant against the
 * fresh variant list. On failure, a new empty CartProductModel carries the status and error fields
 * instead. loadFromDb only returns an empty model, and shouldFetch is fixed at true.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import javax.inject.Inject

class UseCaseFetchProductDetails @Inject constructor(
    private val productRepository: ProductRepository,
    private val component: OrderAheadComponent,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<CartProductModel, UseCaseFetchProductDetails.Params>(dataMapper) {

    override suspend fun loadFromDb(params: Params): CartProductModel {
        return CartProductModel()
    }

    override suspend fun createCall(params: Params): CartProductModel {
        val departmentId = params.cartProductModel.product.departmentId
        val categoryId = params.cartProductModel.product.categoryModel.id
        val productId = params.cartProductModel.product.id
        val product =
            productRepository.getProductDetail(
                component.currentStore.number,
                departmentId,
                categoryId,
                productId
            )
        // Only SUCCESS touches the passed cart model. Any other status leaves it unchanged and
        // returns a separate model holding just the status and error data.
        return if (product.status == BaseModel.Status.SUCCESS) {
            updateProduct(params.cartProductModel, product)
        } else CartProductModel().apply {
            status = product.status
            errorMessage = product.errorMessage
            errorType = product.errorType
        }
    }

    /**
     * Mutates and returns the very cartProductModel instance it is given, so callers holding that
     * object see the new product and variant.
     */
    private fun updateProduct(
        cartProductModel: CartProductModel,
        newProduct: ProductModel
    ): CartProductModel {
        cartProductModel.status = newProduct.status
        // Category and department are copied from the previous product onto the fetched one, so
        // whatever the fetch returned for these two fields is discarded.
        newProduct.categoryModel = cartProductModel.product.categoryModel
        newProduct.departmentId = cartProductModel.product.departmentId
        if (newProduct.hasVariant) {
            if (cartProductModel.variant != null) {
                // A kept variant only sets the price when the fresh variant list still contains
                // it; otherwise the old variant is cleared and the fetched price is kept.
                if (newProduct.variantGroup?.variants?.contains(cartProductModel.variant) == true) {
                    newProduct.price = cartProductModel.variant!!.price
                    newProduct.specialPrice = cartProductModel.variant!!.specialPrice
                } else {
                    cartProductModel.variant = null
                }
            } else {
                // With no prior choice, the first variant flagged isDefault is picked. It stays
                // null when none is flagged or the variant group is missing.
                cartProductModel.variant =
                    newProduct.variantGroup?.variants?.firstOrNull { it.isDefault }
            }
        } else {
            // Products without variants never keep a variant.
            cartProductModel.variant = null
        }
        cartProductModel.product = newProduct
        // Repeats the variant check on the now-assigned product. For a freshly picked default
        // variant, this is the only place its price and special price overwrite the fetched
        // product's price.
        if (!cartProductModel.product.hasVariant) {
            cartProductModel.variant = null
        } else {
            cartProductModel.variant?.let {
                cartProductModel.product.price = it.price
                cartProductModel.product.specialPrice = it.specialPrice
            }
        }

        return cartProductModel
    }

    override suspend fun getModelClass(): Class<CartProductModel> {
        return CartProductModel::class.java
    }

    override fun shouldFetch(): Boolean = true

    /**
     * Only the product's ids, from the nested product and its category, are read for the request.
     */
    data class Params(val cartProductModel: CartProductModel)
}
