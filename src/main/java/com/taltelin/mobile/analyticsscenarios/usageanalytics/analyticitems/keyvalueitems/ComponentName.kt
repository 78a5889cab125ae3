/*
 * Names the part of a screen an analytics interaction took place in, as a key-value item that
 * always goes out under the componentName key. Fixed parts are singleton objects, each with a
 * lower-case value whose words are split by spaces; parts known only at run time use Custom.
 * Callers pass an entry where a scenario takes a KeyValueItem, and the pair is read through the
 * key and value that interface declares. A Custom holding the same text as a fixed entry sends the
 * same pair yet does not equal it, because a data class and an object compare differently.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

/**
 * Components (parts of a screen) an interaction happens in.
 */
sealed class ComponentName(override val value: String) : KeyValueItem {
    /**
     * A getter with no backing field, so each entry, Custom included, stores only its value and
     * every one reports this same key.
     */
    override val key: String get() = "componentName"

    /**
     * Entries from here through WelcomeScreen run mostly in alphabetical order of their names; a
     * new one fits best in its place, with a lower-case value and spaces between words like its
     * neighbours.
     */
    object AddItemsToOrder : ComponentName("add items to order")

    object AllDepartmentSearch : ComponentName("all department search")

    object AppLaunch : ComponentName("app launch")

    object AppShortcutLauncher : ComponentName("app shortcut launcher")

    object AutoRefill : ComponentName("auto refill")

    /**
     * One of several coupon components, with BrowseCoupons, CouponCarousel, Coupons,
     * DigitalCoupons, HomeCoupons and MyCoupons; each sends a value of its own, so a report of all
     * coupon screens must gather them.
     */
    object AvailableCoupons : ComponentName("available coupons")

    object BottomNavigation : ComponentName("bottom navigation")

    object BrowseCoupons : ComponentName("browse coupons")

    object BrowseProducts : ComponentName("browse products")

    /**
     * Cart sends a value apart from PickupCart, DeliveryCart, ShipCart and OrderAheadCart, so an
     * event sent with it is counted under none of them.
     */
    object Cart : ComponentName("cart")

    object CartSummary : ComponentName("cart summary")

    object Cashback : ComponentName("cashback")

    object CashbackCarousel : ComponentName("cashback carousel")

    object CashbackDetails : ComponentName("cashback details")

    object Categories : ComponentName("categories")

    object CheckoutOptions : ComponentName("checkout options")

    /**
     * The digit joins its word with no space, giving checkout step2, so a filter on a spaced form
     * misses it; CheckoutStep3OrderAheadFresh does the same.
     */
    object CheckoutStep2 : ComponentName("checkout step2")

    object CheckoutStep3OrderAheadFresh : ComponentName("checkout step3 order ahead fresh")

    object ClicklistStoreLocator : ComponentName("clicklist store locator")

    object CommunityRewards : ComponentName("community rewards")

    object CouponCarousel : ComponentName("coupon carousel")

    object CouponDetails : ComponentName("coupon details")

    object CouponPromoModal : ComponentName("coupon promo modal")

    object Coupons : ComponentName("coupons")

    /**
     * Acronyms go out in lower case, here and in FAQ and MyRX, so the value never matches an
     * upper-case spelling.
     */
    object CouponsFAQ : ComponentName("coupons faq")

    object CreateAccount : ComponentName("create account")

    object DeliveryCart : ComponentName("delivery cart")

    object DigitalCoupons : ComponentName("digital coupons")

    /**
     * Easyfill is sent as one word, as is Menubar, while most names send each capitalised part as
     * a separate word.
     */
    object Easyfill : ComponentName("easyfill")

    object EducationModal : ComponentName("education modal")

    object ExitStoreModal : ComponentName("exit store modal")

    object FAQ : ComponentName("faq")

    object FlashSales : ComponentName("flash sales")

    object ForgettingSomething : ComponentName("forgetting something")

    object ForgotPassword : ComponentName("forgot password")

