/*
 * Defines the values scenarios attach to analytics events, each as a KeyValueItem whose key comes
 * from its group and whose value is set when the leaf is built. Each group is a sealed class that
 * passes its key up to AnalyticsObject and takes its value from the leaves. Singleton leaves send
 * a fixed string, Boolean or map; data-class leaves build a map, Int or string from their own
 * fields in the constructor. A consumer reading value therefore gets a String, Int, Boolean or Map
 * depending on the leaf, and may see different shapes under one key. ErrorObject's classes and
 * PharmacyProductObject hold ErrorCategory and FulfillmentType leaves from here.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.KeyValueItem
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ShareItemsComponent

/**
 * Values scenarios send; each group sends under its own key (the group name in lower camel case).
 */
sealed class AnalyticsObject(override val key: String, override val value: Any?) : KeyValueItem {

    /** One A/B test the user takes part in. */
    data class ABTest(
        val testOrigin: String,
        val testId: String,
        val testVersion: String
    ) : AnalyticsObject("abTest", mapOf("testOrigin" to testOrigin, "testId" to testId, "testVersion" to testVersion))

    /**
     * The only leaf here sends a map with a fixed "section" string and the Int count:
     * PharmacyAndWellness(2) sends {section=pharmacy and wellness, numberOfEnrolledRx=2} under
     * "accountSection".
     */
    sealed class AccountSection(value: Any?) : AnalyticsObject("accountSection", value) {
        /** The pharmacy and wellness section, with how many prescriptions are enrolled. */
        data class PharmacyAndWellness(val numberOfEnrolledRx: Int) :
            AccountSection(mapOf("section" to "pharmacy and wellness", "numberOfEnrolledRx" to numberOfEnrolledRx))
    }

    /**
     * This key carries mixed shapes. Most alerts send a bare string, but MaxOrderQuantity sends a
     * map whose "products" entry holds the ProductValueBuilder objects as passed, not values built
     * from them. With the default argument that entry is an empty list, not a missing one.
     */
    sealed class AlertType(value: Any?) : AnalyticsObject("alertType", value) {
        object Account : AlertType("account")
        object Announcement : AlertType("announcement")
        /** The maximum quantity of the given products was reached. */
        data class MaxOrderQuantity(val products: List<ProductValueBuilder> = emptyList()) :
            AlertType(mapOf("alert" to "max order quantity", "products" to products))
        object Modality : AlertType("modality")
        object PendingOrder : AlertType("pending order")
        object Products : AlertType("products")
        object Reservation : AlertType("reservation")
        object ScanBagGo : AlertType("scan bag go")
        object SearchResults : AlertType("search results")
        object TaltelinPay : AlertType("taltelin pay")
    }

    sealed class AuthenticationMethod(value: Any?) : AnalyticsObject("authenticationMethod", value) {
        object Biometric : AuthenticationMethod("biometric")
        object Password : AuthenticationMethod("password")
    }

    sealed class BuildType(value: Any?) : AnalyticsObject("buildType", value) {
        object CustomerRelease : BuildType("customer release")
        object Debug : BuildType("debug")
        object InternalRelease : BuildType("internal release")
    }

    sealed class ConnectionType(value: Any?) : AnalyticsObject("connectionType", value) {
        object Bluetooth : ConnectionType("bluetooth")
        object Cellular : ConnectionType("cellular")
        object Ethernet : ConnectionType("ethernet")
        object None : ConnectionType("none")
        object Other : ConnectionType("other")
        object Unknown : ConnectionType("unknown")
        object Wifi : ConnectionType("wifi")
        object Wimax : ConnectionType("wimax")
    }

    sealed class DeviceType(value: Any?) : AnalyticsObject("deviceType", value) {
        object Phone : DeviceType("phone")
        object Tablet : DeviceType("tablet")
    }

    sealed class Environment(value: Any?) : AnalyticsObject("environment", value) {
        object Development : Environment("development")
        object Production : Environment("production")
        object Stage : Environment("stage")
        object Test : Environment("test")
    }

