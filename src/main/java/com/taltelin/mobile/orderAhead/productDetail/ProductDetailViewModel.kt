/*
 * Holds the editable cart line for the product detail screen and turns user edits into LiveData
 * that the view observes. setProduct or setCartProductValue must run first, since every other
 * method reads the lateinit cartProduct. Each edit changes that one object and reposts it to
 * updatePrice, from which price is derived. Adding runs as a chain of round trips with the view:
 * addToOrder may ask for ingredient validation, and validIngredient may ask whether a cake message
 * part exists. cakeMessagePartAvailability then either raises the empty message alert or posts to
 * addToOrder, which drives the add use case.
 */
package com.taltelin.mobile.orderAhead.productDetail

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.model.Thickness
import com.taltelin.mobile.orderAhead.model.Weight
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseAddCartProduct
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

class ProductDetailViewModel @Inject constructor(
    internal val useCaseAddCartProduct: UseCaseAddCartProduct,
    internal val viewMapper: OrderAheadViewMapper,
    internal val analytics: OrderAheadAnalytics
) : ViewModel() {

    /**
     * Passed to the add use case: false for a new product from setProduct, true when editing an
     * existing cart line through setCartProductValue.
     */
    private var isEdit = false
    @VisibleForTesting
    lateinit var cartProduct: CartProduct

    private val _cartProductLiveData = MutableLiveData<CartProduct>()
    val cartProductLiveData: LiveData<CartProduct> = _cartProductLiveData

    private val updatePrice = MutableLiveData<CartProduct>()
    /**
     * Recomputed on every post to updatePrice; several postValue calls made before the main thread
     * runs deliver only the last value.
     */
    val price: LiveData<Double> = Transformations.map(updatePrice) {
        it.totalPrice
    }

    internal val _maxQuantityAlert = SingleLiveEvent<CartProduct>()
    val maxQuantityAlert: LiveData<CartProduct> = _maxQuantityAlert

    private val _emptyCakeMessageAlert = SingleLiveEvent<Unit>()
    val emptyCakeMessageAlert: LiveData<Unit> = _emptyCakeMessageAlert

    private val _cakeColor = MutableLiveData<CartProduct>()
    val cakeColor: LiveData<CartProduct> = _cakeColor

    private val _checkIngredientValidation = SingleLiveEvent<Unit>()
    val checkIngredientValidation: LiveData<Unit> = _checkIngredientValidation

    private val _checkCakeMessagePartAvailable = SingleLiveEvent<Unit>()
    val checkCakeMessagePartAvailable: LiveData<Unit> = _checkCakeMessagePartAvailable

    private val addToOrder = MutableLiveData<CartProduct>()

    // Emits the added product on success; on failure raises the max quantity alert and emits null
    var addedOrUpdated: LiveData<CartProduct?> = Transformations.switchMap(addToOrder) { cartProduct ->
        useCaseAddCartProduct.execute(UseCaseAddCartProduct.Params(viewMapper.convert(cartProduct), isEdit)).map {
            // Any status other than SUCCESS is handled as the max quantity case, so the alert
            // fires and the emitted value is null.
            when (it.status) {
                BaseModel.Status.SUCCESS -> {
                    // navigateFrom and productPosition are read when the result arrives, so
                    // analytics gets the values from the latest setNavigateFrom call.
                    analytics.sendAddToCartAnalytics(
                        cartProduct, navigateFrom, productPosition
                    )
                    cartProduct
                }
                else -> {
                    _maxQuantityAlert.postValue(cartProduct)
                    analytics.sendMaxQuantityConstraintErrorFromProductDetailAnalytics()
                    null
                }
            }
        }
    }

    /**
     * Source and position sent with add-to-cart analytics; they keep these defaults (0 and 1)
     * until setNavigateFrom replaces them.
     */
    private var productPosition = 0
    private var navigateFrom: Int = 1

    fun setProduct(product: Product) {
        isEdit = false
        cartProduct = CartProduct(product)
        _cartProductLiveData.postValue(cartProduct)
        updatePrice.postValue(cartProduct)
    }

    fun setCartProductValue(newCartProduct: CartProduct) {
        isEdit = true
        cartProduct = newCartProduct.copy()
        // Marks only the variant equal to the stored selection as selected and clears every other
        // one, so the variant list matches the line being edited. When no variant is stored, the
        // flags are left as they are.
        cartProduct.variant?.let { selectedVariant ->
            cartProduct.product.variantGroup?.variants?.forEach {
                it.isSelected = it == selectedVariant
            }
        }
        _cartProductLiveData.postValue(cartProduct)
        updatePrice.postValue(cartProduct)
    }

    fun setNavigateFrom(
        fromPlpdPdp: Int,
        productPos: Int
    ) {
        navigateFrom = fromPlpdPdp
        productPosition = productPos
    }

    fun weightChange(weight: Weight) {
        cartProduct.weight = weight
        updatePrice.postValue(cartProduct)
    }

    /**
     * Unlike the other edits, this does not repost updatePrice, so price keeps its last value.
     */
    fun thicknessChange(thickness: Thickness) {
        cartProduct.thickness = thickness
    }

    fun ingredientChange() {
        // The same line goes to cakeColor and to updatePrice, so both observers see the new
        // ingredient state.
        _cakeColor.postValue(cartProduct)
        updatePrice.postValue(cartProduct)
    }

    fun onVariantChange(index: Int) {
        cartProduct.updateVariantsPrice(index)
        updatePrice.postValue(cartProduct)
    }

    fun onQuantityChange(newQty: Int) {
        cartProduct.quantity = newQty
        updatePrice.postValue(cartProduct)
    }

    fun onMsgChange(msg: String?) {
        cartProduct.cakeMessage = msg
        updatePrice.postValue(cartProduct)
    }

    fun onInstructionChange(inst: String?) {
        cartProduct.instruction = inst
        updatePrice.postValue(cartProduct)
    }

    fun addToOrder() {
        // Products with ingredients wait for the view's answer to checkIngredientValidation; the
        // next step of the chain is validIngredient.
        if (cartProduct.product.hasIngredient) {
            _checkIngredientValidation.postValue(Unit)
        } else {
            addToOrder.postValue(cartProduct)
        }
    }

    fun validIngredient() {
        if (cartProduct.product.isCakeBuilder) {
            _checkCakeMessagePartAvailable.postValue(Unit)
        } else {
            addToOrder.postValue(cartProduct)
        }
    }

    fun cakeMessagePartAvailability(isCakeMessagePartAvailable: Boolean) {
        if (isCakeMessagePartAvailable) {
            // Only a null message raises the alert; an empty string still goes on to addToOrder.
            // Without a message part, the line is added directly.
            if (cartProduct.cakeMessage == null) {
                _emptyCakeMessageAlert.postValue(Unit)
            } else addToOrder.postValue(cartProduct)
        } else addToOrder.postValue(cartProduct)
    }
}
