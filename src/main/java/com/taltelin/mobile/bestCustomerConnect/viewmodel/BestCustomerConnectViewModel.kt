/*
 * Drives the scan screens: it loads the customer's scan history, records each new scan, checks
 * scanned text against the dynamic link host, and reports analytics. Network work runs in
 * viewModelScope coroutines. These call the repository with the profile id from
 * CustomerProfileRepository and publish results through LiveData with postValue, so callers
 * observe results rather than receive them. A scan enters through checkScanAuthentication, which
 * gates both the repository write and the success or error analytics on isAuthenticated. Each
 * remaining send method builds one scenario object and hands it to AnalyticsManager.
 */
package com.taltelin.mobile.bestCustomerConnect.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BaseCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponSection
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.DeliveryEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Modalities
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PickupEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ShipEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ViewProductProductWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ScanItemComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ScanItemScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewRecipeScenario
import com.taltelin.mobile.banner.DynamicLinkUrlHelper
import com.taltelin.mobile.bestCustomerConnect.model.ContentType
import com.taltelin.mobile.bestCustomerConnect.model.ScanItem
import com.taltelin.mobile.bestCustomerConnect.model.ScanStatus
import com.taltelin.mobile.bestCustomerConnect.repository.BestCustomerConnectRepo
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.util.time.DateTimeUtil
import java.net.URI
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.apache.commons.validator.routines.UrlValidator

/**
 * ViewModel for BCC Views
 */
