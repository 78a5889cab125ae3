/*
 * Keeps a shopping bag of scanned products in a local repository and turns bag rows into priced,
 * enriched products by looking up their UPCs through the product fetcher for the active modality's
 * division and store. Scanning flows through createSbgProduct, then addProductToBag. Edits flow
 * through updateItem and removeItemFromBag. Every insert, update or delete ends in
 * checkBagValidation, which may post a quantity-error event on the shared LiveData. Price status
 * on bag rows moves from NEEDS_PRICED to PRICE_PROCESSING and then to ERROR or to updated prices.
 * The bag is cleared once it expires by age or store, and it is read back to build checkout
 * requests, payment eligibility and an estimated total.
 */
package com.taltelin.mobile.esbg.interactors

import android.view.accessibility.AccessibilityManager
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.barcode.converter.model.UpcTransformResponseWithCficCode
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceRequest
import com.taltelin.mobile.checkout.domain.InstorePosTransferSCORequest
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.PricingMethod
import com.taltelin.mobile.commons.validation.ProductValidation
import com.taltelin.mobile.commons.validation.ProductValidationManager
import com.taltelin.mobile.commons.validation.ValidationItem
import com.taltelin.mobile.commons.validation.ValidationModality
import com.taltelin.mobile.commons.validation.Validations
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.extensions.isTalkBackAccessibilityModeIsEnabled
import com.taltelin.mobile.esbg.extensions.toPosSubOrderItem
import com.taltelin.mobile.esbg.interactors.SbgBagManager.SbgProductResponse.SbgProductFound
import com.taltelin.mobile.esbg.interactors.SbgBagManager.SbgProductResponse.SbgProductNotFound
import com.taltelin.mobile.esbg.model.SbgBagItem
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.model.SbgItemPriceStatus
import com.taltelin.mobile.esbg.model.data.SBGProductConverter
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.scanner.util.BarcodeSymbology
import com.taltelin.mobile.scanner.util.BarcodeSymbologyConverter
import dagger.Reusable
import java.text.NumberFormat
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.dm7.barcodescanner.zbar.Result

/**
 * Manages the SBG bag items, allowing the application to fetch, add, modify or delete items from the bag.
 */
