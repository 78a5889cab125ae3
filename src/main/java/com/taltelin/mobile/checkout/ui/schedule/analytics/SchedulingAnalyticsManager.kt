/*
 * Formats each scheduling-step event and its values into one line of text and writes it through
 * the app's Log under the SchedulingAnalytics tag. The fire methods share no state and may be
 * called in any order.
 */
package com.taltelin.mobile.checkout.ui.schedule.analytics

import com.taltelin.mobile.checkout.domain.CheckoutDeliveryProvider
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.checkout.domain.TimeSlotWrapper
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject

private const val LOG_TAG = "SchedulingAnalytics"

/**
 * The scheduling step's analytics events. The app's scenario set has no scenario for a delivery
 * slot, its address or its fees, so each event is written to the log with what it reports.
 */
class SchedulingAnalyticsManager @Inject constructor() {

    /**
     * For example, (2, 7, 12, "10:00") writes "select date 2 of 7, 12 times shown, 10:00".
     */
    fun fireDateSelectedEvent(dateIndexSelected: Int, totalDatesDisplayed: Int, totalTimesDisplayed: Int, timeText: String) =
        log("select date $dateIndexSelected of $totalDatesDisplayed, $totalTimesDisplayed times shown, $timeText")

    /**
     * The loyal-date suffix is added only when isLoyalDate is true.
     */
    fun fireTimeSelectedEvent(timeText: String, isLoyalDate: Boolean) =
        log("select time $timeText${if (isLoyalDate) ", loyal date" else ""}")

    /**
     * The count after "of" is the number of time slots in the picked date, and a null provider
     * appears as "null".
     */
    fun fireSelectFulfillmentAnalytics(
        cartId: String,
        dateSlotWrapper: DateSlotWrapper,
        timeSlotWrapper: TimeSlotWrapper,
        deliveryProvider: CheckoutDeliveryProvider?,
        loyalCustomerValue: Int
    ) = log(
        "select fulfillment cart $cartId, ${timeSlotWrapper.analyticsText()} of ${dateSlotWrapper.timeSlotsList.size}, " +
            "capacity ${timeSlotWrapper.availableCapacity}, provider $deliveryProvider, loyal $loyalCustomerValue"
    )

    fun fireVerifyAddressAnalytic(deliveryProvider: CheckoutDeliveryProvider?, isShip: Boolean) =
        log("verify address, provider $deliveryProvider${if (isShip) ", ship" else ""}")

    fun fireIneligibleAddressAnalytic(message: String) = log("ineligible address: $message")

    fun fireChangeAddressEvent() = log("change address")

    fun fireLearnMoreEvent() = log("learn more")

    fun fireViewMoreTimesEvent() = log("view more times")

    /**
     * Every event passes through here, one log line per call.
     */
    private fun log(event: String) = Log.d(LOG_TAG, event)
}
