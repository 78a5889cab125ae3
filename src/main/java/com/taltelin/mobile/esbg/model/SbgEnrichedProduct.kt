package com.taltelin.mobile.esbg.model

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * A catalog product as scan-bag-go holds it: the [product] the scan resolved to, plus what the
 * bag knows about this scan of it (its unique id in the bag, quantity, barcode, weight, price
 * status and the flags that make it need attention at checkout).
 *
 * @property productUniqueUpc the id of this line in the bag (one scan, not one UPC)
 * @property barcodeType when set, replaces [barcodeSymbology] (the bag entry's symbology)
 * @property resolvedUpc when set, replaces [rawBarcodeData] (the bag entry's raw barcode)
 * @property isCached whether the product was read from the offline cache, not the service
 */
data class SbgEnrichedProduct(
    val product: EnrichedProduct,
    val productUniqueUpc: String? = null,
    val productQuantityInBag: Int = 1,
    val scannedPrice: Double = 0.0,
    val hasExceptions: Boolean = false,
    val restrictedItem: Boolean = false,
    val weightRequiredItem: Boolean = false,
    val isWeighed: Boolean = false,
    val weight: Double = 0.0,
    var barcodeSymbology: String? = null,
    val scannedUpc: String? = null,
    var rawBarcodeData: String? = null,
    val barcodeType: String? = null,
    val resolvedUpc: String? = null,
    val historicalProduct: Boolean = false,
    val timeAdded: Long = System.currentTimeMillis(),
    val isWooHoo: Boolean = false,
    val isDeli: Boolean = false,
    val priceStatus: SbgItemPriceStatus = SbgItemPriceStatus.PRICED,
    val isMtQuantity: Boolean = false,
    val isQuantityRestrictions: Boolean = false,
    val needAttention: Boolean = false,
    val isInBag: Boolean = false,
    val isCached: Boolean = false,
    val itemPriceNeeded: Boolean = false
) : EnrichedProduct(product) {

    init {
        barcodeType?.let { barcodeSymbology = it }
        resolvedUpc?.let { rawBarcodeData = it }
    }

    /** The same line built from [enrichedProduct], the name the scanning code gives it. */
    constructor(
        enrichedProduct: EnrichedProduct,
        productUniqueUpc: String? = null,
        scannedPrice: Double = 0.0,
        isWeighed: Boolean = false,
        weight: Double = 0.0,
        barcodeSymbology: String? = null,
        rawBarcodeData: String? = null,
        priceStatus: SbgItemPriceStatus = SbgItemPriceStatus.PRICED,
        hasExceptions: Boolean = false,
        restrictedItem: Boolean = false,
        weightRequiredItem: Boolean = false,
        isMtQuantity: Boolean = false,
        isQuantityRestrictions: Boolean = false,
        isWooHoo: Boolean = false,
        isDeli: Boolean = false,
        itemPriceNeeded: Boolean = false
    ) : this(
        product = enrichedProduct,
        productUniqueUpc = productUniqueUpc,
        scannedPrice = scannedPrice,
        isWeighed = isWeighed,
        weight = weight,
        barcodeSymbology = barcodeSymbology,
        rawBarcodeData = rawBarcodeData,
        priceStatus = if (itemPriceNeeded) SbgItemPriceStatus.NEEDS_PRICED else priceStatus,
        hasExceptions = hasExceptions,
        restrictedItem = restrictedItem,
        weightRequiredItem = weightRequiredItem,
        isMtQuantity = isMtQuantity,
        isQuantityRestrictions = isQuantityRestrictions,
        isWooHoo = isWooHoo,
        isDeli = isDeli,
        isCached = itemPriceNeeded,
        itemPriceNeeded = itemPriceNeeded
    )

    /** The barcode to look the product up by: what was scanned, else the product's UPC. */
    val barcodeData: String
        get() = rawBarcodeData?.takeIf { it.isNotBlank() } ?: upc

    /** WooHoo and deli labels carry their own price. */
    val isDeliOrWoHoo: Boolean
        get() = isDeli || isWooHoo

    /** Sold by weight, and not a WooHoo or deli label that already holds the weighed price. */
    val isWeighRequiredButNotWoHooOrDeli: Boolean
        get() = weightRequiredItem && !isDeliOrWoHoo

    /** Sold by weight and still to be put on the scale. */
    val isWeighRequiredButNotWeighedAndNotWooHooOrDeli: Boolean
        get() = isWeighRequiredButNotWoHooOrDeli && !isWeighed

    /** Gift cards are sold at the register, not scanned into the bag. */
    val isGiftCard: Boolean
        get() = categoryNames.any { it.contains(GIFT_CARD_CATEGORY, ignoreCase = true) }

    /** The name of the product's department, the first of its categories; empty when it has none. */
    val primaryCategoryName: String
        get() = categoryNames.firstOrNull().orEmpty()

    /** What one unit (or pound, for a weighed product) costs in the store: its promotional price, else its regular. */
    val applicableUnitPrice: Double
        get() = getPromoPriceOrRegularPrice(ModalityType.IN_STORE).toDouble()

    /** The flags the register reads for this line: a quantity must be keyed for an MT-quantity item. */
    val onePPCExceptions: OnePPCExceptions
        get() = OnePPCExceptions(quantityRequiredFlag = isMtQuantity)

    /** The weighed price as shown, e.g. "$1.77": [applicableUnitPrice] times the [weight]. */
    val weighedProductDisplayPrice: String
        get() = getWeighedProductDisplayPrice()

    /** Whether the line has been put on the scale (the same as the [isWeighed] property). */
    @JvmName("hasBeenWeighed")
    fun isWeighed(): Boolean = isWeighed

    /** The same as the [isWeighRequiredButNotWoHooOrDeli] property. */
    @JvmName("weighRequiredButNotWoHooOrDeli")
    fun isWeighRequiredButNotWoHooOrDeli(): Boolean = isWeighRequiredButNotWoHooOrDeli

    /** Whether the register asks the quantity of this line (the same as the [isMtQuantity] property). */
    @JvmName("needsQuantityKeyed")
    fun isMtQuantity(): Boolean = isMtQuantity

    /** The product's picture; the catalog's products carry none here, so rows show their placeholder. */
    val primaryImageUrl: String?
        get() = null

    /** The product's thumbnail; like [primaryImageUrl], none here, so the card shows its placeholder. */
    val primaryThumbnailUrl: String?
        get() = primaryImageUrl

    /** The promotion's offer text in [modalityType]; the catalog's products carry none, so null. */
    @Suppress("UNUSED_PARAMETER")
    fun getOfferText(modalityType: ModalityType?): String? = null

    /** The promotion's display template in [modalityType]; none without an offer, so null. */
    @Suppress("UNUSED_PARAMETER")
    fun getDisplayTemplate(modalityType: ModalityType?): String? = null

    /** Sold by weight: its price is a price a pound, shown "about" until it is weighed. */
    fun requiresUnitSizing(): Boolean = weightRequiredItem || soldByMethod == com.taltelin.mobile.commons.domains.PricingMethod.WEIGHT

    /** The promotional price of one unit in [modalityType] as shown, e.g. "$2.99". */
    fun getPromoDisplayPrice(modalityType: ModalityType?): String =
        NumberFormat.getCurrencyInstance(java.util.Locale.US).format(getPromoPriceOrRegularPrice(modalityType))

    /** The price one unit (or pound) costs in [modalityType] as shown, promotional when one applies. */
    fun getPromoOrRegularDisplayPrice(modalityType: ModalityType?): String =
        NumberFormat.getCurrencyInstance(java.util.Locale.US).format(getPromoPriceOrRegularPrice(modalityType))

    /** For a product sold by weight, its price a pound as shown, e.g. "$1.99/lb"; null otherwise. */
    fun getPromoOrRegularPricePerUnitString(modalityType: ModalityType?): String? =
        if (requiresUnitSizing()) "${getPromoOrRegularDisplayPrice(modalityType)}/lb" else null

    /** Whether the line is already in the bag (the same as the [isInBag] property). */
    @JvmName("alreadyInBag")
    fun isInBag(): Boolean = isInBag

    /** How many of the line are in the bag (the same as the [productQuantityInBag] property). */
    @JvmName("quantityInBag")
    fun getProductQuantityInBag(): Int = productQuantityInBag

    /** The regular price of one unit in [modalityType]. */
    fun getRegularPriceValue(modalityType: ModalityType?): BigDecimal = getRegularUnitPriceValue(modalityType)

    /** What the weighed line costs at [unitPrice] a pound. */
    fun getWeighedProductPrice(unitPrice: Double): Double = unitPrice * weight

    /** [weighedProductDisplayPrice]. */
    @JvmName("weighedDisplayPrice")
    fun getWeighedProductDisplayPrice(): String =
        NumberFormat.getCurrencyInstance().format(getWeighedProductPrice(applicableUnitPrice))

    /**
     * Whether the shelf price can't be told for this product: its regular price as shown,
     * [displayPrice], is missing or reads "price may vary".
     */
    fun isPriceMayVary(context: Context, displayPrice: String): Boolean =
        displayPrice.isBlank() || displayPrice == context.getString(R.string.sbg_price_may_vary)

    private companion object {
        const val GIFT_CARD_CATEGORY = "gift card"
    }
}
