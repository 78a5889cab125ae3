/*
 * Gives each screen of the app a fixed page name for analytics, as a KeyValueItem whose key is
 * always "pageName". Each area is a sealed class that takes a page label, prefixes it with its own
 * area tag and a colon, and passes the result up to AnalyticsPageName, so the full string is fixed
 * once, at construction. Most leaves are singleton objects; the one data class builds its label
 * from a category name. Because the hierarchy is sealed, a when over AnalyticsPageName can be
 * exhaustive, and adding a page means adding a case here.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.KeyValueItem
import kotlinx.android.parcel.Parcelize

/**
 * Pages of the app, grouped by area; [value] is "area:page". Pages travel in bundles, so each is
 * Parcelable.
 */
sealed class AnalyticsPageName(override val value: String) : KeyValueItem, Parcelable {
    /**
     * A getter, not a stored field: every page in every area reports under this one key, so only
     * value tells pages apart.
     */
    override val key: String get() = "pageName"

    /** The page's name as sent, the same as [value]. */
    val pageName: String get() = value

    sealed class Account(page: String) : AnalyticsPageName("account:$page") {
        @Parcelize
        object GoogleSignIn : Account("google sign in")
    }

    /**
     * The area tag is the area's name in lower case with no spaces, while page labels keep theirs:
     * HowItWorks sends "bestcustomerconnect:how it works".
     */
    sealed class BestCustomerConnect(page: String) : AnalyticsPageName("bestcustomerconnect:$page") {
        @Parcelize
        object History : BestCustomerConnect("history")
        @Parcelize
        object HowItWorks : BestCustomerConnect("how it works")
        @Parcelize
        object ScanCode : BestCustomerConnect("scan code")
    }

    sealed class CartAndList(page: String) : AnalyticsPageName("cartandlist:$page") {
        @Parcelize
        object Cart : CartAndList("cart")
        @Parcelize
        object DeliveryCart : CartAndList("delivery cart")
        @Parcelize
        object Leftovers : CartAndList("leftovers")
        /**
         * Inside CartAndList the bare name List means this object, so code added in this class
         * that needs kotlin.collections.List has to write the qualified name.
         */
        @Parcelize
        object List : CartAndList("list")
        @Parcelize
        object OrderAheadCart : CartAndList("order ahead cart")
        @Parcelize
        object PickupCart : CartAndList("pickup cart")
        @Parcelize
        object ShipCart : CartAndList("ship cart")
    }

    sealed class Checkout(page: String) : AnalyticsPageName("checkout:$page") {
        /**
         * The same label appears under ModifyOrder; only the area prefix keeps them apart, so this
         * sends "checkout:item fallout delivery" and the other sends "modifyorder:item fallout
         * delivery".
         */
        @Parcelize
        object ItemFalloutDelivery : Checkout("item fallout delivery")
        @Parcelize
        object ItemFalloutPickup : Checkout("item fallout pickup")
        @Parcelize
        object ItemFalloutShip : Checkout("item fallout ship")
        @Parcelize
        object ReplacementItemSearch : Checkout("replacement item search")
        @Parcelize
        object ReplacementItemSuggestions : Checkout("replacement item suggestions")
        @Parcelize
        object ReviewDeliveryOrder : Checkout("review delivery order")
        @Parcelize
        object ReviewPickupOrder : Checkout("review pickup order")
        @Parcelize
        object ReviewShipOrder : Checkout("review ship order")
    }

    /**
     * Step labels have no space, so Step2 sends "createaccount:step2".
     */
    sealed class CreateAccount(page: String) : AnalyticsPageName("createaccount:$page") {
        @Parcelize
        object RedesignedFlowSuccess : CreateAccount("redesigned flow success")
        @Parcelize
        object Step2 : CreateAccount("step2")
        @Parcelize
        object Step4 : CreateAccount("step4")
    }

    /**
     * CategoryPages is the only page whose name is not fixed in code. Parcelize writes just
     * categoryName, so when the page is read back the constructor runs again and rebuilds value
     * from it. lowercase() does not depend on the device locale: CategoryPages("Baby Care") sends
     * "departments:baby care". Equality follows categoryName, so "Baby" and "BABY" are unequal
     * pages that send the same value.
     */
    sealed class Departments(page: String) : AnalyticsPageName("departments:$page") {
        /** The page of one category, named after it. */
        @Parcelize
        data class CategoryPages(val categoryName: String) : Departments(categoryName.lowercase())
    }

    sealed class Exchange(page: String) : AnalyticsPageName("exchange:$page") {
        @Parcelize
        object RefundDetails : Exchange("refund details")
        @Parcelize
        object SellerMessagingWithinRefundReview : Exchange("seller messaging within refund review")
    }

