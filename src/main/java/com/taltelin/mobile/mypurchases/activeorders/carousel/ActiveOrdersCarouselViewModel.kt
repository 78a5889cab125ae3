/*
 * Loads the signed-in user's active orders and publishes them as widget data for the carousel.
 * loadOrders checks authentication and then, in viewModelScope, fetches orders from the provider,
 * telling it whether the in-store reservation toggle is on. If any order is a reservation it sends
 * one alert analytics scenario, and then it posts the mapped list to orderWidgets. Orders whose
 * mapping yields null are dropped.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetDataMapper
import com.taltelin.mobile.mypurchases.activeorders.network.ActiveOrder
import com.taltelin.mobile.mypurchases.activeorders.network.ActiveOrdersProvider
import com.taltelin.mobile.purchasehistory.model.WidgetData
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * This view model provides the active orders to be shown on the active orders carousel
 */
@ExperimentalCoroutinesApi
class ActiveOrdersCarouselViewModel @Inject constructor(
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val activeOrdersProvider: ActiveOrdersProvider,
    private val toggles: Toggles,
    private val bannerAnalytics: BannerAnalytics,
    private val widgetDataMapper: WidgetDataMapper
) : ViewModel() {

    private val _orderWidgets = MutableLiveData<List<WidgetData>>()
    /**
     * Read on every access, so each load uses the toggle's state at that moment.
     */
    private val reservationEnabled: Boolean get() = toggles.get(Toggle.InStoreReservation).isEnabled()

    /**
     * The order widgets to display to the user
     */
    val orderWidgets: LiveData<List<WidgetData>> = _orderWidgets

    /**
     * Loads + converts orders to be displayed
     */
    fun loadOrders() {
        // When the user is not authenticated nothing is loaded or posted, so orderWidgets keeps
        // its previous value, or has none if it was never set.
        if (userManagerComponent.isAuthenticated()) {
            viewModelScope.launch {
                val loadedOrders = activeOrdersProvider.loadActiveOrders(reservationEnabled)
                // Fires at most once per load, however many reservations there are. For example,
                // two reservations and one pending order send one scenario.
                if (loadedOrders.any { order -> order is ActiveOrder.Reservation }) {
                    fireDisplayAlertScenario()
                }
                // postValue lets the value be set from the coroutine. Null mappings are skipped,
                // so three loaded orders with one unmappable give a two-item list. Analytics go
                // out before the widgets are published.
                _orderWidgets.postValue(loadedOrders.mapNotNull { it.mapToWidget(widgetDataMapper) })
            }
        }
    }

    private fun fireDisplayAlertScenario() {
        // The scenario is built inside the lambda given to sendScenario. It reports the
        // reservation alert component on the home page.
        bannerAnalytics.sendScenario {
            DisplayAlertScenario(
                componentName = ComponentName.ReservationAlert,
                pageName = AnalyticsPageName.HomePages.Home,
                displayAlertMessage = DisplayAlertMessage.Message(DISPLAY_ALERT_MESSAGE),
                alertType = AnalyticsObject.AlertType.Reservation
            )
        }
    }

    companion object {
        /**
         * The fixed text reported as the alert message for every reservation alert.
         */
        private const val DISPLAY_ALERT_MESSAGE = "in-store shopping time reserved"
    }
}
