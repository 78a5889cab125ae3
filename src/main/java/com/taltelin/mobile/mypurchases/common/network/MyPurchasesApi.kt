package com.taltelin.mobile.mypurchases.common.network

import com.taltelin.mobile.mypurchases.common.network.dto.PurchaseDetailsDTO
import com.taltelin.mobile.mypurchases.common.network.dto.PurchaseHistoryDTO
import com.taltelin.mobile.mypurchases.common.network.dto.ReceiptDTO
import com.taltelin.mobile.mypurchases.common.network.dto.ReceiptHistoryDTO
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImageDTO

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The retrofit API interface.
 */
interface MyPurchasesApi {

    /**
     * Returns the user's purchase history.
     *
     * @param status Order status to query by
     * @return A call containing the response.
     */
    @GET("$ENDPOINT/v2/orders")
    @Headers(AUTH_HEADER, "AkamaiBotmanHeaderRequired: true")
    fun getKCPOrderSummaries(
        @Query("status") status: String? = null,
        @Query("fulfillmentTypes") fulfillmentTypes: List<String>? = null
    ): Call<PurchaseHistoryDTO>

    /**
     * Returns the user's receipt history.
     */
    @GET("$ENDPOINT/v2/receipts")
    @Headers(AUTH_HEADER, "AkamaiBotmanHeaderRequired: true")
    fun getReceiptSummaries(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ReceiptHistoryDTO>

    /**
     * Returns the details of an order specified by its ID.
     *
     * @param subOrderID order's ID
     * @return A call containing the response.
     */
    @GET("$ENDPOINT/v3/orders/{subOrderID}")
    @Headers(AUTH_HEADER, "AkamaiBotmanHeaderRequired: true")
    fun getOrderDetails(
        @Path("subOrderID") subOrderID: String
    ): Call<PurchaseDetailsDTO>


    /**
     * Returns the receipt details for the given transaction.
     *
     * @return A call containing the response.
     */
    @GET("$ENDPOINT/v2/receipt/detail")
    @Headers(AUTH_HEADER, "AkamaiBotmanHeaderRequired: true")
    fun getReceiptDetails(
        @Query("divisionNumber") divisionNumber: String,
        @Query("storeNumber") storeNumber: String,
        @Query("terminalNumber") terminalNumber: String,
        @Query("transactionDate") transactionDate: String,
        @Query("transactionId") transactionId: String,
        @Query("destinationStoreNumber") destinationStoreNumber: String?,
        @Query("destinationDivisionNumber") destinationDivisionNumber: String?,
        @Query("separateOtherFees") separateOtherFees: Boolean?
    ): Call<ReceiptDTO>

    /**
     * Returns the receipt image for the given transaction.
     *
     * @return A call containing the response.
     */
    @GET("$ENDPOINT/v1/receipt-image")
    @Headers(AUTH_HEADER, "AkamaiBotmanHeaderRequired: true")
    fun getReceiptImage(
        @Query("divisionNumber") divisionNumber: String,
        @Query("storeNumber") storeNumber: String,
        @Query("terminalNumber") terminalNumber: String,
        @Query("transactionDate") transactionDate: String,
        @Query("transactionId") transactionId: String,
        @Query("destinationStoreNumber") destinationStoreNumber: String?,
        @Query("destinationDivisionNumber") destinationDivisionNumber: String?
    ): Call<ReceiptImageDTO>

    /**
     * Header and path constants are compile-time constants because annotation arguments require
     * them.
     */
    companion object {

        // Sent on every request as the fixed header line; the value after the colon is the token
        // string itself.
        const val AUTH_HEADER = "X-ApplicationAuthorizationToken: MobileOrderHistory"
        // Prefixed to every path, so all calls resolve against the same service root relative to
        // the Retrofit base URL.
        const val ENDPOINT = "/mobileorderhistory/api"
    }
}