    sealed class FAQs(page: String) : AnalyticsPageName("faqs:$page") {
        @Parcelize
        object ClicklistDelivery : FAQs("clicklist delivery")
        @Parcelize
        object ClicklistPickup : FAQs("clicklist pickup")
        @Parcelize
        object ClicklistShip : FAQs("clicklist ship")
        @Parcelize
        object Coupons : FAQs("coupons")
        @Parcelize
        object FAQ : FAQs("faq")
        @Parcelize
        object General : FAQs("general")
        @Parcelize
        object Lists : FAQs("lists")
        @Parcelize
        object MyPrescriptions : FAQs("my prescriptions")
        @Parcelize
        object Registration : FAQs("registration")
        @Parcelize
        object Rewards : FAQs("rewards")
        @Parcelize
        object SaleItems : FAQs("sale items")
        /**
         * Within FAQs the bare name Search means this leaf, not the Search area declared further
         * down; from here that area has to be written as AnalyticsPageName.Search.
         */
        @Parcelize
        object Search : FAQs("search")
        @Parcelize
        object Stores : FAQs("stores")
        @Parcelize
        object TaltelinPay : FAQs("taltelin pay")
        @Parcelize
        object WeeklyAds : FAQs("weekly ads")
    }

    /**
     * Leaf names only mirror their labels; what is sent is the string passed up. Renaming a leaf
     * leaves reported data unchanged, while editing its string changes it.
     */
    sealed class HomePages(page: String) : AnalyticsPageName("homepages:$page") {
        @Parcelize
        object Home : HomePages("home")
        @Parcelize
        object InStore : HomePages("in store")
        @Parcelize
        object OrderAheadFreshHome : HomePages("order ahead fresh home")
        @Parcelize
        object ShipToHome : HomePages("ship to home")
        @Parcelize
        object TimeslotWidgetChangeTime : HomePages("timeslot widget change time")
        @Parcelize
        object TimeslotWidgetReserveTime : HomePages("timeslot widget reserve time")
        @Parcelize
        object Walgreens : HomePages("walgreens")
        @Parcelize
        object WelcomeScreen : HomePages("welcome screen")
    }

    sealed class Menubar(page: String) : AnalyticsPageName("menubar:$page") {
        @Parcelize
        object BottomNavigation : Menubar("bottom navigation")
        @Parcelize
        object BottomNavigationFresh : Menubar("bottom navigation fresh")
        @Parcelize
        object More : Menubar("more")
    }

    /**
     * Several labels here repeat ones in Checkout, such as the three item fallout pages. Only the
     * "modifyorder:" prefix separates them, so a check on the label part alone cannot tell the two
     * flows apart.
     */
    sealed class ModifyOrder(page: String) : AnalyticsPageName("modifyorder:$page") {
        @Parcelize
        object AddItemsToOrder : ModifyOrder("add items to order")
        @Parcelize
        object Complete : ModifyOrder("complete")
        @Parcelize
        object ConfirmChanges : ModifyOrder("confirm changes")
        @Parcelize
        object ItemFalloutDelivery : ModifyOrder("item fallout delivery")
        @Parcelize
        object ItemFalloutPickup : ModifyOrder("item fallout pickup")
        @Parcelize
        object ItemFalloutShip : ModifyOrder("item fallout ship")
        @Parcelize
        object Payment : ModifyOrder("payment")
        @Parcelize
        object Review : ModifyOrder("review")
    }

    /**
     * These leaves are singletons, so two references to the same page are always ==, and a when
     * can match each one by the object itself.
     */
    sealed class OrderHistory(page: String) : AnalyticsPageName("orderhistory:$page") {
        @Parcelize
        object CheckInPickup : OrderHistory("check in pickup")
        @Parcelize
        object CheckInPickupOnMyWay : OrderHistory("check in pickup on my way")
        @Parcelize
        object CheckInSuccess : OrderHistory("check in success")
        @Parcelize
        object OrderDetailsWithinPast : OrderHistory("order details within past")
        @Parcelize
        object OrderDetailsWithinPending : OrderHistory("order details within pending")
        @Parcelize
        object Receipt : OrderHistory("receipt")
        @Parcelize
        object RecentItems : OrderHistory("recent items")
        @Parcelize
        object RecentItemsFreshOrderAhead : OrderHistory("recent items fresh order ahead")
        @Parcelize
        object SingleViewPurchaseHistory : OrderHistory("single view purchase history")
        @Parcelize
        object UnavailableItemsAfterAddAllEvent : OrderHistory("unavailable items after add all event")
    }

    sealed class Products(page: String) : AnalyticsPageName("products:$page") {
        @Parcelize
        object AllFreshProductsFreshOrderAhead : Products("all fresh products fresh order ahead")
        @Parcelize
        object ItemDetails : Products("item details")
        @Parcelize
        object ListOfProductListPages : Products("list of product list pages")
        @Parcelize
        object ProductsFreshOrderAhead : Products("products fresh order ahead")
    }

