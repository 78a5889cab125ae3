package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.KeyValueItem

/**
 * Pages of the app, grouped by area; [value] is "area:page".
 */
sealed class AnalyticsPageName(override val value: String) : KeyValueItem {
    override val key: String get() = "pageName"

    sealed class Account(page: String) : AnalyticsPageName("account:$page") {
        object GoogleSignIn : Account("google sign in")
    }

    sealed class BestCustomerConnect(page: String) : AnalyticsPageName("bestcustomerconnect:$page") {
        object History : BestCustomerConnect("history")
        object HowItWorks : BestCustomerConnect("how it works")
        object ScanCode : BestCustomerConnect("scan code")
    }

    sealed class CartAndList(page: String) : AnalyticsPageName("cartandlist:$page") {
        object Cart : CartAndList("cart")
        object DeliveryCart : CartAndList("delivery cart")
        object Leftovers : CartAndList("leftovers")
        object List : CartAndList("list")
        object OrderAheadCart : CartAndList("order ahead cart")
        object PickupCart : CartAndList("pickup cart")
        object ShipCart : CartAndList("ship cart")
    }

    sealed class Checkout(page: String) : AnalyticsPageName("checkout:$page") {
        object ItemFalloutDelivery : Checkout("item fallout delivery")
        object ItemFalloutPickup : Checkout("item fallout pickup")
        object ItemFalloutShip : Checkout("item fallout ship")
        object ReplacementItemSearch : Checkout("replacement item search")
        object ReplacementItemSuggestions : Checkout("replacement item suggestions")
        object ReviewDeliveryOrder : Checkout("review delivery order")
        object ReviewPickupOrder : Checkout("review pickup order")
        object ReviewShipOrder : Checkout("review ship order")
    }

    sealed class CreateAccount(page: String) : AnalyticsPageName("createaccount:$page") {
        object RedesignedFlowSuccess : CreateAccount("redesigned flow success")
        object Step2 : CreateAccount("step2")
        object Step4 : CreateAccount("step4")
    }

    sealed class Departments(page: String) : AnalyticsPageName("departments:$page") {
        /** The page of one category, named after it. */
        data class CategoryPages(val categoryName: String) : Departments(categoryName.lowercase())
    }

    sealed class Exchange(page: String) : AnalyticsPageName("exchange:$page") {
        object RefundDetails : Exchange("refund details")
        object SellerMessagingWithinRefundReview : Exchange("seller messaging within refund review")
    }

    sealed class FAQs(page: String) : AnalyticsPageName("faqs:$page") {
        object ClicklistDelivery : FAQs("clicklist delivery")
        object ClicklistPickup : FAQs("clicklist pickup")
        object ClicklistShip : FAQs("clicklist ship")
        object Coupons : FAQs("coupons")
        object FAQ : FAQs("faq")
        object General : FAQs("general")
        object Lists : FAQs("lists")
        object MyPrescriptions : FAQs("my prescriptions")
        object Registration : FAQs("registration")
        object Rewards : FAQs("rewards")
        object SaleItems : FAQs("sale items")
        object Search : FAQs("search")
        object Stores : FAQs("stores")
        object TaltelinPay : FAQs("taltelin pay")
        object WeeklyAds : FAQs("weekly ads")
    }

    sealed class HomePages(page: String) : AnalyticsPageName("homepages:$page") {
        object Home : HomePages("home")
        object InStore : HomePages("in store")
        object OrderAheadFreshHome : HomePages("order ahead fresh home")
        object ShipToHome : HomePages("ship to home")
        object TimeslotWidgetChangeTime : HomePages("timeslot widget change time")
        object TimeslotWidgetReserveTime : HomePages("timeslot widget reserve time")
        object Walgreens : HomePages("walgreens")
        object WelcomeScreen : HomePages("welcome screen")
    }

    sealed class Menubar(page: String) : AnalyticsPageName("menubar:$page") {
        object BottomNavigation : Menubar("bottom navigation")
        object BottomNavigationFresh : Menubar("bottom navigation fresh")
        object More : Menubar("more")
    }

    sealed class ModifyOrder(page: String) : AnalyticsPageName("modifyorder:$page") {
        object AddItemsToOrder : ModifyOrder("add items to order")
        object Complete : ModifyOrder("complete")
        object ConfirmChanges : ModifyOrder("confirm changes")
        object ItemFalloutDelivery : ModifyOrder("item fallout delivery")
        object ItemFalloutPickup : ModifyOrder("item fallout pickup")
        object ItemFalloutShip : ModifyOrder("item fallout ship")
        object Payment : ModifyOrder("payment")
        object Review : ModifyOrder("review")
    }

