/*
 * Declares the Retrofit endpoints for mobile checkout orders, in-store POS checkout and Instacart
 * account linking. Every endpoint sends a fixed X-ApplicationAuthorizationToken header naming its
 * service, MobileCheckout or MobileInstacart. Most methods return the project's two-parameter
 * Call, typed with a success body and an error body, while cancelOrder returns a plain
 * retrofit2.Call<Void> that carries no typed error.
 */
package com.taltelin.mobile.checkout

import com.taltelin.mobile.checkout.create_order.CreateOrderErrorResponseV5
import com.taltelin.mobile.checkout.createorder.CreateOrderRequest
import com.taltelin.mobile.checkout.createorder.CreateOrderResponse
import com.taltelin.mobile.checkout.domain.InStorePosPayNowRequest
import com.taltelin.mobile.checkout.domain.InStorePosPayNowResponse
import com.taltelin.mobile.checkout.domain.InstacartAccessTokenResponse
import com.taltelin.mobile.checkout.domain.InstacartConfirmationCodeRequest
import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceRequest
import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceResponse
import com.taltelin.mobile.checkout.domain.InstorePosTransferSCORequest
import com.taltelin.mobile.checkout.domain.InstorePosTransferSCOResponse
import com.taltelin.mobile.checkout.release_order.ReleaseOrderRequest
import com.taltelin.mobile.checkout.release_order.ReleaseOrderResponseV6
import com.taltelin.mobile.checkout.updateorder.ApplyPromoRequest
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CheckoutService {
    /**
     * Both createDraftOrderV6 and applyPromoCode decode success into CreateOrderResponse, so a
     * promo update yields the same order shape as creation.
     */
    @POST("/mobilecheckout/api/v6/order/create")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun createDraftOrderV6(@Body request: CreateOrderRequest): Call<CreateOrderResponse, CreateOrderErrorResponseV5>

    @POST("/mobilecheckout/api/v6/order/release")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun releaseOrderV6(@Body request: ReleaseOrderRequest): Call<ReleaseOrderResponseV6, BaseDetailErrorResponse>

    /**
     * Uses PUT, unlike the other endpoints, which use POST or GET.
     */
    @PUT("/mobilecheckout/api/v1/order/apply/promocode")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun applyPromoCode(@Body request: ApplyPromoRequest): Call<CreateOrderResponse, CreateOrderErrorResponseV5>

    /**
     * The three pos endpoints share BaseDetailErrorResponse as their error type.
     */
    @POST("/mobilecheckout/api/v1/pos/checkout/transferToCheckout")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun posTransferToSCO(@Body request: InstorePosTransferSCORequest) : Call<InstorePosTransferSCOResponse, BaseDetailErrorResponse>

    @POST("/mobilecheckout/api/v1/pos/checkout/finalprice")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun posFinalPrice(@Body request: InstorePosFinalPriceRequest) : Call<InstorePosFinalPriceResponse,BaseDetailErrorResponse>

    @POST("/mobilecheckout/api/v1/pos/checkout/paynow")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun posPayNow(@Body request: InStorePosPayNowRequest) : Call<InStorePosPayNowResponse, BaseDetailErrorResponse>
    /**
     * cancel and cancelOrder differ in path: this one targets a modification of the sub-order, the
     * next one the sub-order itself. Retrofit URL-encodes the subOrderId string before inserting
     * it into the path segment.
     */
    @POST("/mobilecheckout/api/v1/order/{subOrderId}/modification/cancel")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun cancel(@Path("subOrderId") subOrderId: String) : Call<Void, ErrorResponse>

    /**
     * With a Void body, only the status tells the caller whether cancelling worked.
     */
    @POST("/mobilecheckout/api/v1/order/{subOrderId}/cancel")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun cancelOrder(@Path("subOrderId") subOrderId: String) : retrofit2.Call<Void>

    /**
     * POST creates an account for the banner and GET at the same path fetches an existing one;
     * both return InstacartAccessTokenResponse.
     */
    @POST("/mobileinstacart/api/v1/{banner}/account")
    @Headers("X-ApplicationAuthorizationToken: MobileInstacart")
    fun createInstacartAccount(@Path("banner") banner: String):Call<InstacartAccessTokenResponse, ErrorResponse>

    @GET("/mobileinstacart/api/v1/{banner}/account")
    @Headers("X-ApplicationAuthorizationToken: MobileInstacart")
    fun getInstacartExistingAccount(@Path("banner") banner: String):Call<InstacartAccessTokenResponse, ErrorResponse>

    /**
     * Verifying a code also returns an access token, while requestNewInstacartCode at the sibling
     * path returns no body.
     */
    @POST("/mobileinstacart/api/v1/{banner}/account/confirmation/verify")
    @Headers("X-ApplicationAuthorizationToken: MobileInstacart")
    fun verifyInstacartCode(@Path("banner") banner: String,@Body request:InstacartConfirmationCodeRequest):Call<InstacartAccessTokenResponse, ErrorResponse>

    @POST("/mobileinstacart/api/v1/{banner}/account/confirmation/request")
    @Headers("X-ApplicationAuthorizationToken: MobileInstacart")
    fun requestNewInstacartCode(@Path("banner") banner: String):Call<Void, ErrorResponse>
}
