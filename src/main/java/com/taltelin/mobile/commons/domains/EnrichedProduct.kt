package com.taltelin.mobile.commons.domains

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.taltelin.mobile.modality.ModalityType
import java.math.BigDecimal

/**
 * A product of the catalog as the app shows it: its UPC, title and store prices, how it can be
 * bought in each modality ([fulfillmentDetails]), its categories, seller and coupons.
 *
 * Subclasses add what the cart knows about the product ([CartProduct], then
 * [com.taltelin.mobile.cart.domain.CartItem]). A product is parcelled as its class and its fields
 * in JSON, so a subclass comes back as itself with all its fields.
 *
 * @property monetizationDetails set when a sponsor paid for the product to be shown
 * @property monetizationPlacementDetails set when the product fills a sponsored placement
 */
open class EnrichedProduct(
    var upc: String = "",
    var title: String? = null,
    var regularPrice: BigDecimal? = null,
    var promoPrice: BigDecimal? = null,
    var minimumOrderQuantity: Int = 1,
    val monetizationDetails: MonetizationDetails? = null,
    val monetizationPlacementDetails: MonetizationPlacementDetails? = null
) : Parcelable {

    /** The ids of the categories the product is in, from its department down. */
    var categoryIds: List<String> = emptyList()

    /** The names of [categoryIds], in the same order. */
    var categoryNames: List<String> = emptyList()

    /** The services' names of the modalities the product can be bought in at the store. */
    var fulfillmentOptions: List<String>? = null

    /** The price and quantity limits of the product in each modality it can be bought in. */
    var fulfillmentDetails: List<FulfillmentDetail> = emptyList()

    /** The coupons that apply to the product; none when the service sent none. */
    var couponDetails: CouponDetails = CouponDetails()

    /** The marketplace seller of the product; null when the store sells it itself. */
    var sellerInfo: SellerInfo? = null

    /** Whether EBT (SNAP) benefits can pay for the product. */
    var isEbtItem: Boolean = false

    /** How the product is priced: by the unit or by weight. */
    var soldByMethod: PricingMethod = PricingMethod.UNIT

    /** Whether the product's most relevant coupon is already on the shopper's card. */
    var isMostRelevantCouponAdded: Boolean = false

    /** Whether the product has a most relevant coupon the shopper has not yet put on their card. */
    val isMostRelevantCouponAvailable: Boolean
        get() = couponDetails.mostRelevantCoupon != null && !isMostRelevantCouponAdded

    /** Whether only shoppers of age may buy the product (alcohol, tobacco...). */
    var isAgeRestricted: Boolean = false

    /** Whether the product is alcohol. */
    var isAlcohol: Boolean = false

    /** Whether the store has its own restrictions on selling the product. */
    var isProductRestrictedAtStoreLevel: Boolean = false

    /** Where the search engine ranked the product among the results, for products found by a search. */
    var searchEngineRank: Int? = null

    /** Copies every detail of [product]; for subclasses that add to a product they are given. */
    protected constructor(product: EnrichedProduct) : this(
        product.upc,
        product.title,
        product.regularPrice,
        product.promoPrice,
        product.minimumOrderQuantity,
        product.monetizationDetails,
        product.monetizationPlacementDetails
    ) {
        categoryIds = product.categoryIds
        categoryNames = product.categoryNames
        fulfillmentOptions = product.fulfillmentOptions
        fulfillmentDetails = product.fulfillmentDetails
        couponDetails = product.couponDetails
        sellerInfo = product.sellerInfo
        isEbtItem = product.isEbtItem
        soldByMethod = product.soldByMethod
        isMostRelevantCouponAdded = product.isMostRelevantCouponAdded
        isAgeRestricted = product.isAgeRestricted
        isAlcohol = product.isAlcohol
        isProductRestrictedAtStoreLevel = product.isProductRestrictedAtStoreLevel
        searchEngineRank = product.searchEngineRank
    }

    /** Whether the catalog knows the product: it has a UPC and a title. */
    fun productIsValid(): Boolean = upc.isNotBlank() && !title.isNullOrBlank()

    /** The title to show; the UPC stands in when the product has no title. */
    val displayTitle: String
        get() = title ?: upc

    /** A promotional price is shown only when it is set and below the regular price. */
    val isPromoPriceAvailable: Boolean
        get() = promoPrice.let { promo ->
            promo != null && promo.signum() > 0 && regularPrice.let { regular -> regular == null || promo < regular }
        }

    /**
     * What one unit costs when bought for [modalityType]: the promotional price when it applies,
     * else the regular price, else zero. The prices held here are the store's, the same for every
     * modality.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getPromoUnitPriceOrRegularUnitPrice(modalityType: ModalityType?): BigDecimal =
        (if (isPromoPriceAvailable) promoPrice else regularPrice) ?: BigDecimal.ZERO

    /** The product's details for [modalityType], when it can be bought that way. */
    fun getFulfillmentDetail(modalityType: ModalityType?): FulfillmentDetail? =
        fulfillmentDetails.firstOrNull { it.isOfModality(modalityType) }

    /**
     * Whether a promotional price applies in [modalityType]: the modality's own promotional price
     * below its regular one, or, for a modality without details, the store's.
     */
    fun isPromoPriceAvailable(modalityType: ModalityType?): Boolean =
        getFulfillmentDetail(modalityType)?.price?.let { price ->
            val promo = price.promo
            promo != null && promo > 0.0 && (price.regular == null || promo < price.regular)
        } ?: isPromoPriceAvailable

    /**
     * What one unit costs in [modalityType]: the modality's promotional or regular price, or the
     * store's ([getPromoUnitPriceOrRegularUnitPrice]) for a modality without a price.
     */
    fun getPromoPriceOrRegularPrice(modalityType: ModalityType?): BigDecimal =
        getFulfillmentDetail(modalityType)?.price?.let { price ->
            (if (isPromoPriceAvailable(modalityType)) price.promo else price.regular)?.takeIf { it > 0.0 }?.toBigDecimal()
        } ?: getPromoUnitPriceOrRegularUnitPrice(modalityType)

    /** The same as [getPromoPriceOrRegularPrice]: the price the shopper pays in [modalityType]. */
    fun getPromoPriceValue(modalityType: ModalityType?): BigDecimal = getPromoPriceOrRegularPrice(modalityType)

    /** Whether the product can be bought in [modalityType] at the store. */
    fun isProductAvailableForFulfillment(modalityType: ModalityType?): Boolean =
        modalityType != null && (
            fulfillmentOptions?.any { ModalityType.byValue(it) == modalityType } == true ||
                getFulfillmentDetail(modalityType) != null
            )

    /** Whether the product is sold online at the store, for pickup, delivery or ship. */
    fun isAvailableOnClickList(): Boolean = !fulfillmentOptions.isNullOrEmpty() || fulfillmentDetails.isNotEmpty()

    /** Whether the product can be bought by the fulfillment named [fulfillmentType] ("PICKUP", "DELIVERY", "SHIP"). */
    fun isProductAvailableForFulfillment(fulfillmentType: String): Boolean =
        isProductAvailableForFulfillment(ModalityType.byValue(fulfillmentType))

    /**
     * The regular price of one unit in [modalityType]: the modality's own regular price, else the
     * store's, else zero.
     */
    fun getRegularUnitPriceValue(modalityType: ModalityType?): BigDecimal =
        getFulfillmentDetail(modalityType)?.price?.regular?.toBigDecimal() ?: regularPrice ?: BigDecimal.ZERO

    /** What one unit costs in [modalityType]: its promotional price when one applies, else its regular. */
    fun getPromoUnitPriceValue(modalityType: ModalityType?): BigDecimal =
        getPromoPriceOrRegularPrice(modalityType)

    /** Whether the product has a regular price above zero in [modalityType]. */
    fun hasRegularPrice(modalityType: ModalityType?): Boolean =
        getRegularUnitPriceValue(modalityType).signum() > 0

    /** The regular unit price in [modalityType] as shown, e.g. "$3.49"; empty when it has none. */
    fun getRegularDisplayPrice(modalityType: ModalityType?): String =
        if (hasRegularPrice(modalityType)) {
            java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).format(getRegularUnitPriceValue(modalityType))
        } else {
            ""
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.name)
        dest.writeString(GSON.toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object {
        private val GSON = Gson()

        /** Reads any product class back: the class written first, then its fields. */
        @JvmField
        val CREATOR: Parcelable.Creator<EnrichedProduct> = object : Parcelable.Creator<EnrichedProduct> {
            override fun createFromParcel(source: Parcel): EnrichedProduct {
                val productClass = Class.forName(source.readString()!!, true, EnrichedProduct::class.java.classLoader)
                return GSON.fromJson(source.readString(), productClass) as EnrichedProduct
            }

            override fun newArray(size: Int): Array<EnrichedProduct?> = arrayOfNulls(size)
        }
    }
}
