/*
 * Checks how an analytics action, made of metadata and a checkout scenario, is written as JSON and
 * validated. One test encodes it with encodeToStringWithoutNull and reads the nested data object.
 * Another reads stackTrace after withFudge with each flag set. The last expects validation to
 * throw for scenario data that has no serializer of its own.
 */
package com.taltelin.analytics

import com.taltelin.analytics.definitions.MetaData
import com.taltelin.analytics.definitions.SubmitOrderProduct
import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.analytics.util.encodeToStringWithoutNull
import com.taltelin.analytics.values.AppPageName
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionTest {
    /**
     * encodeDefaults is on, so default-valued fields would normally be written. The null keys
     * found missing below are therefore dropped by encodeToStringWithoutNull itself.
     */
    private val json = Json { encodeDefaults = true }

    private val metaData = MetaData(
        analyticsSdkVersion = "1.0", appID = "App 1.0 (1)", bannerName = "frysfood", browserHeight = 1920,
        browserWidth = 1080, deviceModel = "Pixel", deviceOS = "Android 15",
        devicePlatform = MetaData.DevicePlatform.Android, deviceType = MetaData.DeviceType.Phone,
        environment = MetaData.Environment.Test, loginState = false, modalityType = MetaData.ModalityType.InStore,
        orderModifyMode = false, pid = "pid", source = MetaData.Source.BannerApp, timeSinceLaunch = 5,
        timestamp = 1L, timestampISO8601 = "1970-01-01T00:00:00.001Z", timezone = -7.0
    )

    private val submitOrder = SubmitOrder(
        componentName = SubmitOrder.ComponentName.ScanBagGoCheckout,
        fulfillmentMethod = SubmitOrder.FulfillmentMethod.InStore,
        pageName = AppPageName.CheckoutSbgReview,
        paymentMethod = SubmitOrder.PaymentMethod.CreditCard,
        paymentMethodsAvailable = listOf(SubmitOrder.PaymentMethod.CreditCard.value),
        orderNumber = "42",
        taxAmount = 0.5,
        containsSameDayItem = true,
        products = listOf(SubmitOrderProduct("0001", 2, SubmitOrderProduct.ProductModalitySelected.InStore))
    )

    @Test
    fun scenarioDataIsWrittenWithItsOwnSerializerWithoutNulls() {
        val payload = json.encodeToStringWithoutNull(Action.serializer(), Action(metaData, submitOrder))
        // The scenario's fields sit under the top-level "data" key.
        val data = Json.parseToJsonElement(payload).jsonObject.getValue("data").jsonObject

        // Enum values are written as their display strings; for example, the checkout component
        // name is lower case with spaces.
        assertEquals("scan bag go checkout", data.getValue("componentName").jsonPrimitive.content)
        assertEquals("checkout:sbg review", data.getValue("pageName").jsonPrimitive.content)
        assertFalse(data.containsKey("bagID"))
        // There is no stackTrace at the top level because the action never asked for one.
        assertFalse(Json.parseToJsonElement(payload).jsonObject.containsKey("stackTrace"))
    }

    @Test
    fun stackTraceIsKeptOnlyWhenAskedFor() {
        val action = Action(metaData, submitOrder)

        assertEquals(null, action.withFudge(validate = true, outputStackTrace = false).stackTrace)
        // With outputStackTrace true, the trace is captured at the call, so it names this test
        // class.
        assertTrue(action.withFudge(validate = false, outputStackTrace = true).stackTrace!!.contains("ActionTest"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun validationRejectsScenarioDataThatCannotBeSerialised() {
        // An anonymous ScenarioData has no serializer of its own, so validation throws
        // IllegalArgumentException.
        Action(metaData, object : ScenarioData {}).withFudge(validate = true, outputStackTrace = false)
    }
}
