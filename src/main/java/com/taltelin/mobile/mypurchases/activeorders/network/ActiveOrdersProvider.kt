package com.taltelin.mobile.mypurchases.activeorders.network

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.instorereservation.InStoreReservationManager
import com.taltelin.mobile.instorereservation.service.InStoreReservationService
import com.taltelin.mobile.mypurchases.activeorders.getCreationLocalDate
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The shopper's orders still being worked on, with their details, and the purchases of today,
 * which the my purchases list and the active orders carousel show.
 */
class ActiveOrdersProvider @Inject constructor(
    private val interactor: MyPurchasesInteractor,
    private val telemeter: Telemeter,
    private val reservationManager: InStoreReservationManager
) {

    /**
     * The details of every pending order, fetched together; an order whose details fail to load
     * is left out.
     */
    suspend fun getPendingOrders(): List<PurchaseDetails> = coroutineScope {
        interactor.getPendingSummaries().map { summary ->
            async {
                try {
                    interactor.getKCPDetails(summary.orderNo)
                } catch (e: NetworkFailureException) {
                    telemeter.e(TAG, "Error getting details of pending order", e)
                    null
                }
            }
        }.awaitAll().filterNotNull()
    }

    /**
     * The shopper's in-store reservation, when [reservationEnabled] and there is one, then the
     * pending orders, then the receipts of purchases made today.
     */
    suspend fun loadActiveOrders(reservationEnabled: Boolean): List<ActiveOrder> {
        val reservation = if (reservationEnabled) {
            (reservationManager.getActiveReservation() as? InStoreReservationService.InStoreReservationResults.Reservation)
                ?.let { listOf(ActiveOrder.Reservation(it.reservation)) }.orEmpty()
        } else {
            emptyList()
        }
        val pending = getPendingOrders().map { ActiveOrder.Pending(it) }
        val today = LocalDate.now()
        val receipts = try {
            interactor.getPastOrders().first
                .filter { it.receiptSummaryInfo != null && it.getCreationLocalDate() == today }
                .map { ActiveOrder.RecentReceipt(it) }
        } catch (e: NetworkFailureException) {
            telemeter.e(TAG, "Error getting today's receipts", e)
            emptyList()
        }
        return reservation + pending + receipts
    }

    private companion object {
        const val TAG = "ActiveOrdersProvider"
    }
}
