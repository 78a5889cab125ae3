/*
 * Checks how scenarios flatten into their parameters map. Each key-value item goes under its own
 * key as a string, and values with properties, such as exitApp or an alert type, become nested
 * maps. Fields left null are absent from the map rather than present with a null value. Video
 * durations given in seconds come out as mm:ss, and a schema version is added that the caller
 * never passes.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.VideoEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.VideoInteractionsScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ScenarioParametersTest {

    @Test
    fun keyValueItemsGoUnderTheirOwnKeysAndNullFieldsAreLeftOut() {
        // listPosition is set by name; the other optional fields keep their defaults, which the
        // assertions show are left out.
        val scenario = StartNavigateScenario(
            AnalyticsPageName.HomePages.Home,
            ComponentName.PendingOrderWidget,
            UsageContext.Custom("on my way"),
            StartNavigateExitApp.IsLeavingApp("https://example.test/faq"),
            listPosition = 2
        )

        // Page names come out as lowercase section:page, component names as lowercase words, and
        // the custom usage context's text is passed through unchanged.
        assertEquals(
            mapOf(
                "pageName" to "homepages:home",
                "componentName" to "pending order widget",
                "usageContext" to "on my way",
                "exitApp" to mapOf("leavingApp" to true, "url" to "https://example.test/faq"),
                "listPosition" to 2
            ),
            scenario.parameters
        )
        // With previousUsageContext never set, the key is missing altogether, not mapped to null.
        assertFalse(scenario.parameters.containsKey("previousUsageContext"))
    }

    @Test
    fun videoDurationsAreSentAsMinutesAndSeconds() {
        // The durations are passed as 65 and 600 seconds.
        val parameters = VideoInteractionsScenario(
            AnalyticsPageName.ScanBagGo.Tutorial, VideoEvent.Fifty, "scan bag go tutorial", 65, 600
        ).parameters

        // 65 s is 1 min 5 s, giving "01:05", and 600 s gives "10:00"; both parts are two digits.
        assertEquals("01:05", parameters["currentDuration"])
        assertEquals("10:00", parameters["totalDuration"])
        assertEquals("50%", parameters["videoEvent"])
        // schemaVersion is in the map although no argument supplied it.
        assertEquals("0.1.0", parameters["schemaVersion"])
    }

    @Test
    fun valuesWithPropertiesBecomeMapsOfThem() {
        // itemUpc is null, so the product map below has no itemUpc key.
        val product = ProductValueBuilder.DisplayAlertProduct(
            category = listOf(7),
            categoryName = listOf("dairy"),
            deliveryEligible = true,
            itemDescription = "milk",
            itemQty = 3,
            pickupEligible = false,
            modality = AnalyticsObject.ProductModality.Delivery,
            regularPrice = 2.5,
            shipEligible = false,
            itemUpc = null
        )
        val parameters = DisplayAlertScenario(
            ComponentName.Cart,
            AnalyticsPageName.CartAndList.Cart,
            DisplayAlertMessage.Message("limited item more information"),
            AnalyticsObject.AlertType.MaxOrderQuantity(listOf(product))
        ).parameters

        assertEquals("limited item more information", parameters["alertMessage"])
        // The alert type becomes a map of its name and its products; each product's modality enum
        // becomes the lowercase "delivery", and map equality ignores key order.
        assertEquals(
            mapOf(
                "alert" to "max order quantity",
                "products" to listOf(
                    mapOf(
                        "category" to listOf(7),
                        "categoryName" to listOf("dairy"),
                        "deliveryEligible" to true,
                        "itemDescription" to "milk",
                        "itemQty" to 3,
                        "modality" to "delivery",
                        "pickupEligible" to false,
                        "regularPrice" to 2.5,
                        "shipEligible" to false
                    )
                )
            ),
            parameters["alertType"]
        )
    }
}
