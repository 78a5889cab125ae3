/*
 * Fetches checkout service fees from the fulfillment service. getFees moves the work onto the IO
 * dispatcher. feesServiceCall builds the request and runs a blocking call. buildFeesRequest fills
 * the request from the injected checkout state, cart helper, banner and active profile. Both a
 * non-success status and an IOException give null instead of an error.
 */
package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.CheckoutDeliveryProvider
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.FeeRequest
import com.taltelin.mobile.checkout.domain.FeesJsonWrapper
import com.taltelin.mobile.checkout.service.api.FulfillmentService
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeesManager @Inject constructor(
    private val fulfillmentService: FulfillmentService,
    private val cartHelper: CartHelper,
    private val clickListCheckout: ClickListCheckout,
    private val taltelinBanner: TaltelinBanner,
    private val customerProfileRepository: CustomerProfileRepository,
) {
    /**
     * execute() blocks, so this wrapper moves the call onto Dispatchers.IO; feesServiceCall does
     * not switch threads itself.
     */
    suspend fun getFees() = withContext(Dispatchers.IO) {
        feesServiceCall()
    }

    suspend fun feesServiceCall(): FeesJsonWrapper? {
        var feesJsonWrapper: FeesJsonWrapper? = null
        try {
            val response = fulfillmentService.getServiceFees(buildFeesRequest()).execute()
            // A non-success status leaves the result null, the same as a network failure, so
            // callers see no difference between the two.
            if (response.isSuccessful) {
                feesJsonWrapper = response.body()
            }
        } catch (ex: IOException) {
            // network failure leaves the fees as null
        }
        return feesJsonWrapper
    }

    suspend fun buildFeesRequest(): FeeRequest {
        // For an Instacart order the enum constant's name is sent in place of the modality value;
        // either way the request carries a one-element order type list.
        val orderType = if (clickListCheckout.isInstacartOrder) CheckoutDeliveryProvider.InstacartDelivery.name
        else clickListCheckout.modalityType.value

        // The total covers the FULFILLABLE basket, converted to Double; a missing profile or
        // loyalty number is sent as an empty string.
        return FeeRequest(
            taltelinBanner.bannerKey,
            clickListCheckout.storeId.division,
            clickListCheckout.storeId.store,
            cartHelper.getBasketId(BasketType.FULFILLABLE),
            listOf(orderType),
            cartHelper.getCartTotals(
                storeId = clickListCheckout.storeId,
                basketType = BasketType.FULFILLABLE,
                modalityType = clickListCheckout.modalityType
            ).toDouble(),
            customerProfileRepository.getActiveProfile()?.loyaltyCardNumber.orEmpty()
        )
    }
}