    /**
     * Its value splits on boarding into two words, while Onboarding and OnboardingStoreMode send
     * onboarding as one, so a prefix match on onboarding misses this entry.
     */
    object FreshFloridaOnBoarding : ComponentName("fresh florida on boarding")

    object GiftCardBalance : ComponentName("gift card balance")

    object GoogleSignIn : ComponentName("google sign in")

    object GrabAndGo : ComponentName("grab and go")

    object GuestStatusTracker : ComponentName("guest status tracker")

    object Home : ComponentName("home")

    object HomeCoupons : ComponentName("home coupons")

    object HomeDash : ComponentName("home dash")

    object HowItWorks : ComponentName("how it works")

    object InternalSearch : ComponentName("internal search")

    object Leftovers : ComponentName("leftovers")

    object ListDetails : ComponentName("list details")

    object ListSearch : ComponentName("list search")

    object LocationServicesModal : ComponentName("location services modal")

    object ModalityAwarenessModal : ComponentName("modality awareness modal")

    object ModalityChooseHowModal : ComponentName("modality choose how modal")

    object ModalityWindow : ComponentName("modality window")

    object ModifyConfirmation : ComponentName("modify confirmation")

    /**
     * ModifyOrder, ModifyOrderDelivery and ModifyOrderPickup are three distinct values, so totals
     * across all modify-order screens need all three.
     */
    object ModifyOrder : ComponentName("modify order")

    object ModifyOrderDelivery : ComponentName("modify order delivery")

    object ModifyOrderPickup : ComponentName("modify order pickup")

    object MyAccount : ComponentName("my account")

    object MyCoupons : ComponentName("my coupons")

    object MyPrescriptions : ComponentName("my prescriptions")

    object MyPurchases : ComponentName("my purchases")

    object MyRX : ComponentName("my rx")

    object MyRecipes : ComponentName("my recipes")

    object Onboarding : ComponentName("onboarding")

    object OnboardingStoreMode : ComponentName("onboarding store mode")

    object OrderAheadAllFreshDeals : ComponentName("order ahead all fresh deals")

    object OrderAheadCart : ComponentName("order ahead cart")

    object OrderAheadFreshStoreLocator : ComponentName("order ahead fresh store locator")

    object OrderAheadMealsAndMore : ComponentName("order ahead meals and more")

    object OrderAheadRecentOrders : ComponentName("order ahead recent orders")

    object OrderComplete : ComponentName("order complete")

    object OrderCreationFailure : ComponentName("order creation failure")

    object OrderDetails : ComponentName("order details")

    object OutOfStockProduct : ComponentName("out of stock product")

    object Payment : ComponentName("payment")

    object PendingOrderWidget : ComponentName("pending order widget")

    object PharmacyWidget : ComponentName("pharmacy widget")

    object PickupCart : ComponentName("pickup cart")

    object PickupCheckIn : ComponentName("pickup check in")

    object PredictiveSearch : ComponentName("predictive search")

    object PrivacyDisclosure : ComponentName("privacy disclosure")

    /**
     * ProductCarousel, RecommendedItemCarousel and SimilarItemCarousel are separate values; an
     * interaction is filed under whichever one the caller passes.
     */
    object ProductCarousel : ComponentName("product carousel")

    object ProductDetails : ComponentName("product details")

    object ProductDetailsOrderAheadFresh : ComponentName("product details order ahead fresh")

    object QuickLinks : ComponentName("quick links")

    object RecentItems : ComponentName("recent items")

    object RecipeDetails : ComponentName("recipe details")

    object RecommendedItemCarousel : ComponentName("recommended item carousel")

    object Regulars : ComponentName("regulars")

    object RegularsSuggestions : ComponentName("regulars suggestions")

    object ReplacementItemSearch : ComponentName("replacement item search")

    object ReplacementItemsSuggestions : ComponentName("replacement items suggestions")

    /**
     * ReplacementSearch, ReplacementItemSearch and ReplacementItemsSuggestions differ by a word or
     * a plural yet are separate values, so passing a neighbour files the event elsewhere.
     */
    object ReplacementSearch : ComponentName("replacement search")