@Reusable
@Suppress("LargeClass", "TooManyFunctions")
public class SbgBagManager @Inject constructor(
    private val taltelinBanner: TaltelinBanner,
    private val enrichedProductFetcher: EnrichedProductFetcher,
    private val sbgBagRepo: ShoppingBagRepository,
    private val sbgProductConverter: SBGProductConverter,
    private val sbgPreferencesManager: SbgCurrentSessionPreferences,
    private val networkMonitor: NetworkMonitor,
    private val configurationComponent: ConfigurationComponent,
    private val accessibilityManager: AccessibilityManager,
    private val productValidationManager: ProductValidationManager,
    private val customerProfileRepo: CustomerProfileRepository,
    private val lafSelectors: LAFSelectors
) {

    /**
     * Written only through updateMaxQuantityErrorLiveData with postValue, so background coroutines
     * can publish; if several posts land before the main thread runs, observers see only the last
     * one.
     */
    private val mutableQtyRestrictionsLiveData = MutableLiveData<SbgQuantityErrorData>()

    /**
     * Live data to notify the user when their bag items has a quantity error.
     */
    public val hasQuantityRestrictionLiveData: LiveData<SbgQuantityErrorData>
        get() {
            return mutableQtyRestrictionsLiveData
        }

    /**
     * Will check with accessibility to see whether Talk Back is enabled.
     *
     * @return True if talk back is enabled.
     */
    public fun isTalkBackEnabled(): Boolean = isTalkBackAccessibilityModeIsEnabled(accessibilityManager)

    /**
     * Returns true if the KPay bootstrap flag is on
     */
    public fun isTaltelinPayEnabled(): Boolean {
        return configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.TALTELIN_PAY)
    }

    /**
     * Fetch the user's bag items as live data.
     */
    public val bagLiveData: LiveData<List<SbgBagItem>>
        get() {
            return sbgBagRepo.getAllLiveBagItems()
        }

    /*
     * Fetches Items to show in the bag screen and their respective product data
     */
    public suspend fun buildBagItems(): List<SbgEnrichedProduct> {
        // A null result from the repository is treated as an empty bag, so the enriched list is
        // then empty.
        val bagItems = sbgBagRepo.getAllItems() ?: emptyList()
        return buildEnrichedProducts(bagItems)
    }

    /**
     * Fetch unweighed bag items.
     */
    public suspend fun getUnweighedBagItems(): List<SbgEnrichedProduct> {
        val unweighedItems = sbgBagRepo.getUnweighedBagItems()
        return buildEnrichedProducts(unweighedItems)
    }

    /*
     * Empties the bag when its items have expired.
     */
    public suspend fun checkIfShoppingBagExists(clearSessionData: Boolean) {
        // Items are deleted only when expired; clearSessionData decides whether the session
        // preferences are wiped as well.
        if (areBagItemsExpired()) {
            deleteAllItemsFromBagRepository(clearSessionData)
        }
    }

    /*
     * Items expire when the newest one is older than fifty minutes or was added at another store.
     */
    public suspend fun areBagItemsExpired(): Boolean {
        val items = sbgBagRepo.getAllItems()
        // Only the most recently added item matters: if even the newest one is stale or from
        // another store, the whole bag counts as expired. A null or empty bag yields null here,
        // and the method then returns false.
        val maxTimeAddedItem = items?.maxByOrNull { bag -> bag.timeAdded }

        // FIFTY_MINUTES is 3,000,000 ms, which is 50 minutes. For example, if the newest item was
        // added 51 minutes ago, its timeAdded is below now minus 3,000,000, so the bag is expired.
        return maxTimeAddedItem != null && (
            maxTimeAddedItem.timeAdded < (System.currentTimeMillis() - FIFTY_MINUTES) ||
                maxTimeAddedItem.storeNumber != lafSelectors.storeNumber()
            )
    }

    /**
     * Get total number of items in the bag.
     */
    public suspend fun getBagItemCount(): Int {
        return sbgBagRepo.getBagItemsCount() ?: 0
    }

    /*
     * Fetches item prices for bag items that still need their price to be displayed.
     */
    public suspend fun fetchNeededPrices() {
        // Only rows still marked NEEDS_PRICED are taken. If none exist, no status change or
        // network call happens.
        val needsPriceBagItems = sbgBagRepo.getBagItemsByPriceStatus(SbgItemPriceStatus.NEEDS_PRICED)
        if (needsPriceBagItems.isEmpty()) return

        val needsPriceUpcs = needsPriceBagItems.map { bagItem ->
            bagItem.upc
        }

        // Rows are marked PRICE_PROCESSING before the network call. A second call made meanwhile
        // queries NEEDS_PRICED, so it will not pick up the same rows again.
        updateBagCachePriceStatus(needsPriceUpcs, SbgItemPriceStatus.PRICE_PROCESSING)
        val productList: List<EnrichedProduct> = fetchProductsFromService(needsPriceUpcs)

        handlePriceFetchedProducts(productList, needsPriceUpcs, needsPriceBagItems)
    }

    /**
     * Settles the price status of rows after a service fetch. Either every UPC is marked ERROR, or
     * only the missing ones are marked ERROR and the converter's repriced rows are written back.
     */
    internal suspend fun handlePriceFetchedProducts(
        fetchedProducts: List<EnrichedProduct>,
        upcs: List<String>,
        bagItems: List<SbgBagItem>
    ) {
        if (fetchedProducts.isEmpty()) {
            updateBagCachePriceStatus(upcs, SbgItemPriceStatus.ERROR)
        } else {
            // Example: upcs [A, B, C] with products returned for A and C gives failedUpcs [B];
            // only B is marked ERROR.
            val failedUpcs = upcs.filter { upc ->
                fetchedProducts.none { it.upc == upc }
            }

            updateBagCachePriceStatus(failedUpcs, SbgItemPriceStatus.ERROR)
            // The converter receives all bag items, not just the successful ones, and its result
            // replaces the rows through insertAll.
            sbgProductConverter.updateBagItemPrices(bagItems, fetchedProducts).also {
                sbgBagRepo.insertAll(it)
            }
        }
    }

    /**
     * Runs on the IO dispatcher and asks the fetcher for products, which may come from its cache.
     * Without an active modality, the block yields null and the method returns an empty list. A
     * null or missing division or store number is passed as an empty string.
     */
    public suspend fun fetchProductsFromCacheThenService(upcs: List<String>): List<EnrichedProduct> =
        withContext(Dispatchers.IO) {
            val modality = lafSelectors.activeModalityType()

            if (modality != null) {
                enrichedProductFetcher.getProductsForUpcs(
                    lafSelectors.divNumber(modality).orEmpty(),
                    lafSelectors.storeNumber(modality).orEmpty(),
                    taltelinBanner.getBannerKey(),
                    upcs,
                    listOf(
                        "replaceInstorePriceWith1PPC",
                        "mostRelevantCoupon"
                    ),
                    true
                )
            } else null
        } ?: emptyList()

    /**
     * Like fetchProductsFromCacheThenService, but it calls refreshProductsCache, which takes the
     * banner key before the store number rather than after it. It also returns an empty list when
     * there is no active modality.
     */
    internal suspend fun fetchProductsFromService(upcs: List<String>): List<EnrichedProduct> =
        withContext(Dispatchers.IO) {
            val modality = lafSelectors.activeModalityType()

            if (modality != null) {
                enrichedProductFetcher.refreshProductsCache(
                    lafSelectors.divNumber(modality).orEmpty(),
                    taltelinBanner.getBannerKey(),
                    lafSelectors.storeNumber(modality).orEmpty(),
                    upcs,
                    listOf(
                        "replaceInstorePriceWith1PPC",
                        "mostRelevantCoupon"
                    ),
                    true
                )
            } else null
        } ?: emptyList()

    /**
     * Skips the repository call for an empty list, so callers may pass filtered lists without
     * checking them.
     */
    internal suspend fun updateBagCachePriceStatus(upcs: List<String>, status: SbgItemPriceStatus) {
        if (upcs.isNotEmpty()) {
            sbgBagRepo.updateBagItemsPriceStatus(upcs, status)
        }
    }

    /**
     * Builds the final price request for the SBG bag.
     */
    public suspend fun createBagRequest(sessionId: String): InstorePosFinalPriceRequest {
        // Rebuilds enriched products from the current bag, which may fetch over the network, and
        // then maps them to POS sub-order items. An empty string is sent for the loyalty card when
        // there is no active profile or number.
        val bagRequestList = buildBagItems().toPosSubOrderItem()
        val customerProfile = customerProfileRepo.getActiveProfile()
        return InstorePosFinalPriceRequest(bagRequestList, sessionId, customerProfile?.loyaltyCardNumber ?: "")
    }

    /*
     * Creates a request object to transfer items to the SCO.
     */
    public suspend fun createTransferToScoRequest(
        sessionId: String,
        terminalId: String
    ): InstorePosTransferSCORequest {
        // Uses the same item building and loyalty fallback as createBagRequest, and adds the
        // terminal id.
        val bagTransferItems = buildBagItems().toPosSubOrderItem()
        val customerProfile = customerProfileRepo.getActiveProfile()
        return InstorePosTransferSCORequest(
            bagTransferItems,
            sessionId,
            customerProfile?.loyaltyCardNumber ?: "",
            terminalId
        )
    }

    /**
     * The item is converted and inserted first, so the validation that follows sees it in the bag.
     * Passing initialAdd as true marks the posted error event as coming from a fresh add.
     */
    public suspend fun addProductToBag(product: SbgEnrichedProduct) {
        val bagItem: SbgBagItem = sbgProductConverter.buildSbgBagItem(product)
        sbgBagRepo.insert(bagItem)
        checkBagValidation(true)
    }

    public suspend fun buildEnrichedProducts(
        bagItems: List<SbgBagItem>
    ): List<SbgEnrichedProduct> {
        // Bag items and fetched products are passed separately to the converter. A UPC the service
        // does not return simply has no matching product in the list.
        val upcs = bagItems.map { it.upc }
        val enrichedProducts: List<EnrichedProduct> = fetchProductsFromCacheThenService(upcs)
        return sbgProductConverter.convertProductToSBGProduct(enrichedProducts, bagItems)
    }

    public suspend fun getRestrictedQuantityProducts(): List<SbgEnrichedProduct> {
        // Reads only the rows the repository has flagged, which updateBagItemsQuantityRestrictions
        // sets, and enriches them the same way as buildEnrichedProducts.
        val quantityItems = sbgBagRepo.getQuantityRestrictionItems()
        val enrichedProducts: List<EnrichedProduct> = fetchProductsFromCacheThenService(quantityItems.map { it.upc })
        return sbgProductConverter.convertProductToSBGProduct(enrichedProducts, quantityItems)
    }

    public suspend fun updateItem(sbgEnriched: SbgEnrichedProduct) {
        // A quantity of zero means removal: the row is deleted by its unique UPC, using an empty
        // string if that UPC is null. Any other quantity rebuilds and updates the row.
        if (sbgEnriched.productQuantityInBag == QUANTITY_ZERO) {
            sbgBagRepo.delete(sbgEnriched.productUniqueUpc.orEmpty())
        } else {
            sbgBagRepo.update(sbgProductConverter.buildSbgBagItem(sbgEnriched))
        }
        // Revalidation runs with initialAdd false. Removing the last item therefore gives an empty
        // bag, which posts hasRestrictions false.
        checkBagValidation()
    }

    /**
     * Validation runs only when the quantity-validation bootstrap flag is on; otherwise nothing is
     * posted. With the flag on and an empty bag, there is no request, and hasRestrictions mirrors
     * initialAdd.
     */
    internal suspend fun checkBagValidation(initialAdd: Boolean = false) {
        if (!configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.SCAN_BAG_GO_VALIDATE_QTY_SCAN
            )
        ) {
            return
        }

        val validationRequest = buildValidationRequest(sbgBagRepo.getAllItems())
        if (validationRequest == null) {
            updateMaxQuantityErrorLiveData(initialAdd, initialAdd)
            return
        }
        // Sends the whole bag for validation, so the result reflects total quantities rather than
        // the single item that changed.
        val validationResults = productValidationManager.checkProductValidation(validationRequest)
        handleProductValidationResults(validationResults, initialAdd)
    }

    internal suspend fun handleProductValidationResults(
        validations: ProductValidationManager.ProductValidationResults,
        intialAdd: Boolean
    ) {
        // Only Success results are acted on. For any other result, no rows are flagged and no
        // event is posted, so observers keep the previous value.
        when (validations) {
            is ProductValidationManager.ProductValidationResults.Success ->
                doesItemsContainMaxQuantities(validations.validations, intialAdd)

            else -> Unit
        }
    }

    internal suspend fun doesItemsContainMaxQuantities(
        validations: List<ProductValidation>,
        initialAdd: Boolean
    ) {
        // The UPCs with max-quantity errors are first flagged in the repository. The same list
        // then decides hasRestrictions, which is true only if it is non-empty.
        productValidationManager.getUpcsContainingMaxQuantityError(validations).also {
            updateBagItemsQuantityRestrictions(it)
        }.also {
            updateMaxQuantityErrorLiveData(it.isNotEmpty(), initialAdd)
        }
    }

    private fun updateMaxQuantityErrorLiveData(hasError: Boolean, initialAdd: Boolean) {
        SbgQuantityErrorData(
            hasRestrictions = hasError,
            initialAdd = initialAdd
        ).also { mutableQtyRestrictionsLiveData.postValue(it) }
    }

    internal suspend fun updateBagItemsQuantityRestrictions(upcs: List<String>) {
        // An empty list leaves the repository untouched.
        if (upcs.isNotEmpty()) {
            sbgBagRepo.setBagItemWithQuantityRestrictions(upcs)
        }
    }

    /**
     * Builds one request holding every bag row, using the UPC as both item code and UPC, and
     * posted as an in-store modality. It returns null for a null or empty bag.
     */
    private fun buildValidationRequest(bagItems: List<SbgBagItem>?): List<Validations>? {
        if (bagItems.isNullOrEmpty()) return null

        val request = bagItems.map {
            ValidationItem(
                itemCode = it.upc,
                quantity = it.productQuantityInBag,
                upc = it.upc
            )
        }

        // The destination comes from the first item alone, so every item is validated against that
        // item's division and store.
        val location = bagItems.first()
        val validation = Validations(
            items = request,
            modality = ValidationModality(
                type = ModalityType.IN_STORE,
                destination = Destination(
                    // Destination id is the store division followed by the store number
                    location.storeDivision + location.storeNumber,
                    null,
                    null
                )
            )
        )

        return listOf(validation)
    }

    /**
     * Deletes a product from the bag
     */
    public suspend fun removeItemFromBag(product: SbgEnrichedProduct) {
        // Deletes by the product's unique UPC, falling back to an empty string when it is null,
        // and then revalidates quantities.
        sbgBagRepo.delete(product.productUniqueUpc.orEmpty())
        checkBagValidation()
    }

    /*
     * Retrieves the session id
     */
    public fun getSessionId(): String {
        // The session id is read from the session preferences on each call and is not cached here.
        return sbgPreferencesManager.shoppingSessionId
    }

    /** The current session's id, as [getSessionId] reads it. */
    @get:JvmName("currentSessionId")
    public val sessionId: String
        get() = getSessionId()

    /**
     * The converter's barcode transform is used only for its CFIC code, which is looked up as a
     * single product. The lookup may find nothing, and the converter is then given a null enriched
     * product.
     */
    internal suspend fun createWooHooOrDeliProduct(result: Result): SbgEnrichedProduct {
        val barcode = listOf(sbgProductConverter.getDigitalSupportiveBarcode(result).first.cficcode)
        val enrichedProduct: EnrichedProduct? = fetchProductsFromCacheThenService(barcode).firstOrNull()
        return sbgProductConverter.createWooHooOrDeliSbgProduct(
            enrichedProduct = enrichedProduct,
            result = result
        )
    }

    /**
     * Special barcode types are checked first and return early. Otherwise, the scan is transformed
     * to a CFIC code and looked up. The outcome is a found product, a not-found response, or an
     * offline product when there is no connection.
     */
    public suspend fun createSbgProduct(result: Result): SbgProductResponse {
        if (BarcodeSymbologyConverter.isWooHooOrDeli(result) !=
            BarcodeSymbologyConverter.WooHooOrDeliProduct.NotWooHooOrDeli
        ) {
            return SbgProductFound(createWooHooOrDeliProduct(result))
        }

        // The pair tells whether the scan is the special interleaved case and, if so, which UPC to
        // keep in place of the raw scan contents.
        val (hasZeroEightBarcode, zeroEightUpc) = BarcodeSymbologyConverter.checkIfZeroFiveBarcode(result)
        var barcode: UpcTransformResponseWithCficCode
        try {
            // Transform barcode/UPC and get product Information from the service
            val (upcTransformResponseWithCficCode, firstUpcTransformed) =
                sbgProductConverter.getDigitalSupportiveBarcode(result)
            barcode = upcTransformResponseWithCficCode
            // cficCode is what is going to be used to search for the enriched product
            val cficCode: String = barcode.cficcode
            // Interleaved scans report the INTERLEAVED symbology name. Every other scan reports
            // the first value returned by the barcode transform.
            val symbology = if (hasZeroEightBarcode) BarcodeSymbology.INTERLEAVED.name else firstUpcTransformed

            // Keep the value the user scanned.
            val upcValue = if (!hasZeroEightBarcode) result.contents else zeroEightUpc

            val enrichedProduct = fetchProductsFromCacheThenService(
                listOf(cficCode)
            ).firstOrNull()

            if (enrichedProduct != null) {
                // A product that fails productIsValid is reported as not found, even though the
                // service returned it.
                return if (enrichedProduct.productIsValid()) {
                    // For weight-sold products this appends a random UUID, so each weighed scan
                    // gets its own UPC.
                    val finalUpcForSearch = getRightUpcValue(enrichedProduct, cficCode)
                    val productToBuy = sbgProductConverter.createSbgProduct(
                        enrichedProduct,
                        finalUpcForSearch,
                        symbology,
                        upcValue
                    )
                    SbgProductFound(productToBuy)
                } else {
                    buildProductNotFound(firstUpcTransformed, barcode.cficcode, result.contents)
                }
            } else {
                // A missing product is treated differently by connectivity: online, the miss is
                // final; offline, a product is built from the CFIC code and the scanned value,
                // since no lookup could succeed.
                return if (networkMonitor.isConnected()) {
                    // Online, but the service returned no product.
                    buildProductNotFound(firstUpcTransformed, barcode.cficcode, result.contents)
                } else {
                    SbgProductFound(sbgProductConverter.createOfflineSbgProduct(cficCode, upcValue))
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, instead of being swallowed by
            // the general handler below.
            throw e
        } catch (e: Exception) {
            // Any other failure becomes not-found. It uses the raw barcode format name and the
            // scanned contents, with an empty transformed UPC.
            return result.notFoundFor()
        }
    }

    /**
     * Used when the transform itself failed, so no transformed UPC exists.
     */
    private fun Result.notFoundFor(): SbgProductNotFound = buildProductNotFound(barcodeFormat.name, "", contents)

    private fun buildProductNotFound(
        symbology: String,
        upc: String,
        data: String
    ): SbgProductNotFound =
        SbgProductNotFound(
            symbology = symbology,
            transformedUpc = upc,
            originalData = data
        )

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public fun getRightUpcValue(
        product: EnrichedProduct,
        upcValue: String
    ): String {
        // Only PricingMethod.WEIGHT changes the value. For example, "123" becomes "123" followed
        // by a random UUID string; all other methods return the input unchanged.
        return when (product.soldByMethod) {
            PricingMethod.WEIGHT -> {
                upcValue + UUID.randomUUID()
            }
            else -> {
                upcValue
            }
        }
    }

    /*
     * Deletes all items from the repository
     */
    public suspend fun deleteAllItemsFromBagRepository(clearSessionData: Boolean = true) {
        // Bag rows are always deleted. Session preferences are cleared only when the flag is true,
        // which is the default.
        sbgBagRepo.deleteAll()
        if (clearSessionData) {
            sbgPreferencesManager.clearSBGShoppingSessionData()
        }
    }

    public suspend fun checkIfBagItemsAreNotEligibleForPayment(): Boolean {
        // Returns true as soon as any row fails the eligibility test; an empty or null bag returns
        // false.
        val bagItems = sbgBagRepo.getAllItems() ?: emptyList()

        // Any SBG item fails the filter, return true
        return bagItems.any {
            // A null regular price is treated as 0.0, which fails the non-zero check. For example,
            // an item with no regular price makes the whole bag ineligible.
            val regularPriceTemp = it.regularUnitPrice ?: DEFAULT_UNIT_PRICE
            // A row is eligible when it needs no weight, or is a WooHoo, deli or already weighed
            // item. It must also have no exceptions, not be restricted, be PRICED, have a non-zero
            // regular price and not need attention. The negation turns this into a failure flag.
            !(
                (
                    (
                        !it.weightRequiredItem ||
                            (
                                it.wooHooItem ||
                                    it.deliItem ||
                                    it.isWeighed()
                                )
                        ) &&
                        (!it.hasExceptions) &&
                        (!it.restrictedItem) &&
                        (it.priceStatus == SbgItemPriceStatus.PRICED) &&
                        (regularPriceTemp != DEFAULT_UNIT_PRICE) &&
                        (!it.needAttention)
                    )
                )
        }
    }

    /*
     * Gets initial list of bag items from our repo
     */
    public suspend fun getAllItemsFromRepo(): List<SbgBagItem> = sbgBagRepo.getAllItems() ?: emptyList()

    /**
     * Gets total estimated price for all items in bag
     */
    public suspend fun getSbgBagEstimatedTotal(): String =
        calculateSbgBagEstimatedTotal(buildBagItems())

    /**
     * Sums the per-product totals and formats the result with the default locale's currency
     * formatter. An empty list formats zero.
     */
    public fun calculateSbgBagEstimatedTotal(bagItems: List<SbgEnrichedProduct>): String {
        val currencyFormatter: NumberFormat = NumberFormat.getCurrencyInstance()
        val totalPrice =
            bagItems.asSequence().map { getIndividualProductTotal(it) }.sum()

        return currencyFormatter.format(totalPrice)
    }

    private fun getIndividualProductTotal(enrichedSbgProduct: SbgEnrichedProduct): Double {
        val productRegularPrice = enrichedSbgProduct.applicableUnitPrice

        // Weight-required items that are weighed and not in MT quantity use the weighed price
        // derived from the unit price. Weight-required items not yet weighed contribute 0.0. All
        // other items use the unit price.
        val productPricePoint = if (enrichedSbgProduct.weightRequiredItem &&
            enrichedSbgProduct.isWeighed() &&
            !enrichedSbgProduct.isMtQuantity()
        ) {
            enrichedSbgProduct.getWeighedProductPrice(productRegularPrice)
        } else if (enrichedSbgProduct.weightRequiredItem && !enrichedSbgProduct.isWeighed()) {
            // Estimated total does not include unweighed items
            DEFAULT_UNIT_PRICE
        } else {
            productRegularPrice
        }

        // The chosen price is multiplied by the bag quantity. For example, a unit price of 2.50
        // with quantity 3 adds 7.50.
        return productPricePoint * enrichedSbgProduct.productQuantityInBag
    }

    public suspend fun restrictedItemTypes(): Restrictions {
        // Each flag comes from its own repository query, so the two values are read at slightly
        // different moments.
        return Restrictions(
            weighed = sbgBagRepo.doesBagHaveWeightedItems(),
            restricted = sbgBagRepo.doesBagHaveRestrictedItems()
        )
    }

    /**
     * The result of createSbgProduct: either a product to add or the details needed to report the
     * barcode as not found.
     */
    public sealed class SbgProductResponse {
        public data class SbgProductNotFound(
            val symbology: String,
            val transformedUpc: String,
            val originalData: String
        ) : SbgProductResponse()

        public class SbgProductFound(
            public val product: SbgEnrichedProduct
        ) : SbgProductResponse()
    }

    public data class Restrictions(
        val weighed: Boolean,
        val restricted: Boolean
    )

    /**
     * Carries whether any bag item exceeds a quantity limit and whether the check followed a fresh
     * add. Both are set from checkBagValidation's path, not from these defaults.
     */
    public data class SbgQuantityErrorData(
        val hasRestrictions: Boolean = false,
        val initialAdd: Boolean = true
    )

    public companion object {
        private const val FIFTY_MINUTES = 3000000
        private const val QUANTITY_ZERO = 0
        public const val DEFAULT_UNIT_PRICE: Double = 0.0

        /**
         * Kept on the companion object, so this value is shared by every instance of the class for
         * the life of the process.
         */
        public var scaleOnBoardingShown: Boolean = false
    }
}
