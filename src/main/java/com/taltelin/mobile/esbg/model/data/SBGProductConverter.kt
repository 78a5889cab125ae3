/*
 * Converts between stored self-checkout bag items, server-enriched products, locally cached
 * product entries and live barcode scan results. Restoring a bag runs convertProductToSBGProduct,
 * which resolves each bag item through buildProduct and then overlays the item's saved state. Live
 * scans take one of three paths: createSbgProduct when a server product exists,
 * createOfflineSbgProduct when there is none, and createWooHooOrDeliSbgProduct when the price is
 * encoded in the barcode. updateBagItemPrices refreshes stored items from fetched products, and
 * buildSbgBagItem turns a product back into a storable bag item with its price status and
 * attention flag.
 */
package com.taltelin.mobile.esbg.model.data

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.taltelin.mobile.barcode.converter.ConvertAndFilterToCficCode
import com.taltelin.mobile.barcode.converter.model.BarCodeItem
import com.taltelin.mobile.barcode.converter.model.UpcTransformResponseWithCficCode
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.commons.domains.Price
import com.taltelin.mobile.commons.domains.PricingMethod
import com.taltelin.mobile.esbg.model.SbgBagItem
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.model.SbgItemPriceStatus
import com.taltelin.mobile.esbg.model.SbgProductCacheItem
import com.taltelin.mobile.esbg.repository.ExceptionsCacheRepository
import com.taltelin.mobile.esbg.repository.ProductCacheRepository
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.scanner.util.BarcodeSymbology
import com.taltelin.mobile.scanner.util.BarcodeSymbologyConverter
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.dm7.barcodescanner.zbar.Result

/**
 * The product cache feeds the offline and restore fallbacks, the exceptions repository supplies
 * exception counts during price refresh, lafSelectors supplies the store division and number, and
 * context supplies label strings and the price-may-vary check.
 */
