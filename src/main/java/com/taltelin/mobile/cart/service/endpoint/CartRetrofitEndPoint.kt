/*
 * Retrofit interface declaring the cart service's HTTP calls across two API route families: the
 * /mobileatlas/v1 routes sync one cart by ID, fetch carts by a filter type and search products,
 * while the /mobilecart/api/v3 routes read and sync a basket. Each method returns the app's own
 * Call type, holding the success body type and ErrorResponse for failures. Every call sends a
 * fixed X-ApplicationAuthorizationToken header whose value differs between the two families. Path
 * and query values are plain strings, so callers must pass the exact text the server expects.
 */
package com.taltelin.mobile.cart.service.endpoint

import com.taltelin.mobile.cart.domain.CartSyncRequest
import com.taltelin.mobile.cart.domain.CartSyncResponse
import com.taltelin.mobile.cart.domain.ProductsSearchResponse
import com.taltelin.mobile.cart.domain.alayer.CartRequest
import com.taltelin.mobile.cart.domain.alayer.FetchCartsResponse
import com.taltelin.mobile.cart.domain.alayer.SyncCartsResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This is the main endpoint used by the Cart Service to communicate with the server.
 */
interface CartRetrofitEndPoint {

    /**
     * @return SyncCartsResponse
     */
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @PUT("/mobileatlas/v1/carts/{cartId}")
    fun syncCart(
            @Path("cartId") cartId: String,
            @Body cartRequest: CartRequest): com.taltelin.mobile.http.Call<SyncCartsResponse, ErrorResponse>

    /**
     * @return FetchCartsResponse
     */
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @GET("/mobileatlas/v1/carts")
    fun fetchCart(@Query("filter.type") type: String):
            com.taltelin.mobile.http.Call<FetchCartsResponse, ErrorResponse>

    /**
     * Calls the search/products-search endpoint of the Atlas API to find products based on a search term and
     * store ID.
     */
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @GET("/mobileatlas/v1/search/v1/products-search")
    fun productsSearch(
    @Query("filter.locationId") locationId: String,
    @Query("filter.keyword") keyword: String,
    @Query("filter.fulfillmentMethods") type: String,
  ): com.taltelin.mobile.http.Call<ProductsSearchResponse, ErrorResponse>

    /**
     * Reads the basket with no parameters and returns the same CartSyncResponse model as
     * syncBasket, so callers can handle both results alike.
     */
    @GET("/mobilecart/api/v3/basket")
    @Headers("X-ApplicationAuthorizationToken: MobileCart")
    fun basket(): com.taltelin.mobile.http.Call<CartSyncResponse, ErrorResponse>

    /**
     * Sends the CartSyncRequest as the request body and answers with a CartSyncResponse rather
     * than a separate sync-specific type.
     */
    @POST("/mobilecart/api/v3/basketSync")
    @Headers("X-ApplicationAuthorizationToken: MobileCart")
    fun syncBasket(
            @Body cartSyncRequest: CartSyncRequest): com.taltelin.mobile.http.Call<CartSyncResponse, ErrorResponse>
}