class BestCustomerConnectViewModel @Inject constructor(
    private var bestCustomerConnectRepo: BestCustomerConnectRepo,
    private val analyticsManager: AnalyticsManager,
    private var customerRepository: CustomerProfileRepository,
    private val dynamicLinkUrlHelper: DynamicLinkUrlHelper
) : ViewModel() {

    /**
     * Holds the full history as the repository returned it. It is replaced only when a fetch
     * returns a non-empty list, so an empty or failed fetch leaves the previous list visible.
     */
    private val _scanHistoryList = MutableLiveData<List<ScanItem>>()
    val scanHistoryList: LiveData<List<ScanItem>> = _scanHistoryList

    /**
     * Written from two places: the first element of a fetched history, and the item the repository
     * returns after postLastScan. Whichever coroutine posts last wins.
     */
    private val _lastScanItem = MutableLiveData<ScanItem>()
    val lastScanItem: LiveData<ScanItem> = _lastScanItem

    /**
     * The public property is the same MutableLiveData instance as the private backing field, so
     * outside code can also post into it. This class posts Successful with the scanned url, or
     * Error, only from checkScanAuthentication.
     */
    private val _scanStatus = MutableLiveData<ScanStatus>()
    val scanStatus: MutableLiveData<ScanStatus> = _scanStatus

    /**
     * Starts false and is toggled only by getScanHistory. Because postValue keeps just the latest
     * value posted before the main thread runs, observers of a very fast fetch may see only the
     * final false.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Returns the launched Job, so a caller can cancel or join the fetch.
     */
    fun getScanHistory() = viewModelScope.launch {
        loading.postValue(true)
        try {
            // loading is cleared right after the call returns and before the result is checked, so
            // it goes false even when the response is null or empty.
            val scanHistoryResponse = bestCustomerConnectRepo.getScanHistory(customerRepository.getProfileId())
            loading.postValue(false)
            // A null or empty response posts nothing to either the list or the last item. The
            // index 0 access below is reached only when at least one item exists.
            if (!scanHistoryResponse.isNullOrEmpty()) {
                _scanHistoryList.postValue(scanHistoryResponse)
                // The first element is taken as the last scan. For example, a three-item response
                // posts all three to scanHistoryList and item 0 to lastScanItem.
                _lastScanItem.postValue(scanHistoryResponse[0])
            }
        } catch (ex: Exception) {
            // An exception also ends loading, so the flag does not stay true. The error is only
            // logged, e.g. "Exception Occurred: getScanHistory > timeout", and nothing is posted
            // to the lists.
            loading.postValue(false)
            Log.e(LOG_TAG, String.format(
                    EXCEPTION_OCCURRED,
                    "getScanHistory",
                    ex.message
                )
            )
        }
    }

    /**
     * Fire-and-forget write of one scan. Failures are only logged, so the caller sees no error and
     * lastScanItem keeps its previous value.
     */
    fun postLastScan(scanUrl: String) = viewModelScope.launch {
        try {
            // The timestamp is taken at call time in milliseconds, and the type is the lowercased
            // content type derived from the same url. The stored record and sendScanAnalytics
            // therefore classify a scan the same way.
            val newScanItem = bestCustomerConnectRepo.postLastScan(
                getTimeStamp(),
                scanUrl,
                getScanType(scanUrl),
                customerRepository.getProfileId()
            )
            // The item the repository returns, not a locally built one, becomes the last scan.
            _lastScanItem.postValue(newScanItem)
        } catch (ex: Exception) {
            Log.e(LOG_TAG, String.format(
                    EXCEPTION_OCCURRED,
                    "postLastScan",
                    ex.message
                )
            )
        }
    }

    /**
     * Entry point for a completed scan. errorDescription is used only on the failure branch and
     * may be null.
     */
    fun checkScanAuthentication(url: String, errorDescription: String?) {
        if (isAuthenticated(url, dynamicLinkUrlHelper.dynamicLinkHost)) {
            // postLastScan only launches a coroutine. The success status below is therefore posted
            // before the repository write finishes, and whether or not that write succeeds.
            postLastScan(url)
            sendScanAnalytics(url)
            _scanStatus.postValue(ScanStatus.Successful(url))
        } else {
            // On failure nothing is written to the repository; only the error scenario and the
            // Error status are emitted.
            sendScanErrorAnalytics(errorDescription)
            _scanStatus.postValue(ScanStatus.Error)
        }
    }

    /**
     * All three checks must pass, and they short-circuit left to right. Text that fails the host
     * comparison never reaches the content-type check or the Apache Commons UrlValidator, whose
     * default instance accepts only its default schemes (http, https and ftp).
     */
    fun isAuthenticated(url: String, hostName: String): Boolean {
        return isHostNameValid(url, hostName)
                && isUrlValid(url)
                && UrlValidator.getInstance().isValid(url)
    }

    /**
     * Internal and marked for tests, so the host comparison can be exercised on its own.
     */
    @VisibleForTesting
    internal fun isHostNameValid(url: String, hostName: String): Boolean {
        // Scanned text that is not a valid URI cannot match the host
        val uri: URI = try {
            // URI.create wraps URISyntaxException in IllegalArgumentException. Text such as "hello
            // world" therefore makes this return false instead of throwing.
            URI.create(url)
        } catch (ex: IllegalArgumentException) {
            return false
        }
        // The comparison is exact and case-sensitive. host is null for a url without an authority,
        // e.g. "mailto:x", and a null host never equals the non-null hostName, so such urls fail.
        return uri.host == hostName
    }

    /**
     * Relies on ContentType.fromUrl producing a value whose lowercase form is "unknown" for
     * unrecognised urls.
     */
    private fun isUrlValid(url: String) = getScanType(url) != "unknown"

    /**
     * Lowercases with the device default locale. Elsewhere in this class the result is compared
     * with the literal "unknown" or with a ContentType value's toString(). A branch matches only
     * when that string equals this lowercased form.
     */
    fun getScanType(scanUrl: String): String {
        return ContentType.fromUrl(scanUrl).lowercase(Locale.getDefault())
    }

    /**
     * Wall-clock milliseconds from DateTimeUtil, passed to the repository as the scan time.
     */
    private fun getTimeStamp(): Long {
        return DateTimeUtil.getCurrentTimeInMillis()
    }

    /**
     * Sends the successful scan analytics for the content type of the scanned url
     */
    fun sendScanAnalytics(url: String) {
        // A type that is not article, coupon or recipe, including one whose string fails to match,
        // is reported as a Product with an empty list.
        val itemType = when (getScanType(url)) {
            ContentType.ARTICLE.toString() -> AnalyticsObject.ItemType.Article
            ContentType.COUPON.toString() -> AnalyticsObject.ItemType.Coupon
            ContentType.RECIPE.toString() -> AnalyticsObject.ItemType.Recipe
            else -> AnalyticsObject.ItemType.Product(listOf())
        }
        // Page and component are fixed to the scan code screen; only the item type varies with the
        // url.
        sendScanSuccessfulAnalytics(
            pageName = AnalyticsPageName.BestCustomerConnect.ScanCode,
            componentName = ScanItemComponent.ScanCode,
            itemType = itemType
        )
    }


    /**
     * Tab changes are reported as navigation that stays inside the app, with no cart promo code
     * and no root source.
     */
    fun sendStartNavigateScenarioOnTabChange(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: UsageContext
    ) {
        analyticsManager.sendScenarioAnalytics(
            scenario = StartNavigateScenario(
                pageName = pageName,
                componentName = componentName,
                useCaseName = usageContext,
                isNavigatingOutsideOfApp = StartNavigateExitApp.IsNotLeavingApp,
                cartIdPromoCode = null,
                rootSource = null
            )
        )
    }

    /**
     * A null description falls back to "unable to scan". The field and error code are constant, so
     * every scan error carries the code "-1".
     */
    fun sendScanErrorAnalytics(errorDescription: String?) {
        analyticsManager.sendScenarioAnalytics(
            UserConstraintErrorScenario(
                componentName = ComponentName.ScanCode,
                pageName = AnalyticsPageName.BestCustomerConnect.ScanCode,
                errors = listOf(
                    ErrorObject.UserConstraint(
                        errorCategory = AnalyticsObject.ErrorCategory.Scan,
                        errorType = errorDescription ?: "unable to scan",
                        field = "no relevant value",
                        errorCode = "-1"
                    )
                )
            )
        )
    }

    // Successful Scan
    private fun sendScanSuccessfulAnalytics(
        pageName: AnalyticsPageName,
        componentName: ScanItemComponent,
        itemType: AnalyticsObject.ItemType
    ) {
        // Used by sendScanAnalytics; wraps the three values in one ScanItemScenario.
        analyticsManager.sendScenarioAnalytics(
            ScanItemScenario(
                pageName = pageName,
                componentName = componentName,
                itemType = itemType
            )
        )
    }

    // How It Works
    fun sendStartNavigationFromHowItWorksAnalytics(usageContext: UsageContext.Custom) {
        // Same navigation shape as the tab-change event, but page and component are fixed to the
        // how it works screen, and only a custom usage context is accepted.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = AnalyticsPageName.BestCustomerConnect.HowItWorks,
                componentName = ComponentName.HowItWorks,
                useCaseName = usageContext,
                isNavigatingOutsideOfApp = StartNavigateExitApp.IsNotLeavingApp,
                cartIdPromoCode = null,
                rootSource = null,
            )
        )
    }

    // Init App
    fun sendInitAppScenarioAnalytics(pageName: AnalyticsPageName) {
        // Sends only the page name; nothing else about the session is attached.
        analyticsManager.sendScenarioAnalytics(
            InitAppScenario(
                pageName = pageName
            )
        )
    }

    // Scan Item Click
    fun sendScanItemClickScenarioAnalytics(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        itemIndex: Int,
        scanItem: ScanItem
    ) {
        // The item's type field, not a url, goes through getScanType, so classification depends on
        // how ContentType.fromUrl handles that value. Recipe yields a recipe view and coupon a
        // coupon view. Article and any unmatched type both yield a product view. Every branch
        // receives the list index as the position.
        analyticsManager.sendScenarioAnalytics(
            when (getScanType(scanItem.type)) {
                ContentType.RECIPE.toString() -> {
                    getViewRecipeScenario(
                        pageName,
                        componentName,
                        itemIndex,
                        scanItem
                    )
                }

                ContentType.ARTICLE.toString() -> {
                    getViewProductScenario(
                        pageName,
                        componentName,
                        itemIndex,
                        scanItem
                    )
                }

                ContentType.COUPON.toString() -> {
                    getViewCouponScenario(
                        pageName,
                        itemIndex,
                        scanItem
                    )

                }

                else -> getViewProductScenario(
                    pageName,
                    componentName,
                    itemIndex,
                    scanItem
                )
            }
        )
    }

    /**
     * Builds a single-coupon view event. Only the item's title and id come from the scan, with a
     * null id becoming an empty string. The remaining BaseCoupon arguments are empty strings,
     * empty lists and zeros, and the component is fixed to ScanCode.
     */
    private fun getViewCouponScenario(
        pageName: AnalyticsPageName,
        itemIndex: Int,
        scanItem: ScanItem
    ) = ViewCouponScenario(
        componentName = ViewCouponComponentName.ScanCode,
        pageName = pageName,
        coupons = listOf(
            CouponValueBuilder.ViewCouponCoupon(
                BaseCoupon(
                    "",
                    listOf(),
                    scanItem.title,
                    scanItem.id ?: "",
                    0,
                    0,
                    0.00
                ),
                false,
                CouponSection.IsNotFromCouponSection,
                CouponKPM.IsNotMonetized,
                Modalities.NotDisplayed,
                "",
                ""
            )
        ),
        isFromSearch = ViewCouponSearch.IsNotFromSearch,
        isFromRecipe = ViewCouponRecipe.IsNotFromRecipe,
        couponPosition = itemIndex
    )

    /**
     * Recipe views carry only the title and list position; the content id is sent empty.
     */
    private fun getViewRecipeScenario(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        itemIndex: Int,
        scanItem: ScanItem
    ) = ViewRecipeScenario(
        pageName = pageName,
        componentName = componentName,
        itemPosition = itemIndex,
        contentId = "",
        contentTitle = scanItem.title
    )

    /**
     * The component is always ScannedItems with a Scan search type and no search term. The single
     * product is named by the item title, with adIdCode 0 and every weekly-ad, eligibility and
     * monetization flag set to its negative value.
     */
    private fun getViewProductScenario(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        itemIndex: Int,
        scanItem: ScanItem
    ) = ViewProductScenario(
        pageName = pageName,
        componentName = ViewProductComponent.ScannedItems(
            search = ViewProductSearch(
                searchTerm = null,
                searchType = ViewProductSearchType.Scan
            )
        ),
        products = listOf(
            ProductValueBuilder.ViewProductProduct(
                couponIds = listOf(),
                productCategories = listOf(),
                productName = scanItem.title,
                weeklyAd = ViewProductProductWeeklyAd.IsNotFromWeeklyAd(
                    adIdCode = 0,
                    isAvailableForDelivery = DeliveryEligibility.IsNotEligible,
                    isPromoted = false,
                    isMegaevent = ProductMegaEvent.IsNotFromMegaEvent,
                    eligibleForPickUp = PickupEligibility.IsNotEligible,
                    eligibleForShipToHome = ShipEligibility.IsNotEligible,
                    productNovumIds = "",
                    gxhubProductAvailableFlag = false,
                    weeklyAdShoppableExp = ProductKPM.IsNotMonetized
                ),
                isPartOfRecipe = ProductRecipe.IsNotRecipe
            )
        )
    )

    /**
     * Returns the url unchanged, so the in-app deep link is the scanned url itself.
     */
    fun getInAppDeepLinkUrl(url: String): String {
        return url
    }

    companion object {
        /**
         * Two %s slots: the method name, then the exception message, which prints as "null" when
         * the exception has none.
         */
        private const val EXCEPTION_OCCURRED = "Exception Occurred: %s > %s"
        /**
         * The tag is the class's simple name, "BestCustomerConnectViewModel".
         */
        private val LOG_TAG: String = BestCustomerConnectViewModel::class.java.simpleName
    }
}