class SBGProductConverter @Inject constructor(
    private val productCacheRepository: ProductCacheRepository,
    private val context: Context,
    private val productExceptionRepository: ExceptionsCacheRepository,
    private val lafSelectors: LAFSelectors
) {

    /**
     * Runs on Dispatchers.IO and yields exactly one product per bag item, in bag order, because
     * buildProduct always returns a value; entries in productsList that match no bag item are
     * ignored.
     */
    suspend fun convertProductToSBGProduct(
        productsList: List<EnrichedProduct>,
        bagItems: List<SbgBagItem>
    ): List<SbgEnrichedProduct> = withContext(Dispatchers.IO) {
        val returningProductsList = arrayListOf<SbgEnrichedProduct>()
        bagItems.forEach { bagItem ->
            // Restore the bag item's own state on top of the resolved product
            val sbgEnrichedProduct = buildProduct(bagItem, productsList).copy(
                productUniqueUpc = bagItem.uniqueUpc,
                productQuantityInBag = bagItem.productQuantityInBag,
                hasExceptions = bagItem.hasExceptions,
                restrictedItem = bagItem.restrictedItem,
                weightRequiredItem = bagItem.weightRequiredItem,
                isWeighed = bagItem.isWeighed,
                barcodeSymbology = bagItem.barcodeSymbology,
                scannedUpc = bagItem.upc,
                rawBarcodeData = bagItem.rawUpc,
                historicalProduct = true,
                timeAdded = bagItem.timeAdded,
                isWooHoo = bagItem.wooHooItem,
                isDeli = bagItem.deliItem,
                priceStatus = bagItem.priceStatus,
                weight = bagItem.itemWeight,
                isMtQuantity = bagItem.isMtQuantity,
                isQuantityRestrictions = bagItem.isQuantityRestrictions,
                needAttention = bagItem.needAttention,
            )
            returningProductsList.add(sbgEnrichedProduct)
        }
        returningProductsList
    }

    /**
     * Resolution order is: the first server product whose upc equals the bag upc exactly, then the
     * cache entry, then the bag item's own upc and description. A matched server product is
     * mutated in place, so the caller's list object carries the new fulfillment details.
     */
    suspend fun buildProduct(
        bagItem: SbgBagItem,
        productsList: List<EnrichedProduct>
    ): SbgEnrichedProduct {
        val matchingServerProduct = productsList.find { product ->
            product.upc == bagItem.upc
        }
        if (matchingServerProduct != null) {
            if (isWooHooOrDeli(bagItem)) {
                matchingServerProduct.fulfillmentDetails = getFulfilmentDetailsFromBagItem(bagItem)
            }
            // This runs after the WooHoo/Deli branch, so an item flagged both ways gets this list
            // last. Both branches build the same single IN_STORE detail from regularUnitPrice with
            // quantity limits 1 to 99.
            if (bagItem.isMtQuantity) {
                matchingServerProduct.fulfillmentDetails = listOf(
                    FulfillmentDetail(
                        modality = ModalityType.IN_STORE,
                        price = Price(
                            promo = bagItem.regularUnitPrice,
                            regular = bagItem.regularUnitPrice,
                            perLb = null,
                            onSale = null,
                            saveDollar = null
                        ),
                        minQuantity = productMinQty,
                        maxQuantity = productMaxQty
                    )
                )
            }
            // Server-matched products keep the default itemPriceNeeded, whatever the bag's price
            // status.
            return SbgEnrichedProduct(
                enrichedProduct = matchingServerProduct,
                isQuantityRestrictions = bagItem.isQuantityRestrictions
            )
        }
        // On a cache hit, the cached upc and description replace the bag item's own values.
        val cachedProduct = fetchPopularCachedProduct(bagItem.upc)
        val enrichedProductToBeAdded = EnrichedProduct()
        if (cachedProduct != null) {
            enrichedProductToBeAdded.upc = cachedProduct.upc
            enrichedProductToBeAdded.title = cachedProduct.description
            if (isWooHooOrDeli(bagItem)) {
                enrichedProductToBeAdded.fulfillmentDetails = getFulfilmentDetailsFromBagItem(bagItem)
            }
        } else {
            enrichedProductToBeAdded.upc = bagItem.upc
            enrichedProductToBeAdded.title = bagItem.description
            if (isWooHooOrDeli(bagItem)) {
                enrichedProductToBeAdded.fulfillmentDetails = getFulfilmentDetailsFromBagItem(bagItem)
            }
        }
        // A price is asked for only when the item is neither WooHoo nor Deli and its stored status
        // is NEEDS_PRICED. For example, a Deli item stored as NEEDS_PRICED gives false, because
        // its fulfillment detail already carries the stored regularUnitPrice.
        return SbgEnrichedProduct(
            enrichedProduct = enrichedProductToBeAdded,
            itemPriceNeeded = !isWooHooOrDeli(bagItem) && bagItem.priceStatus == SbgItemPriceStatus.NEEDS_PRICED,
            isQuantityRestrictions = bagItem.isQuantityRestrictions
        )
    }

    private fun isWooHooOrDeli(it: SbgBagItem): Boolean {
        return it.wooHooItem || it.deliItem
    }

    /**
     * promo and regular are both set to the stored regular unit price, so no promotional
     * difference appears for these items.
     */
    private fun getFulfilmentDetailsFromBagItem(it: SbgBagItem): List<FulfillmentDetail> =
        listOf(
            FulfillmentDetail(
                modality = ModalityType.IN_STORE,
                price = Price(
                    promo = it.regularUnitPrice,
                    regular = it.regularUnitPrice,
                    perLb = null,
                    onSale = null,
                    saveDollar = null
                ),
                minQuantity = productMinQty,
                maxQuantity = productMaxQty
            )
        )

    /**
     * Builds the product for a scan that has a server product. The status is always PRICED.
     * hasExceptions mirrors the store-level restriction, restrictedItem covers age-restricted or
     * alcohol products, and a weight is required when the product is sold by WEIGHT.
     */
    fun createSbgProduct(
        enrichedProduct: EnrichedProduct,
        upcValue: String,
        upcType: String,
        rawUpcValue: String,
        weighed: Boolean = false,
        weight: Double = 0.0,
        productPrice: Double = 0.0,
        isMtQuantity: Boolean = false
    ): SbgEnrichedProduct {
        return SbgEnrichedProduct(
            enrichedProduct = enrichedProduct,
            productUniqueUpc = upcValue,
            scannedPrice = productPrice,
            isWeighed = weighed,
            weight = weight,
            barcodeSymbology = upcType,
            rawBarcodeData = rawUpcValue,
            priceStatus = SbgItemPriceStatus.PRICED,
            hasExceptions = enrichedProduct.isProductRestrictedAtStoreLevel,
            restrictedItem = enrichedProduct.isAgeRestricted || enrichedProduct.isAlcohol,
            weightRequiredItem = enrichedProduct.soldByMethod == PricingMethod.WEIGHT,
            isMtQuantity = isMtQuantity
        )
    }

    /**
     * Offline scan path. On a cache miss, the scanned upc becomes both the upc and the title, and
     * itemPriceNeeded is always true.
     */
    suspend fun createOfflineSbgProduct(
        upcValue: String,
        rawUpcValue: String
    ): SbgEnrichedProduct {
        val cachedItem = productCacheRepository.getCachedItemByUPC(
            upcValue
        )
        val enrichedProductToBeAdded = EnrichedProduct()
        enrichedProductToBeAdded.upc = cachedItem?.upc ?: upcValue
        enrichedProductToBeAdded.title = cachedItem?.description ?: upcValue
        return SbgEnrichedProduct(
            enrichedProduct = enrichedProductToBeAdded,
            productUniqueUpc = upcValue,
            rawBarcodeData = rawUpcValue,
            itemPriceNeeded = true
        )
    }

    /**
     * The price is parsed from the barcode contents. A passed-in product is mutated: its details
     * are replaced, and its title becomes the deal label when productIsValid is false. With no
     * product, the upc comes from the converter's cficcode.
     */
    fun createWooHooOrDeliSbgProduct(
        enrichedProduct: EnrichedProduct?,
        result: Result
    ): SbgEnrichedProduct {
        val extraCharacters = getDigitalSupportiveBarcode(result)
        val fulfilmentDetailsFromResponse =
            getFulfillmentDetailsFromScanResult(result)
        val fulfillmentDetails = fulfilmentDetailsFromResponse.first
        val productPrice = fulfilmentDetailsFromResponse.second
        val enrichedProductToBeAdded: EnrichedProduct = if (enrichedProduct != null) {
            enrichedProduct.fulfillmentDetails = fulfillmentDetails
            if (!enrichedProduct.productIsValid()) {
                enrichedProduct.title =
                    context.getString(com.taltelin.mobile.R.string.sbg_woo_hoo_deal_label)
            }
            enrichedProduct
        } else {
            EnrichedProduct().apply {
                upc = extraCharacters.first.cficcode
                title = context.getString(com.taltelin.mobile.R.string.sbg_woo_hoo_deal_label)
                this.fulfillmentDetails = fulfillmentDetails
            }
        }
        return SbgEnrichedProduct(
            enrichedProduct = enrichedProductToBeAdded,
            productUniqueUpc = result.contents + UUID.randomUUID().toString(),
            scannedPrice = productPrice,
            barcodeSymbology = extraCharacters.second,
            rawBarcodeData = result.contents,
            isWooHoo = BarcodeSymbologyConverter.isWooHooOrDeli(result) ==
                BarcodeSymbologyConverter.WooHooOrDeliProduct.WooHoo,
            isDeli = BarcodeSymbologyConverter.isWooHooOrDeli(result) ==
                BarcodeSymbologyConverter.WooHooOrDeliProduct.Deli
        )
    }

    /**
     * The parsed price is returned twice: inside the fulfillment detail and as the second value,
     * which the caller uses for scannedPrice.
     */
    private fun getFulfillmentDetailsFromScanResult(result: Result): Pair<List<FulfillmentDetail>, Double> {
        val resultPrice = BarcodeSymbologyConverter.extractProductPriceFromBarcode(
            result.contents,
            result.barcodeFormat
        )
        return Pair(
            listOf(
                FulfillmentDetail(
                    modality = ModalityType.IN_STORE,
                    price = Price(
                        promo = resultPrice,
                        regular = resultPrice,
                        perLb = null,
                        onSale = null,
                        saveDollar = null
                    ),
                    minQuantity = productMinQty,
                    maxQuantity = productMaxQty
                )
            ),
            resultPrice
        )
    }

    /**
     * Returns null when the cache has no entry for the upc.
     */
    suspend fun fetchPopularCachedProduct(upc: String): SbgProductCacheItem? {
        return productCacheRepository.getCachedItemByUPC(
            upc
        )
    }

    /**
     * Bag items with no fetched product of the same upc are left out, so the result can be shorter
     * than the input. An invalid product keeps the item's old prices but sets ERROR. A valid one
     * gets fresh in-store prices, exception and restriction flags, and PRICED only when a regular
     * in-store price exists.
     */
    suspend fun updateBagItemPrices(
        bagItems: List<SbgBagItem>,
        fetchedProducts: List<EnrichedProduct>
    ): List<SbgBagItem> {
        val rtnList = arrayListOf<SbgBagItem>()
        bagItems.forEach { bagItem ->
            val product: EnrichedProduct? = fetchedProducts.find { it.upc == bagItem.upc }
            product?.let {
                if (product.productIsValid()) {
                    // Any positive exception count for the upc marks the item as having
                    // exceptions.
                    val countByUpc = productExceptionRepository.getCountByUpc(product.upc)
                    rtnList.add(bagItem.copy(
                        regularUnitPrice = product.getRegularUnitPriceValue(ModalityType.IN_STORE).toDouble(),
                        promotionalUnitPrice = product.getPromoUnitPriceValue(ModalityType.IN_STORE).toDouble(),
                        hasExceptions = countByUpc > 0,
                        restrictedItem = product.isAgeRestricted || product.isAlcohol,
                        weightRequiredItem = product.soldByMethod == PricingMethod.WEIGHT,
                        priceStatus = if (product.hasRegularPrice(ModalityType.IN_STORE)) {
                            SbgItemPriceStatus.PRICED
                        } else {
                            SbgItemPriceStatus.ERROR
                        }
                    ))
                } else {
                    rtnList.add(bagItem.copy(priceStatus = SbgItemPriceStatus.ERROR))
                }
            }
        }
        return rtnList
    }

    /**
     * Inverse of the restore path. WooHoo items store their raw title (the deal label), others
     * store displayTitle. Null keys and store identifiers are stored as empty strings.
     */
    fun buildSbgBagItem(product: SbgEnrichedProduct): SbgBagItem {
        return SbgBagItem(
            uniqueUpc = product.productUniqueUpc.orEmpty(),
            rawUpc = product.rawBarcodeData.orEmpty(),
            upc = product.upc,
            description = if (product.isWooHoo) product.title else product.displayTitle,
            productQuantityInBag = product.productQuantityInBag,
            regularUnitPrice = product.getRegularUnitPriceValue(ModalityType.IN_STORE).toDouble(),
            promotionalUnitPrice = product.getPromoUnitPriceValue(ModalityType.IN_STORE).toDouble(),
            hasExceptions = product.hasExceptions,
            restrictedItem = product.restrictedItem,
            weightRequiredItem = if (product.isWooHoo || product.isDeli) false
                                 else product.weightRequiredItem,
            isWeighed = product.isWeighed,
            barcodeSymbology = product.barcodeSymbology,
            timeAdded = product.timeAdded,
            storeDivision = lafSelectors.divNumber().orEmpty(),
            storeNumber = lafSelectors.storeNumber().orEmpty(),

            priceStatus = if (product.hasRegularPrice(ModalityType.IN_STORE) || !product.isCached) {
                SbgItemPriceStatus.PRICED
            } else SbgItemPriceStatus.NEEDS_PRICED,
            wooHooItem = product.isWooHoo,
            deliItem = product.isDeli,
            itemWeight = product.weight,
            isMtQuantity = product.isMtQuantity,
            isQuantityRestrictions = product.isQuantityRestrictions,
            needAttention = isAttentionNeeded(product)
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isAttentionNeeded(product: SbgEnrichedProduct): Boolean {
        with(product) {
            if (weightRequiredItem && !isDeli && !isWooHoo && !isWeighed ||
                restrictedItem ||
                isCached ||
                hasExceptions ||
                isPriceMayVary(context, product.getRegularDisplayPrice(ModalityType.IN_STORE)) ||
                isGiftCard
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the cficcode conversion of the barcode contents together with the symbology name.
     * The name is also what the converter receives as the barcode type.
     */
    fun getDigitalSupportiveBarcode(result: Result): Pair<UpcTransformResponseWithCficCode, String> {
        val symbology: BarcodeSymbology = BarcodeSymbologyConverter.convert(result)
        return Pair(
            ConvertAndFilterToCficCode.convertToCficCode(
                BarCodeItem(result.contents, symbology.name)
            ),
            symbology.name
        )
    }

    /**
     * These bounds are the quantity limits for every IN_STORE fulfillment detail built in this
     * class.
     */
    companion object {
        const val productMaxQty = 99
        const val productMinQty = 1
    }
}
