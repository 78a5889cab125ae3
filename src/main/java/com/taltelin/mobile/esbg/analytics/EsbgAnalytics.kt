/*
 * Turns ESBG screen events into usage-analytics scenarios and hands each one to the injected
 * BannerAnalytics through a lambda passed to its sendScenario. Each public method wraps its
 * arguments in a single scenario type and adds no other logic. Only the max-quantity alert does
 * extra work: it first maps the bag's products into alert product values through the private list
 * extension at the bottom. The class keeps no state besides the injected reporter, so its methods
 * can be called in any order.
 */
package com.taltelin.mobile.esbg.analytics

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import dagger.Reusable
import javax.inject.Inject

/**
 * Class that does work for ESBG analytics
 */
@Reusable
class EsbgAnalytics @Inject constructor(
    private val bannerAnalytics: BannerAnalytics
) {

    /**
     * Sends a display-alert scenario of type MaxOrderQuantity that carries the given message text
     * and one alert product per entry of sbgProducts. An empty list still sends the alert, just
     * with no products.
     */
    fun sendMaxQuantitySeenAnalytic(
        alertMessage: String,
        sbgProducts: List<SbgEnrichedProduct>,
        componentName: ComponentName,
        pageName: AnalyticsPageName
    ) {
        // The products are mapped here, before sendScenario is called, rather than inside the
        // scenario lambda.
        val displayAlertProducts = sbgProducts.buildAlertProducts()

        bannerAnalytics.sendScenario {
            DisplayAlertScenario(
                componentName = componentName,
                pageName = pageName,
                alertMessage = DisplayAlertMessage.Message(alertMessage),
                alertType = AnalyticsObject.AlertType.MaxOrderQuantity(displayAlertProducts)
            )
        }
    }

    /**
     * itemIndex goes to the scenario as its position and exitApp as its leavingApp value, so the
     * caller decides whether this navigation counts as leaving the app.
     */
    fun sendStartNavigateAnalytics(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: UsageContext,
        exitApp: StartNavigateExitApp,
        itemIndex: Int
    ) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                analyticsPageName = pageName,
                componentName = componentName,
                usageContext = usageContext,
                leavingApp = exitApp,
                position = itemIndex
            )
        }
    }

    /**
     * The complete, continue and start flow methods differ only in their scenario class and
     * component type; each passes the page and component through unchanged.
     */
    fun sendCompleteFlowAnalytics(pageName: AnalyticsPageName, componentName: CompleteFlowComponent) {
        bannerAnalytics.sendScenario {
            CompleteFlowScenario(
                page = pageName,
                component = componentName
            )
        }
    }

    fun sendContinueFlowAnalytics(pageName: AnalyticsPageName, componentName: ContinueFlowComponentName) {
        bannerAnalytics.sendScenario {
            ContinueFlowScenario(
                page = pageName,
                component = componentName
            )
        }
    }

    fun sendStartFlowAnalytics(pageName: AnalyticsPageName, componentName: StartFlowComponent) {
        bannerAnalytics.sendScenario {
            StartFlowScenario(
                page = pageName,
                component = componentName
            )
        }
    }

    /**
     * Builds one alert product per bag item and keeps the list order. Modality is always InStore,
     * and price is the promo price for ModalityType.IN_STORE converted to Double, so the reported
     * price follows the in-store modality. The delivery, pickup and ship flags are computed per
     * product by their own availability checks, and quantity is the item's productQuantityInBag.
     */
    private fun List<SbgEnrichedProduct>.buildAlertProducts(): List<ProductValueBuilder.DisplayAlertProduct> {
        return this.map { sbgEnrichedProduct ->
            ProductValueBuilder.DisplayAlertProduct(
                categoryIds = sbgEnrichedProduct.categoryIds,
                categoryNames = sbgEnrichedProduct.categoryNames,
                deliveryOption = sbgEnrichedProduct.isDeliveryAvailable(),
                itemName = sbgEnrichedProduct.title,
                quantity = sbgEnrichedProduct.productQuantityInBag,
                pickupOption = sbgEnrichedProduct.isPickupAvailable(),
                productModality = AnalyticsObject.ProductModality.InStore,
                price = sbgEnrichedProduct.getPromoPriceValue(ModalityType.IN_STORE).toDouble(),
                shipOption = sbgEnrichedProduct.isShipAvailable(),
                upcCode = sbgEnrichedProduct.upc
            )
        }
    }
}
