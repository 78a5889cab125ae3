/*
 * Refreshes every stored cart line against freshly fetched product details. For each line,
 * createCall fetches details through getProductDetails and checks them with isProductAvailable
 * against the current department group. It then either merges the fetched product in through
 * updateProduct or flags the cart copy inactive. After that it reconciles the selected variant and
 * persists the line. shouldFetch always returns true, and loadFromDb returns an empty wrapper.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject

/**
 * Use case for syncing cart products with the latest product details
 */
class UseCaseSyncCartProduct @Inject constructor(
    private val productRepository: ProductRepository,
    private val cartProductRepository: CartProductRepository,
    private val component: OrderAheadComponent,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<CartProductWrapperModel, UseCaseSyncCartProduct.Params>(dataMapper) {

    override fun shouldFetch() = true

    override suspend fun createCall(params: Params): CartProductWrapperModel {

        val cartProductWrapperModel = cartProductRepository.getAll()
        val cartProducts = arrayListOf<CartProductModel>()

        // Each element is mutated in place, so the returned wrapper carries the updated lines.
        // After updateProduct, cartProduct.product is the fetched product.
        for (cartProduct in cartProductWrapperModel.cartProducts) {
            val updatedProduct = getProductDetails(cartProduct)
            if (isProductAvailable(updatedProduct)) {
                updateProduct(cartProduct, updatedProduct)
            } else {
                // The stale cart copy is kept and only flagged inactive; the variant handling
                // below still runs on it.
                cartProduct.product.isActive = false
            }

            // Current selectedVariant is not valid since the product doesn't
            // has variants, we should set it to null; otherwise use the
            // variant's price as product price
            if (!cartProduct.product.hasVariant) {
                cartProduct.variant = null
            } else {
                // Copies the selected variant's prices onto the product. When no variant is
                // selected, prices stay unchanged.
                updateProductPriceWithVariant(cartProduct)
            }

            // Every line is written back, including ones marked inactive.
            cartProductRepository.update(cartProduct)
            cartProducts.add(cartProduct)
        }

        return cartProductWrapperModel
    }

    override suspend fun loadFromDb(params: Params): CartProductWrapperModel {
        return CartProductWrapperModel()
    }

    override suspend fun getModelClass() = CartProductWrapperModel::class.java

    /**
     * On any exception this logs the error and returns the cart's own product with status ERROR.
     * isProductAvailable then rejects that product because it requires SUCCESS.
     */
    private suspend fun getProductDetails(cartProductModel: CartProductModel) =
        try {
            productRepository.getProductDetail(
                component.currentStore.number,
                cartProductModel.product.departmentId,
                cartProductModel.product.categoryModel.id,
                cartProductModel.product.id
            )
        } catch (e: Exception) {
            Log.e(LOG_TAG, e.toString())
            val product = cartProductModel.product
            product.status = BaseModel.Status.ERROR
            product
        }

    private fun updateProductPriceWithVariant(cartProductModel: CartProductModel) {
        cartProductModel.variant?.let { variant ->
            cartProductModel.product.price = variant.price
            cartProductModel.product.specialPrice = variant.specialPrice
        }
    }

    private fun isProductAvailable(product: ProductModel): Boolean {
        // Stays null when the product has no department group id, when the component knows no such
        // group, or when no department in the group matches departmentId.
        var departmentModel: DepartmentModel? = null

        product.departmentGroupId?.let { departmentGroupId ->
            component.getDepartmentGroupById(departmentGroupId)?.departments?.let { departments ->
                for (department in departments) {
                    if (department.id == product.departmentId) {
                        departmentModel = department
                        break
                    }
                }
            }
        }

        // Available only if all three hold: status SUCCESS, in stock, and a matching department.
        return if (product.status === BaseModel.Status.SUCCESS &&
            !product.isOutOfStock && departmentModel != null
        ) {
            true
        } else {
            false
        }
    }

    private fun updateProduct(
        currentCartProduct: CartProductModel,
        newProduct: ProductModel
    ) {
        // A fetched limit of zero or less falls back to the cart's limit. For example, fetched 0
        // with cart 5 gives 5, while fetched 3 keeps 3.
        newProduct.maxOrderAllow = if (newProduct.maxOrderAllow <= 0) {
            currentCartProduct.product.maxOrderAllow
        } else {
            newProduct.maxOrderAllow
        }
        // Keeps the category and department ids the cart already used, which are the ids
        // getProductDetails looked the product up with.
        newProduct.categoryModel = currentCartProduct.product.categoryModel
        newProduct.departmentGroupId = currentCartProduct.product.departmentGroupId
        newProduct.departmentId = currentCartProduct.product.departmentId

        // Update current selected variant with the latest data
        if (newProduct.hasVariant) {
            if (currentCartProduct.variant != null) {
                // The selected variant's prices are applied only while the fetched variant group
                // still contains it; otherwise the group's default variant replaces it, or null if
                // none is marked default.
                if (newProduct.variantGroup?.variants?.contains(currentCartProduct.variant!!) == true) {
                    newProduct.price = currentCartProduct.variant!!.price
                    newProduct.specialPrice = currentCartProduct.variant!!.specialPrice
                } else {
                    // The previous selection is gone from the fetched group, so the default
                    // variant is chosen. If none is marked default the variant becomes null and
                    // the fetched prices stay.
                    currentCartProduct.variant = newProduct.variantGroup?.variants?.find { it.isDefault }
                    currentCartProduct.variant?.let { variant ->
                        newProduct.price = variant.price
                        newProduct.specialPrice = variant.specialPrice
                    }
                }
            } else {
                // Only the default variant is selected here. Its prices are applied afterwards by
                // updateProductPriceWithVariant in createCall.
                currentCartProduct.variant = newProduct.variantGroup?.variants?.find { it.isDefault }
            }
        } else {
            currentCartProduct.variant = null
        }

        // Compares the old product with the new one before replacement, after any variant prices
        // have been applied. For example, old 4.99 against new 5.49 sets true.
        newProduct.isPriceChange = currentCartProduct.product.effectivePrice != newProduct.effectivePrice

        // The replacement must come last so that the comparison above still reads the old product.
        currentCartProduct.product = newProduct
    }

    class Params()

    companion object {
        private val LOG_TAG = UseCaseSyncCartProduct::class.java.simpleName
    }
}