    sealed class Reservation(page: String) : AnalyticsPageName("reservation:$page") {
        @Parcelize
        object ShoppingReservationDetails : Reservation("shopping reservation details")
    }

    sealed class Rx(page: String) : AnalyticsPageName("rx:$page") {
        @Parcelize
        object AddScript : Rx("add script")
        @Parcelize
        object AutoRefills : Rx("auto refills")
        @Parcelize
        object AutoRefillsEnroll : Rx("auto refills enroll")
        @Parcelize
        object AutoRefillsUnenrolled : Rx("auto refills unenrolled")
        /**
         * Confirmation also exists under Substitutions; the two send "rx:confirmation" and
         * "substitutions:confirmation".
         */
        @Parcelize
        object Confirmation : Rx("confirmation")
        @Parcelize
        object EasyFill : Rx("easy fill")
        @Parcelize
        object FillDetails : Rx("fill details")
        @Parcelize
        object GuestStatusTracker : Rx("guest status tracker")
        @Parcelize
        object MyPrescriptions : Rx("my prescriptions")
        @Parcelize
        object PrescriptionHistoryDetails : Rx("prescription history details")
        @Parcelize
        object RxDetails : Rx("rx details")
        @Parcelize
        object SecurityQuestions : Rx("security questions")
        /**
         * Inside Rx the bare name SignIn means this leaf, which sends "rx:sign in", not the
         * top-level SignIn area.
         */
        @Parcelize
        object SignIn : Rx("sign in")
        @Parcelize
        object Submit : Rx("submit")
    }

    sealed class ScanBagGo(page: String) : AnalyticsPageName("scanbaggo:$page") {
        @Parcelize
        object CheckoutOptions : ScanBagGo("checkout options")
        @Parcelize
        object InfoScreen : ScanBagGo("info screen")
        @Parcelize
        object OrderAheadFresh : ScanBagGo("order ahead fresh")
        @Parcelize
        object OrderConfirmation : ScanBagGo("order confirmation")
        @Parcelize
        object ScalePairing : ScanBagGo("scale pairing")
        @Parcelize
        object SubmitOrder : ScanBagGo("submit order")
        @Parcelize
        object TransferSuccess : ScanBagGo("transfer success")
        @Parcelize
        object Tutorial : ScanBagGo("tutorial")
        @Parcelize
        object WeighItems : ScanBagGo("weigh items")
    }

    sealed class Search(page: String) : AnalyticsPageName("search:$page") {
        @Parcelize
        object ProductSearchResults : Search("product search results")
        @Parcelize
        object RegularsSearch : Search("regulars search")
        @Parcelize
        object Scanner : Search("scanner")
        @Parcelize
        object SearchFilter : Search("search filter")
        @Parcelize
        object SearchOrderAheadFresh : Search("search order ahead fresh")
        @Parcelize
        object SubstituteProductSearch : Search("substitute product search")
    }

    sealed class Settings(page: String) : AnalyticsPageName("settings:$page") {
        @Parcelize
        object About : Settings("about")
    }

    sealed class SignIn(page: String) : AnalyticsPageName("signin:$page") {
        @Parcelize
        object ForgotPassword : SignIn("forgot password")
    }

    sealed class StoreLocator(page: String) : AnalyticsPageName("storelocator:$page") {
        @Parcelize
        object ClicklistStoreLocator : StoreLocator("clicklist store locator")
        @Parcelize
        object FuelTab : StoreLocator("fuel tab")
        @Parcelize
        object StoreDetails : StoreLocator("store details")
        @Parcelize
        object StoreDetailsOrderAheadFresh : StoreLocator("store details order ahead fresh")
        @Parcelize
        object StoreLocatorOrderAheadFresh : StoreLocator("store locator order ahead fresh")
        @Parcelize
        object StoresTab : StoreLocator("stores tab")
    }

    sealed class Substitutions(page: String) : AnalyticsPageName("substitutions:$page") {
        @Parcelize
        object Confirmation : Substitutions("confirmation")
    }

    sealed class TaltelinPay(page: String) : AnalyticsPageName("taltelinpay:$page") {
        @Parcelize
        object Overview : TaltelinPay("overview")
        @Parcelize
        object Pin : TaltelinPay("pin")
        /**
         * QR sends the label "qr" in lower case, like every fixed label in this file.
         */
        @Parcelize
        object QR : TaltelinPay("qr")
        /**
         * Within its enclosing area the bare name SignIn means this leaf, not the top-level SignIn
         * area; its value ends in ":sign in", unlike SignIn.ForgotPassword's "signin:forgot
         * password".
         */
        @Parcelize
        object SignIn : TaltelinPay("sign in")
    }

}