    sealed class OrderHistory(page: String) : AnalyticsPageName("orderhistory:$page") {
        object CheckInPickup : OrderHistory("check in pickup")
        object CheckInPickupOnMyWay : OrderHistory("check in pickup on my way")
        object CheckInSuccess : OrderHistory("check in success")
        object OrderDetailsWithinPast : OrderHistory("order details within past")
        object OrderDetailsWithinPending : OrderHistory("order details within pending")
        object Receipt : OrderHistory("receipt")
        object RecentItems : OrderHistory("recent items")
        object RecentItemsFreshOrderAhead : OrderHistory("recent items fresh order ahead")
        object SingleViewPurchaseHistory : OrderHistory("single view purchase history")
        object UnavailableItemsAfterAddAllEvent : OrderHistory("unavailable items after add all event")
    }

    sealed class Products(page: String) : AnalyticsPageName("products:$page") {
        object AllFreshProductsFreshOrderAhead : Products("all fresh products fresh order ahead")
        object ItemDetails : Products("item details")
        object ListOfProductListPages : Products("list of product list pages")
        object ProductsFreshOrderAhead : Products("products fresh order ahead")
    }

    sealed class Reservation(page: String) : AnalyticsPageName("reservation:$page") {
        object ShoppingReservationDetails : Reservation("shopping reservation details")
    }

    sealed class Rx(page: String) : AnalyticsPageName("rx:$page") {
        object AddScript : Rx("add script")
        object AutoRefills : Rx("auto refills")
        object AutoRefillsEnroll : Rx("auto refills enroll")
        object AutoRefillsUnenrolled : Rx("auto refills unenrolled")
        object Confirmation : Rx("confirmation")
        object EasyFill : Rx("easy fill")
        object FillDetails : Rx("fill details")
        object GuestStatusTracker : Rx("guest status tracker")
        object MyPrescriptions : Rx("my prescriptions")
        object PrescriptionHistoryDetails : Rx("prescription history details")
        object RxDetails : Rx("rx details")
        object SecurityQuestions : Rx("security questions")
        object SignIn : Rx("sign in")
        object Submit : Rx("submit")
    }

    sealed class ScanBagGo(page: String) : AnalyticsPageName("scanbaggo:$page") {
        object CheckoutOptions : ScanBagGo("checkout options")
        object InfoScreen : ScanBagGo("info screen")
        object OrderAheadFresh : ScanBagGo("order ahead fresh")
        object OrderConfirmation : ScanBagGo("order confirmation")
        object ScalePairing : ScanBagGo("scale pairing")
        object SubmitOrder : ScanBagGo("submit order")
        object TransferSuccess : ScanBagGo("transfer success")
        object Tutorial : ScanBagGo("tutorial")
        object WeighItems : ScanBagGo("weigh items")
    }

    sealed class Search(page: String) : AnalyticsPageName("search:$page") {
        object ProductSearchResults : Search("product search results")
        object RegularsSearch : Search("regulars search")
        object Scanner : Search("scanner")
        object SearchFilter : Search("search filter")
        object SearchOrderAheadFresh : Search("search order ahead fresh")
        object SubstituteProductSearch : Search("substitute product search")
    }

    sealed class Settings(page: String) : AnalyticsPageName("settings:$page") {
        object About : Settings("about")
    }

    sealed class SignIn(page: String) : AnalyticsPageName("signin:$page") {
        object ForgotPassword : SignIn("forgot password")
    }

    sealed class StoreLocator(page: String) : AnalyticsPageName("storelocator:$page") {
        object ClicklistStoreLocator : StoreLocator("clicklist store locator")
        object FuelTab : StoreLocator("fuel tab")
        object StoreDetails : StoreLocator("store details")
        object StoreDetailsOrderAheadFresh : StoreLocator("store details order ahead fresh")
        object StoreLocatorOrderAheadFresh : StoreLocator("store locator order ahead fresh")
        object StoresTab : StoreLocator("stores tab")
    }

    sealed class Substitutions(page: String) : AnalyticsPageName("substitutions:$page") {
        object Confirmation : Substitutions("confirmation")
    }

    sealed class TaltelinPay(page: String) : AnalyticsPageName("taltelinpay:$page") {
        object Overview : TaltelinPay("overview")
        object Pin : TaltelinPay("pin")
        object QR : TaltelinPay("qr")
        object SignIn : TaltelinPay("sign in")
    }

}
