/*
 * Gathers, in one object, the string keys that code elsewhere can use to read bootstrap toggles
 * and settings, so callers name a constant instead of repeating a literal. Each entry is a const
 * val, so the compiler copies its string into every use site, and editing a value only affects
 * code recompiled against it. The stored strings, not the constant names, are what any lookup
 * matches. The two often differ in wording and letter case.
 */
package com.taltelin.mobile

/** List of all bootstrap feature toggle keys */
object BootstrapKeys {

    /**
     * The value carries an Android and V2 suffix that the constant name leaves out, so a text
     * search for the name's words will not reach the value.
     */
    const val ABACUS_HTTP_HEADER_KEY = "AbacusHttpHeader_Android_V2"
    const val AISLE_LOCATIONS_FEATURE_ID_KEY = "AisleLocations"
    const val AB_TEST_PUSH_ENROLLMENT_KEY = "AbTestPushEnrollment"
    const val AB_TEST_PROFILE_COMPLETION_ONBOARDING_KEY = "AbTestProfileCompletionOnboarding"
    const val APP_FEEDBACK_KEY = "AppFeedback"
    const val BANNER_CREDIT_CARD_LINK_V2_KEY = "bannerCreditCardLinkV2"
    const val BANNER_DEBIT_CARD_LINK_V2_KEY = "bannerDebitCardLinkV2"
    const val BANNER_GIFT_CARD_LINK_V2_KEY = "bannerGiftCardV2"
    const val CCPA_KEY = "CCPA"
    const val BEST_CUSTOMER_CONNECT_KEY = "BestCustomerConnect"
    const val CHECKOUT_ALERT_KEY = "checkoutAlertV2"
    const val CHECKOUT_EBT_V2_KEY = "CheckoutEBTV2"
    const val COUPON_ESPOTS_KEY = "couponEspots"
    const val COUPON_MONETIZATION_KEY = "couponMonetization"
    const val COVID_19_FAQ_KEY = "Covid19FAQ"
    /**
     * The key string is Scoreboard, which shares no words with the constant name, so find usages
     * through the constant rather than by searching the string.
     */
    const val DASHBOARD_FEATURE_ID_KEY = "Scoreboard"
    const val DEFAULT_MODALITY_STORE_KEY = "defaultStoreByBanner"
    const val DEPARTMENT_FILTERS_AB_TEST_KEY = "DepartmentFiltersABTest"
    const val DUMP_LOG_KEY = "SupportLogs"
    const val EMAIL_CAPTURE_MODAL_KEY = "EmailCaptureModal"
    /**
     * This and PREDICTIVE_SEARCH_TIME_DELAY_KEY hold different strings, so they name two separate
     * entries even though both read as a predictive search delay.
     */
    const val EMPATHY_PREDICTIVE_SEARCH_TIME_DELAY_KEY = "EmpathyPredictiveSearchTimeDelay"
    const val FIREBASE_ANALYTICS_KEY = "FirebaseAnalytics"
    const val FORGETTING_SOMETHING_KEY = "cartDidYouForget"
    const val FINGERPRINT_SIGN_IN_KEY = "FingerprintSignIn"
    const val GIFT_CARD_ACTIVATION_LINK_KEY = "GitCardActivationLink"
    const val GOOGLE_SIGN_IN_V2_KEY = "GoogleSignInForAndroid"
    const val GOOGLE_VOICE_LINK_KEY = "googleVoiceLink"
    const val HOME_ALERT_MESSAGE_V2_KEY = "alertMessageHomeV2"
    const val HERO_TEXT_BOX_KEY = "promoHeroV2"
    /**
     * Only the value spells out the milliseconds unit, so the unit is visible in the key string
     * rather than the constant name.
     */
    const val INAUTH_TIMEOUT_MILLIS_TALTELIN_PAY_KEY = "InAuthTimeoutMillisTaltelinPay"
    /**
     * Unlike most members this name has no KEY suffix, yet it holds a plain key string like the
     * others, and the trailing 2 is part of that string.
     */
    const val INSTORE_POLYGON_GEOFENCE_ENTRANCE = "InStoreModeEntryWithPolygonalGeofence2"
    const val IN_STORE_RESERVATIONS_KEY = "InStoreReservations"
    const val ITEM_FALLOUT_ALERT_MSG_KEY = "ItemFalloutAlertMsg"
    const val LEGACY_FIREBASE_PROJECT_KEY = "LegacyFirebaseProject"
    const val RETURNS_REDESIGN_KEY = "ReturnsRedesign"
    const val MODALITY_PRICES_KEY = "modalityPrices"
    const val MODIFICATION_FALLOUT_KEY = "ModificationFallout"
    const val MONEY_SERVICES_V2_KEY = "MoneyServiceV2"
    const val NUDGE_UPDATE_KEY = "NudgeUpdate"
    const val OPT_UP_MENU_LINK_KEY = "OptUpMenuLink"
    const val ORDER_COMPLETE_WARNING_KEY = "OrderCompleteWarning"
    const val PAST_ORDER_REFUND_KEY = "PastOrderRefund"
    const val PHARMACY_RX_TRACKER_LINK = "PharmacyRxTrackerLink"
    const val PHARMACY_RX_TRACKER_V2_KEY = "PharmacyRxTrackerV2"
    const val PICKUP_TIME_SLOT_RESERVATION_KEY = "ReservePickupTimeslot"
    /**
     * The value names the milliseconds unit that the constant name omits.
     */
    const val PREDICTIVE_SEARCH_TIME_DELAY_KEY = "PredictiveSearchDelayMilliseconds"
    const val PRODUCT_AVAILABILITY_MESSAGE_KEY = "ProductAvailabilityMessage"
    const val PRODUCT_STOCK_AVAILABILITY_KEY = "ProductStockAvailability"
    const val WEEKLYAD_UPC_ID_KEY = "WeeklyAdToUPC"
    /**
     * The value is the short form TLC exactly as written, so matching depends on those three
     * capital letters.
     */
    const val LITTLE_CLINIC_FEATURE_ID_KEY = "TLC"
    const val MODIFY_SALES_ITEM_KEY = "ModifyOrderSalesItem"
    const val LATEST_PROD_APP_VERSION_KEY = "LatestProdAppVersion"
    const val SCAN_BAG_GO_AUDIT_KEY = "ScanBagGoCheckoutAudit"
    const val SBG_ON_BOARDING_VIDEO_URL_KEY = "ScanBagGoOnBoardingVideoUrl2"
    /**
     * The value is all lowercase, unlike the neighbouring scan keys, and that casing is part of
     * the string.
     */
    const val SCAN_BAG_GO_FEATURE_ID_KEY = "sbglink"
    const val SCAN_BAG_GO_MOBILE_PAY_KEY = "ScanBagGoPayByPhone"
    const val SCAN_BAG_GO_PRIMARY_NAV_KEY = "ScanBagGoAvailableOnPrimaryTabs"
    /**
     * The value itself says nothing of scanning, so only the constant name ties this key to that
     * group.
     */
    const val SCANBAGGO_SINGLESIGNON_KEY = "singleSignOnEnabled"
    const val SCAN_BAG_GO_VALIDATE_QTY_SCAN_KEY = "ScanBagGoValidateQtyOnScan"
    const val SEARCH_PRODUCT_ADAPTER_LOADING_REFACTOR_KEY = "SearchProductAdapterLoadingRefactor"
    const val SEARCH_SORT_AND_FILTER_REVAMP_KEY = "SearchSortAndFilterRevamp"
    const val SNAP_EBT_ELIGIBLE_KEY = "SnapEBTonPDPVariant"
    /**
     * Direct, and Pickup below it, are bare one-word values, which makes them easy to mix up with
     * unrelated strings when searching the code.
     */
    const val DIRECT_KEY = "Direct"
    const val PICKUP_KEY = "Pickup"
    const val SELLER_INFO_KEY = "showSellerInfo"
    const val USAGE_ANALYTICS_KEY = "usageAnalytics"
    const val COUPONS_BROWSE_KEY = "couponsBrowse"
    /**
     * The constant says DELIVERY while the stored key is HomeDelivery.
     */
    const val DELIVERY_KEY = "HomeDelivery"
    const val IN_STORE_HOME_ESPOT_KEY = "inStoreHomeTopEspot"
    const val INSTORE_ALERT_MESSAGE_KEY = "InStoreAlertMessage"
    const val COUPONS_DAILY_CACHE_REFRESH_KEY = "SavingsDailyCacheRefresh"
    const val COUPONS_FILTER_EXPIRED_KEY = "SavingsFilterExpiredCoupons"
    const val COUPONS_ON_IN_STORE_LIST_KEY = "couponsOnInStoreList"
    const val COUPONS_CASH_BACK_KEY = "CouponsCashBackV2"
    const val SAVINGS_REDEEMED_COUPONS_V2_KEY = "SavingsRedeemedCouponsV2"
    const val SAVINGS_CASH_OUT_KEY = "SavingsCashOut"
    const val SAVINGS_CENTER_KEY = "savingsCenter"
    const val SAVINGS_CENTER_EDUCATION_KEY = "SavingsCenterEducation"
    const val SHOPPING_LIST_A_LAYER_KEY = "ShoppingListALayer"
    const val SHOPPING_LIST_GCP_MIGRATION_KEY = "ShoppingListGcpMigration"
    const val SHOP_AT_WALGREENS_V2_KEY = "ShopAtWalgreensV2"
    const val SHIP_TO_HOME_CURATED_LIST_KEY = "shipToHomeCuratedList"
    const val PHARMACY_FEATURE_ID_KEY = "Pharmacy"
    const val PHARMACY_VACCINE_APPOINTMENTS_KEY = "PharmacyVaccineAppointments"
    const val WIRELESS_AIRTIME_FEATURE_ID_KEY = "WirelessAirtime"
    const val YELLOW_TAG_FEATURE_ID_KEY = "YellowTag"
    const val PUSH_NOTIFICATIONS_FEATURE_ID_KEY = "PushNotifications"
    const val PUSH_NOTIFICATION_ENROLL_HOME_CARD_KEY = "PushNotificationEnrollHomeCard"
    const val RECEIPT_SURVEY_FEATURE_ID_KEY = "ReceiptSurvey"
    const val PSC_COUPONS_FEATURE_ID_KEY = "PSC_Coupons"
    const val DELI_BAKERY_FEATURE_ID_KEY = "DeliBakery"
    const val TALTELIN_PAY_KEY = "TaltelinPay"
    const val TALTELIN_PAY_MESSAGE_KEY = "TaltelinPayMessage"
    const val TALTELIN_PAY_SHOW_VOICE_DIALOG_KEY = "TaltelinPayShowVoiceDialog"
    const val STORE_KIOSK_TRACK_NEW_ACCOUNT_CREATION_KEY = " StoreKioskTrackNewAccountCreation"
    const val SUBSTITUTIONS_KEY = "SubstitutionsAllBanners"
    const val TIME_SLOT_MESSAGE_KEY = "timeSlotMessage"
    const val CONTACTLESS_DELIVERY_KEY = "ContactlessDelivery"
    const val FREE_PICKUP_KEY = "FreePickup"
    const val NURO_DELIVERY_KEY = "NuroDelivery"
    const val PDP_RATINGS_REVIEWS_KEY = "PDPRatingsAndReviews"
    const val CHECKOUT_UNSUPPORTED_EBT_STORE_TYPES_KEY = "UnsupportedEBTStoreTypes"
    const val FLORAL_KEY = "FloralLinkEnabled"
    const val CUSTOMER_SERVICE_SUCCESS_MSG_KEY = "CustomerServiceSuccessMessage"
    const val SERVER_ANALYTICS_KEY = "ServerAnalytics"
    /**
     * The name breaks the upper-case style of its neighbours, but it is still a const String, and
     * its value has no underscores.
     */
    const val ABTest_Regulars_Home_Screen_KEY = "ABTestRegularsHomeScreen"
}
