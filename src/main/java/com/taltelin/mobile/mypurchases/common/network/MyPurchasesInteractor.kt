/*
 * Fetches purchase data from MyPurchasesApi and maps the responses into OrderSummary,
 * PurchaseDetails and ReceiptImage models. Every request goes through callWithRetry or
 * callWithRetryAndDefault with one shared handler that logs failed responses to the telemeter.
 * Past orders merge completed or canceled KCP orders with one page of receipts, sorted descending
 * by a date string. Receipt detail and image calls first need store and division numbers from
 * LAFSelectors and throw if either is missing.
 */
package com.taltelin.mobile.mypurchases.common.network

import androidx.annotation.VisibleForTesting
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.mypurchases.common.network.dto.PurchaseHistoryDTO
import com.taltelin.mobile.mypurchases.common.network.dto.ReceiptHistoryDTO
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImage
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.util.extensions.callWithRetry
import com.taltelin.mobile.util.extensions.callWithRetryAndDefault

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

@Suppress("TooGenericExceptionThrown")
class MyPurchasesInteractor @Inject constructor(
    private val api: MyPurchasesApi,
    private val lafSelectors: LAFSelectors,
    private val telemeter: Telemeter,
) {

    suspend fun getPendingSummaries(): List<OrderSummary> {
        // The default is an empty PurchaseHistoryDTO, so when the helper falls back to it the
        // caller gets an empty list instead of an exception.
        return api.getKCPOrderSummaries(
            status = OrderStatus.IN_PROGRESS.apiKey
        ).callWithRetryAndDefault(
            errorHandler = handleFailedResponse,
            defaultValue = PurchaseHistoryDTO(emptyList())
        ).orders
    }

    @Throws(NetworkFailureException::class)
    suspend fun getPastOrders(pageNum: Int = RECEIPTS_FIRST_PAGE):
        Pair<List<OrderSummary>, Boolean> = withContext(Dispatchers.IO) {

            // Only the receipt endpoint is paged, so isLastPage describes receipts alone; the KCP
            // list has no page argument and is fetched and merged on every page request.
            val (receiptSummaries, isLastPage) = getReceiptSummaries(pageNum = pageNum)
            val kcpSummaries = getPastKCPOrderSummaries()

            (kcpSummaries + receiptSummaries).sortedByDescending { summary -> summary.sortDate } to
                isLastPage
        }

    @VisibleForTesting
    internal suspend fun getPastKCPOrderSummaries(): List<OrderSummary> {
        // The status filter is the two api keys joined by a comma. The filter keeps every canceled
        // order but a complete one only if its purchase type is ship.
        return api.getKCPOrderSummaries(
            status = OrderStatus.COMPLETE.apiKey + "," + OrderStatus.CANCELED.apiKey
        ).callWithRetry(handleFailedResponse).orders.filter { summary ->
            summary.status != OrderStatus.COMPLETE || summary.purchaseType.isShip
        }
    }

    @VisibleForTesting
    internal suspend fun getReceiptSummaries(pageNum: Int):
        Pair<List<OrderSummary>, Boolean> {

        // Pages hold pageSize (20) receipts each.
        val dto: ReceiptHistoryDTO = api.getReceiptSummaries(
            pageNo = pageNum,
            pageSize = pageSize
        ).callWithRetry(handleFailedResponse)
        return dto.receipts.map { receiptSummaryDto ->
            receiptSummaryDto.toOrderSummary()
        } to dto.isLastPage
    }

    @Throws(NetworkFailureException::class)
    suspend fun getKCPDetails(subOrderID: String): PurchaseDetails = withContext(Dispatchers.IO) {
        api.getOrderDetails(
            subOrderID = subOrderID
        ).callWithRetry(handleFailedResponse).toPurchaseDetails()
    }

    @Throws(NetworkFailureException::class)
    suspend fun getReceiptDetails(
        divisionNumber: String,
        storeNumber: String,
        terminalNumber: String,
        transactionDate: String,
        transactionId: String,
    ): PurchaseDetails = withContext(Dispatchers.IO) {
        // The store and division numbers from LAFSelectors are sent alongside the receipt's own
        // store and division numbers. If either selector returns null, the method throws
        // IllegalArgumentException before any request is made.
        val modalityStoreNumber = lafSelectors.storeNumber()
        val modalityDivisionNumber = lafSelectors.divNumber()
        if (modalityStoreNumber == null || modalityDivisionNumber == null) {
            throw IllegalArgumentException(MODALITY_NULL_ERROR)
        }
        api.getReceiptDetails(
            divisionNumber,
            storeNumber,
            terminalNumber,
            transactionDate,
            transactionId,
            modalityStoreNumber,
            modalityDivisionNumber,
            separateOtherFees = true
        )
            .callWithRetry(handleFailedResponse)
            .toPurchaseDetails()
    }

    @Throws(NetworkFailureException::class)
    suspend fun getReceiptImage(
        divisionNumber: String,
        storeNumber: String,
        terminalNumber: String,
        transactionDate: String,
        transactionId: String,
    ): ReceiptImage = withContext(Dispatchers.IO) {
        val modalityStoreNumber = lafSelectors.storeNumber()
        val modalityDivisionNumber = lafSelectors.divNumber()
        if (modalityStoreNumber == null || modalityDivisionNumber == null) {
            throw IllegalArgumentException(MODALITY_NULL_ERROR)
        }
        // A response whose getIfValid() returns null ends in IllegalStateException rather than a
        // null image.
        api.getReceiptImage(
            divisionNumber,
            storeNumber,
            terminalNumber,
            transactionDate,
            transactionId,
            modalityStoreNumber,
            modalityDivisionNumber
        )
            .callWithRetry(handleFailedResponse)
            .getIfValid()?.let {
                it
            } ?: throw IllegalStateException("Invalid Receipt Image Payload")
    }

    /**
     * Only logs the status code and message and returns Unit; whether the call then throws or
     * retries is decided by the callWithRetry helpers.
     */
    private val handleFailedResponse: (Response<*>) -> Unit = { response: Response<*> ->
        handleError(
            "code ${response.code()}",
            response.message()
        )
    }

    private fun handleError(error: String, message: String) {
        telemeter.e(TAG, "Response failed with: $error Message: $message")
    }

    /**
     * Falls back to creationDate when zuluBeginDateTime is null. Values are compared as strings,
     * so both formats must sort lexically for the merged order to be chronological.
     */
    private val OrderSummary.sortDate: String
        get() = zuluBeginDateTime ?: creationDate

    companion object {
        private val TAG = MyPurchasesInteractor::class.java.name

        private const val MODALITY_NULL_ERROR = "Modality Must Not be Null"

        /**
         * Receipt pages are numbered from 1, and this value is the default for getPastOrders.
         */
        const val RECEIPTS_FIRST_PAGE = 1
        private const val pageSize = 20
    }
}
