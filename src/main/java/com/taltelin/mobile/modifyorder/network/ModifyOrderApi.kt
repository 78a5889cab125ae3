package com.taltelin.mobile.modifyorder.network

import com.taltelin.mobile.mypurchases.common.network.MyPurchasesApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

/** The order history service's change of a placed order's items. */
interface ModifyOrderApi {

    /** Replaces the items of the order [orderNo]: each one's quantity and preferred substitute. */
    @PUT("${MyPurchasesApi.ENDPOINT}/v3/orders/{orderNo}/items")
    @Headers(MyPurchasesApi.AUTH_HEADER)
    suspend fun modifyItems(@Path("orderNo") orderNo: String, @Body request: ModifyItemsRequest): Response<Unit>
}

/** The items an order is changed to. */
class ModifyItemsRequest(val items: List<ModifiedItem>)

/** One item of a changed order: how many, and what may stand in for it. */
class ModifiedItem(val upc: String, val quantity: Int, val preferredSub: String?)
