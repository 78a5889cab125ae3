/*
 * Wraps each kind of active purchase in one sealed type so a single list can hold all of them.
 * Each variant is turned into widget data by calling mapToWidget with a shared WidgetDataMapper,
 * which dispatches to that variant's own mapper method.
 */
package com.taltelin.mobile.mypurchases.activeorders.network

import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetDataMapper
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.WidgetData

sealed class ActiveOrder() {

    data class Pending(val purchaseDetails: PurchaseDetails) : ActiveOrder() {
        override fun mapToWidget(widgetDataMapper: WidgetDataMapper) =
            widgetDataMapper.fromPurchaseDetails(purchaseDetails)
    }

    data class RecentReceipt(val orderSummary: OrderSummary) : ActiveOrder() {
        override fun mapToWidget(widgetDataMapper: WidgetDataMapper) =
            widgetDataMapper.fromOrderSummary(orderSummary)
    }

    data class Reservation(val inStoreReservation: InStoreReservation) : ActiveOrder() {
        override fun mapToWidget(widgetDataMapper: WidgetDataMapper) =
            widgetDataMapper.fromInStoreReservation(inStoreReservation)
    }

    /**
     * The result is nullable because a Pending order whose state the mapper cannot resolve yields
     * no widget; the other two variants always produce one.
     */
    abstract fun mapToWidget(widgetDataMapper: WidgetDataMapper): WidgetData?
}