    /**
     * Every ErrorObject case carries one of these. Most leaves send a bare string; only
     * Scan.ScanBagGo sends a map.
     */
    sealed class ErrorCategory(value: Any?) : AnalyticsObject("errorCategory", value) {
        object Account : ErrorCategory("account")
        object Cart : ErrorCategory("cart")
        object Checkout : ErrorCategory("checkout")
        object Exchange : ErrorCategory("exchange")
        object GuestStatus : ErrorCategory("guest status")
        object NetworkConnection : ErrorCategory("network connection")
        object OrderHistory : ErrorCategory("order history")
        object PharmacyAndWellness : ErrorCategory("pharmacy and wellness")
        object PickupCheckIn : ErrorCategory("pickup check in")
        object Product : ErrorCategory("product")
        /**
         * The ScanBagGo class nested here extends ErrorCategory directly, not Scan, so is Scan is
         * false for it and a when must name it separately. Its map repeats "scan" under "category"
         * and keeps an entry for each field even when that field is null. It spells the last key
         * "sessionID", unlike its sessionid parameter.
         */
        object Scan : ErrorCategory("scan") {
            /** A scan-bag-go scan that could not be resolved, with what the scanner read. */
            data class ScanBagGo(
                val transformedUpc: String?,
                val originalUpc: String?,
                val symbology: String?,
                val sessionid: String?
            ) : ErrorCategory(
                mapOf(
                    "category" to "scan",
                    "transformedUpc" to transformedUpc,
                    "originalUpc" to originalUpc,
                    "symbology" to symbology,
                    "sessionID" to sessionid
                )
            )
        }
        /**
         * This is not Scan.ScanBagGo above. This object sends the plain string "scan bag go"; the
         * two are unequal and reached by different qualified names.
         */
        object ScanBagGo : ErrorCategory("scan bag go")
        object ScanBagGoManualLookup : ErrorCategory("scan bag go manual lookup")
        object Search : ErrorCategory("search")
        object SignIn : ErrorCategory("sign in")
    }

    /**
     * FulfillmentMethod, ModalityType, ProductModality and ShoppingModality overlap in strings
     * such as "pickup" and "in store", but each sends under its own key. Note "shipping" here
     * against "ship" in the others.
     */
    sealed class FulfillmentMethod(value: Any?) : AnalyticsObject("fulfillmentMethod", value) {
        object Delivery : FulfillmentMethod("delivery")
        object InStore : FulfillmentMethod("in store")
        object Pickup : FulfillmentMethod("pickup")
        object Shipping : FulfillmentMethod("shipping")
    }

    /**
     * PharmacyProductObject holds one of these for each submitted prescription.
     */
    sealed class FulfillmentType(value: Any?) : AnalyticsObject("fulfillmentType", value) {
        object MailOrder : FulfillmentType("mail order")
        object None : FulfillmentType("none")
        object Pickup : FulfillmentType("pickup")
    }

    /**
     * Sends the bare Int, not a string or map, so Value(3) sends 3 under "index"; nothing here
     * checks the range.
     */
    sealed class Index(value: Any?) : AnalyticsObject("index", value) {
        /** The one-based position of the item the user interacted with. */
        data class Value(val index: Int) : Index(index)
    }

    /**
     * Product and ScalePairing send maps whose "type" entry holds the kind of item, which the
     * other leaves send as a bare string. Consumers must check the shape before reading the type.
     */
    sealed class ItemType(value: Any?) : AnalyticsObject("itemType", value) {
        object Article : ItemType("article")
        object Coupon : ItemType("coupon")
        /** Products, as the given product values. */
        data class Product(val products: List<ProductValueBuilder>) :
            ItemType(mapOf("type" to "product", "products" to products))
        object Recipe : ItemType("recipe")
        /** A scale paired by scanning its id. */
        data class ScalePairing(val scaleId: String) :
            ItemType(mapOf("type" to "scale pairing", "scaleId" to scaleId))
    }

    sealed class LocationOptIn(value: Any?) : AnalyticsObject("locationOptIn", value) {
        object Final : LocationOptIn("final")
        object Initial : LocationOptIn("initial")
    }

    sealed class LocationPermission(value: Any?) : AnalyticsObject("locationPermission", value) {
        object Background : LocationPermission("background")
        object Blocked : LocationPermission("blocked")
        object Foreground : LocationPermission("foreground")
        object NotAsked : LocationPermission("not asked")
    }

    /**
     * Both leaves send a map, never a bare string, and the inner "marketplaceItem" entry repeats
     * the outer key. The false case has no "sellerName" entry at all rather than a null one.
     */
    sealed class MarketplaceItem(value: Any?) : AnalyticsObject("marketplaceItem", value) {
        /** A marketplace item, sold by [sellerName]. */
        data class IsMarketplaceItem(val sellerName: String) :
            MarketplaceItem(mapOf("marketplaceItem" to true, "sellerName" to sellerName))
        object IsNotMarketplaceItem : MarketplaceItem(mapOf("marketplaceItem" to false))
    }

    sealed class ModalityType(value: Any?) : AnalyticsObject("modalityType", value) {
        object Delivery : ModalityType("delivery")
        object InStore : ModalityType("in store")
        object Pickup : ModalityType("pickup")
        object Ship : ModalityType("ship")
    }

    /**
     * UpdateOrder's map spells the id key "basketID", while CancelOrder sends a bare string.
     */
    sealed class OrderModificationType(value: Any?) : AnalyticsObject("orderModificationType", value) {
        object CancelOrder : OrderModificationType("cancel order")
        /** The order in basket [basketId] was updated. */
        data class UpdateOrder(val basketId: String) :
            OrderModificationType(mapOf("type" to "update order", "basketID" to basketId))
    }