    object Reservation : ComponentName("reservation")

    object ReservationAlert : ComponentName("reservation alert")

    object ReservationsModal : ComponentName("reservations modal")

    object Rewards : ComponentName("rewards")

    object SaleItems : ComponentName("sale items")

    object ScanBagGo : ComponentName("scan bag go")

    object ScanBagGoCheckout : ComponentName("scan bag go checkout")

    object ScanBagGoInfo : ComponentName("scan bag go info")

    object ScanCode : ComponentName("scan code")

    object ScanItem : ComponentName("scan item")

    object ScannedItems : ComponentName("scanned items")

    object SecurityQuestions : ComponentName("security questions")

    object SellerMessaging : ComponentName("seller messaging")

    object Settings : ComponentName("settings")

    object ShipCart : ComponentName("ship cart")

    object ShipToHome : ComponentName("ship to home")

    /**
     * ShortcutLauncher and AppShortcutLauncher are distinct values although they differ only by
     * the app prefix.
     */
    object ShortcutLauncher : ComponentName("shortcut launcher")

    object SignIn : ComponentName("sign in")

    object SimilarItemCarousel : ComponentName("similar item carousel")

    object StarbucksProductDetails : ComponentName("starbucks product details")

    object StartMyCart : ComponentName("start my cart")

    object StartMyList : ComponentName("start my list")

    object StayInformed : ComponentName("stay informed")

    object StoreDetails : ComponentName("store details")

    object Stores : ComponentName("stores")

    object Substitutions : ComponentName("substitutions")

    object SuggestedForYou : ComponentName("suggested for you")

    object SuggestedRecipes : ComponentName("suggested recipes")

    /**
     * TaltelinPay and TaltelinPaySurvey are separate values, so the survey's events are not
     * counted under the pay component.
     */
    object TaltelinPay : ComponentName("taltelin pay")

    object TaltelinPaySurvey : ComponentName("taltelin pay survey")

    object TopSellers : ComponentName("top sellers")

    object TransferSuccess : ComponentName("transfer success")

    object Tutorial : ComponentName("tutorial")

    object UnavailableItems : ComponentName("unavailable items")

    object VerifyPhoneModal : ComponentName("verify phone modal")

    object WalgreensSplash : ComponentName("walgreens splash")

    object WeeklyAd : ComponentName("weekly ad")

    object WeeklyAdDetails : ComponentName("weekly ad details")

    object WeeklyItems : ComponentName("weekly items")

    object WelcomeScreen : ComponentName("welcome screen")

    /**
     * A second run starts here, alphabetical within itself, so a name may be in either run; none
     * of its values repeats one from the first run.
     */
    object Espot : ComponentName("espot")

    object ExchangeDetails : ComponentName("exchange details")

    object Fuel : ComponentName("fuel")

    object InitialModality : ComponentName("initial modality")

    object InternalSearchOrderAheadFresh : ComponentName("internal search order ahead fresh")

    object ItemFallout : ComponentName("item fallout")

    object Menubar : ComponentName("menubar")

    object OrderAheadFreshStoreDetails : ComponentName("order ahead fresh store details")

    object OrderError : ComponentName("order error")

    object PayAtCheckout : ComponentName("pay at checkout")

    object PayWithPhone : ComponentName("pay with phone")

    object StorelinksLastShopped : ComponentName("storelinks last shopped")

    object StorelinksPreviouslySelected : ComponentName("storelinks previously selected")

    object TransferCheckout : ComponentName("transfer checkout")

    object WayfinderSearch : ComponentName("wayfinder search")

    object WeighItems : ComponentName("weigh items")

    /**
     * The last two entries follow neither run's order; names not listed go through Custom below
     * them.
     */
    object PickupLocation : ComponentName("pickup location")

    object PrescriptionInformation : ComponentName("prescription information")

    /** A component named at run time, such as a grid. */
    data class Custom(override val value: String) : ComponentName(value)
}
