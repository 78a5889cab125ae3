/*
 * Builds usage-analytics scenario objects for the reservation time-slot modal and the reservation
 * details page, and hands each one to the injected AnalyticsManager through a single
 * sendScenarioAnalytics call. Most methods get their page name from hasReservation through
 * pageNameChangeOrReserveTime, so the same user action is attributed to the change-time page when
 * a reservation exists and to the reserve-time page otherwise. The fields are fixed page and
 * component constants and nothing is mutated, so the methods can be called in any order.
 */
package com.taltelin.mobile.instorereservation.analytics

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FulfillmentMethodSelected
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FulfillmentSelectedComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FulfillmentSelectedScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectDateComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectDateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectTimeslotScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.checkout.domain.TimeSlotWrapper
import javax.inject.Inject

class ReservationAnalyticsWrapper @Inject constructor(private val analyticsManager: AnalyticsManager) {

    private val reserveTimePage:AnalyticsPageName.HomePages = AnalyticsPageName.HomePages.TimeslotWidgetReserveTime
    private val changeTimePage:AnalyticsPageName.HomePages = AnalyticsPageName.HomePages.TimeslotWidgetChangeTime

    // Component name used for the reservations modal events
    private val componentName: ComponentName = ComponentName.ReservationsModal
    
    /**
     * Example: hasReservation = true yields TimeslotWidgetChangeTime, and false yields
     * TimeslotWidgetReserveTime.
     */
    private fun pageNameChangeOrReserveTime(hasReservation: Boolean): AnalyticsPageName.HomePages =
        if (hasReservation) changeTimePage else reserveTimePage

    fun sendSelectFulfillmentAnalytics(
        basketId: String,
        selectedDate: DateSlotWrapper,
        selectedTime: TimeSlotWrapper,
        hasReservation: Boolean,
        isInStore: Boolean = false,
        loyalCustomerValue:Int = 0,
    ) {
        // isInStore defaults to false, so a caller that omits it reports a pickup selection. Only
        // the pickup variant carries loyalCustomerValue, which defaults to 0.
        analyticsManager.sendScenarioAnalytics(
            FulfillmentSelectedScenario(
                FulfillmentSelectedComponent.ReservationsModal,
                pageNameChangeOrReserveTime(hasReservation),
                basketId,
                if (isInStore) {
                    // The slot count is the size of the selected date's time-slot list, so a date
                    // offering 6 slots reports 6. A null availableCapacity is reported as 0.
                    FulfillmentMethodSelected.IsInStore(
                        selectedTime.analyticsText(),
                        selectedDate.timeSlotsList.size,
                        selectedTime.availableCapacity ?: 0,
                        selectedDate.isSameDay
                    )
                } else {
                    FulfillmentMethodSelected.IsPickup(
                        selectedTime.analyticsText(),
                        selectedDate.timeSlotsList.size,
                        selectedTime.availableCapacity ?: 0,
                        selectedDate.isSameDay,
                        loyalCustomerValue
                    )
                }

            )
        )
    }

    fun sendSelectDateAnalytics(
        selectedDate: DateSlotWrapper,
        itemIndex: Int,
        numberOfTimeSlots: Int,
        analyticsFormattedDate: String,
        hasReservation: Boolean,
        isInStore: Boolean = false,
    ) {
        // itemIndex is zero-based but the reported position is one-based, so the first date in the
        // list (index 0) is sent as 1. The fulfillment method is InStore when isInStore is true
        // and Pickup otherwise.
        analyticsManager.sendScenarioAnalytics(
            SelectDateScenario(
                SelectDateComponent.ReservationsModal,
                pageNameChangeOrReserveTime(hasReservation),
                itemIndex + 1,
                if (isInStore) SelectDateScenario.FulfillmentMethod.InStore else SelectDateScenario.FulfillmentMethod.Pickup,
                numberOfTimeSlots,
                selectedDate.isSameDay,
                numberOfTimeSlots,
                analyticsFormattedDate
            )
        )
    }

    fun sendSelectTimeAnalytics(
        selectedDate: DateSlotWrapper,
        selectedTime: TimeSlotWrapper,
        hasReservation: Boolean,
        isInStore: Boolean = false,
    ) {
        // The pickup variant carries the date's isPickupLoyalDate flag, while the in-store variant
        // takes no argument. componentName holds the same ReservationsModal value that other
        // methods pass directly.
        analyticsManager.sendScenarioAnalytics(
            SelectTimeslotScenario(
                componentName,
                pageNameChangeOrReserveTime(hasReservation),
                if (isInStore) SelectTimeslotScenario.FulfillmentMethod.IsInStore else SelectTimeslotScenario.FulfillmentMethod.IsPickup(
                    selectedDate.isPickupLoyalDate
                ),
                selectedTime.analyticsText(),
                selectedDate.isSameDay,
            )
        )
    }

    fun sendStartNavigateAnalytics(linkText: String, hasReservation: Boolean) {
        // linkText is lowercased before it becomes the custom usage context, so "Change Time" is
        // sent as "change time", and the event is marked as not leaving the app.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageNameChangeOrReserveTime(hasReservation),
                componentName,
                UsageContext.Custom(linkText.toLowerCase()),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    fun fireDisplayAlert(warningText: String) {
        // Unlike the modal events, the alert is attributed to the Home page whatever the
        // reservation state, and its type is the reservation alert.
        analyticsManager.sendScenarioAnalytics(
            DisplayAlertScenario(
                ComponentName.ReservationsModal,
                AnalyticsPageName.HomePages.Home,
                DisplayAlertMessage.Message(warningText),
                AnalyticsObject.AlertType.Reservation
            )
        )
    }

    /**
     * Only the caller's page name is sent, with no component or reservation context.
     */
    fun sendInitAppEvent(pageName: AnalyticsPageName) {
        analyticsManager.sendScenarioAnalytics(
            InitAppScenario(pageName)
        )
    }

    /**
     * Sends a start-navigate event from the shopping reservation details page.
     */
    fun sendReservationDetailBtnClickEvent(linkText: String) {
        // The page and component are fixed to the reservation details values instead of the
        // hasReservation-based modal page. linkText is lowercased here just as in
        // sendStartNavigateAnalytics.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.Reservation.ShoppingReservationDetails,
                ComponentName.Reservation,
                UsageContext.Custom(linkText.toLowerCase()),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

}