    sealed class OrderType(value: Any?) : AnalyticsObject("orderType", value) {
        object MailOrder : OrderType("mail order")
        object Retail : OrderType("retail")
    }

    sealed class PatientIdentity(value: Any?) : AnalyticsObject("patientIdentity", value) {
        object Child : PatientIdentity("child")
        object OtherAdult : PatientIdentity("other adult")
        object Pet : PatientIdentity("pet")
        object Self : PatientIdentity("self")
    }

    sealed class PatientType(value: Any?) : AnalyticsObject("patientType", value) {
        object Existing : PatientType("existing")
        object Guest : PatientType("guest")
    }

    sealed class PaymentMethod(value: Any?) : AnalyticsObject("paymentMethod", value) {
        object CreditCard : PaymentMethod("credit card")
        object PayAtKiosk : PaymentMethod("pay at kiosk")
        object PayAtStore : PaymentMethod("pay at store")
    }

    sealed class PharmacyType(value: Any?) : AnalyticsObject("pharmacyType", value) {
        object New : PharmacyType("new")
        object RecentlyUsed : PharmacyType("recently used")
    }

    sealed class ProductModality(value: Any?) : AnalyticsObject("productModality", value) {
        object Delivery : ProductModality("delivery")
        object InStore : ProductModality("in store")
        object Pickup : ProductModality("pickup")
        object Ship : ProductModality("ship")
        object Unavailable : ProductModality("unavailable")
    }

    /**
     * A SearchText holding the literal "geolocation" sends the same value as the Geolocation
     * object, so the sent pair cannot tell them apart; the same holds for StoreSearchTerm.
     */
    sealed class SearchTerm(value: Any?) : AnalyticsObject("searchTerm", value) {
        object Geolocation : SearchTerm("geolocation")
        /** The text the user searched for. */
        data class SearchText(val text: String) : SearchTerm(text)
    }

    sealed class SearchType(value: Any?) : AnalyticsObject("searchType", value) {
        object CouponSearch : SearchType("coupon search")
        object Historical : SearchType("historical")
        object List : SearchType("list")
        object MktgAttribute : SearchType("mktg attribute")
        object Natural : SearchType("natural")
        object Predictive : SearchType("predictive")
        object Scan : SearchType("scan")
    }

    /**
     * Cart reads shareItemsComponent.value once, when the leaf is built, and the map holds that
     * value rather than the component.
     */
    sealed class ShareEventType(value: Any?) : AnalyticsObject("shareEventType", value) {
        /** The cart was shared from the given component. */
        data class Cart(val shareItemsComponent: ShareItemsComponent) :
            ShareEventType(mapOf("type" to "cart", "component" to shareItemsComponent.value))
        object Item : ShareEventType("item")
    }

    sealed class ShoppingModality(value: Any?) : AnalyticsObject("shoppingModality", value) {
        object Delivery : ShoppingModality("delivery")
        object InStore : ShoppingModality("in store")
        object NotSet : ShoppingModality("not set")
        object Pickup : ShoppingModality("pickup")
        object Ship : ShoppingModality("ship")
    }

    sealed class StoreSearchTerm(value: Any?) : AnalyticsObject("storeSearchTerm", value) {
        object Geolocation : StoreSearchTerm("geolocation")
        /** The text the user searched stores for. */
        data class SearchText(val text: String) : StoreSearchTerm(text)
    }

    sealed class StoreSearchView(value: Any?) : AnalyticsObject("storeSearchView", value) {
        object List : StoreSearchView("list")
        object Map : StoreSearchView("map")
    }

    sealed class SurveyFeedback(value: Any?) : AnalyticsObject("surveyFeedback", value) {
        object Negative : SurveyFeedback("negative")
        object Positive : SurveyFeedback("positive")
    }

    sealed class SurveyName(value: Any?) : AnalyticsObject("surveyName", value) {
        object ScanBagGoSurvey : SurveyName("scan bag go survey")
        object TaltelinPaySurvey : SurveyName("taltelin pay survey")
    }

    /**
     * Sends Booleans, not the strings "true" and "false".
     */
    sealed class ToggledState(value: Any?) : AnalyticsObject("toggledState", value) {
        object False : ToggledState(false)
        object True : ToggledState(true)
    }

    /**
     * Start sends a bare string, while End sends a map with "status" and the Int duration, so
     * End(12) sends {status=end, duration=12}. Nothing here rejects a negative duration.
     */
    sealed class ViewStatus(value: Any?) : AnalyticsObject("viewStatus", value) {
        /** The view ended after [duration] seconds. */
        data class End(val duration: Int) : ViewStatus(mapOf("status" to "end", "duration" to duration))
        object Start : ViewStatus("start")
    }

}
