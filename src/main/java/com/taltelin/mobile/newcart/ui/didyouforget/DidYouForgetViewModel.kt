/*
 * Loads "did you forget" recommendations for a modality into observable state and adds a chosen
 * product to the fulfillable basket. getDidYouForgetItems posts Loading and then whatever
 * recommendationsUtil returns, both through one LiveData that the screen observes. addToCart
 * writes the quantity onto the product, saves it through cartHelper, then reads the basket id for
 * analytics. Both run in viewModelScope, so their work is cancelled when the ViewModel is cleared.
 */
package com.taltelin.mobile.newcart.ui.didyouforget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productrecommendations.util.DidYouForgetWrapper
import com.taltelin.mobile.productrecommendations.util.RecommendationsUtil

import javax.inject.Inject

import kotlinx.coroutines.launch

internal class DidYouForgetViewModel @Inject constructor(
    private val recommendationsUtil: RecommendationsUtil,
    private val cartHelper: CartHelper,
    private val analyticsWrapper: DidYouForgetAnalyticsWrapper
) : ViewModel() {
    /**
     * The mutable backing field stays private, and observers only get the read-only view below.
     */
    private val _didYouForgetLD =
        MutableLiveData<DidYouForgetWrapper>()

    internal val didYouForgetLD: LiveData<DidYouForgetWrapper> get() = _didYouForgetLD

    fun getDidYouForgetItems(modality: Modality) {
        viewModelScope.launch {
            // postValue can be called off the main thread, but it coalesces pending posts. If both
            // posts land before the main thread runs, an observer may see only the final result
            // and never Loading.
            _didYouForgetLD.postValue(DidYouForgetWrapper.Loading)
            val result = recommendationsUtil.getDidYouForget(modality, false)
            _didYouForgetLD.postValue(result)

            // Report analytics
            analyticsWrapper.fireStartNavigation(modality.modalityType)

            if (result is DidYouForgetWrapper.Error) {
                analyticsWrapper.logErrorEvent(
                    modality.modalityType,
                    result.endPoint,
                    result.responseCode,
                    result.networkIssue
                )
            }
        }
    }

    fun addToCart(
        position: Int,
        product: CartProduct,
        itemAction: ItemAction,
        qty: Int,
        modality: Modality
    ) {
        viewModelScope.launch {
            // Only CART_INCREMENT changes the cart. Any other ItemAction launches a coroutine that
            // does nothing.
            if (itemAction == ItemAction.CART_INCREMENT) {
                product.setCartQuantity(qty, modality.modalityType)

                cartHelper.addOrUpdateProductToCart(
                    product = product,
                    storeNumber = modality.storeNumber,
                    divisionCode = modality.divisionNumber,
                    basketType = BasketType.FULFILLABLE,
                    modalityType = modality.modalityType
                )

                // The basket id is read after the add or update call returns, so analytics reports
                // the fulfillable basket as it stands after the change.
                val basketId = cartHelper.getBasketId(BasketType.FULFILLABLE)

                analyticsWrapper.fireAddToCartAnalytics(
                    position,
                    product,
                    qty,
                    modality.modalityType,
                    basketId
                )
            }
        }
    }
}
