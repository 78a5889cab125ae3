package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.PricingMethod
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType

/**
 * One line of a placed order: the product, how many were ordered and at what unit price, and the
 * shopper's substitution choices for it.
 *
 * @property id the line's product id, which matches the same line across versions of an order
 * @property quantity how many units were ordered
 * @property unitPrice the price of one unit when ordered, which is also the line's regular price
 * @property isAllowSubstitutes whether the store may substitute the item
 * @property specialInstructions the shopper's note for the item, if any
 * @property preferredSub the UPC of the substitute the shopper prefers, if any
 * @property isOutOfStock whether the store could not supply the line
 */
open class OrderItem(
    upc: String,
    title: String?,
    val id: String,
    val quantity: Int,
    val unitPrice: Double,
    val isAllowSubstitutes: Boolean,
    val specialInstructions: String?,
    val preferredSub: String?,
    val isOutOfStock: Boolean = false
) : CartProduct(EnrichedProduct(upc = upc, title = title, regularPrice = unitPrice.toBigDecimal())) {

    /** How many units the store substituted for the line. */
    var quantitySubstitutes: Double = 0.0

    /** How many units were returned for a refund. */
    var quantityRefunded: Int = 0

    /** Where a sponsored line goes among the order's lines (from 1); below 0 for the others. */
    var adPosition: Int = -1

    /** The marketplace seller of the line, when the store does not sell it itself. */
    var marketplace: Marketplace? = null

    /** The unit a weighed line's quantity is in. */
    var weightUnit: String? = null

    /** Priced by weight but bought by the unit, so the price shown is about each. */
    var unitSized: Boolean = false

    /** Shown by its weight: a line priced by weight. */
    fun shouldShowAsWeighted(): Boolean = soldByMethod == PricingMethod.WEIGHT

    val quantityAsDouble: Double
        get() = quantity.toDouble()

    val unitOfMeasurement: String
        get() = weightUnit ?: "lb"

    fun requiresUnitSizing(): Boolean = unitSized

    /** The seller of a marketplace line. */
    data class Marketplace(val sellerName: String?) : java.io.Serializable

    /**
     * The line's quantities in the cart, by modality; null until one is set (a line read from
     * the service holds none).
     */
    private var lineCartQuantities: HashMap<ModalityType, Int>? = null

    override fun getCartQuantity(modalityType: ModalityType): Int = lineCartQuantities?.get(modalityType) ?: 0

    override fun setCartQuantity(quantity: Int, modalityType: ModalityType) {
        val quantities = lineCartQuantities ?: HashMap<ModalityType, Int>().also { lineCartQuantities = it }
        if (quantity > 0) quantities[modalityType] = quantity else quantities.remove(modalityType)
    }

    /** The line's product as a product cell shows it for [modalityType]. */
    fun getProductViewModel(modalityType: ModalityType): ProductViewModel = ProductViewModel(this, modalityType)

    /** A copy of [item] holding [quantity] units, as an order-difference reports an added or removed amount. */
    constructor(item: OrderItem, quantity: Int) : this(
        item.upc,
        item.title,
        item.id,
        quantity,
        item.unitPrice,
        item.isAllowSubstitutes,
        item.specialInstructions,
        item.preferredSub
    )

    /** The cart line [item] as a line of an order, its product's UPC standing as its id. */
    constructor(item: CartItem) : this(
        item.upc,
        item.title,
        item.upc,
        item.cartQuantity,
        item.regularPrice?.toDouble() ?: 0.0,
        item.allowSubstitutes,
        item.specialInstructions,
        item.preferredSub
    )

    /** The line [item] of a receipt, [isOutOfStock] when the store could not supply it. */
    constructor(item: ReceiptItem, isOutOfStock: Boolean = false) : this(
        item.upc,
        item.description,
        item.upc,
        item.quantity,
        item.unitPrice,
        false,
        null,
        null,
        isOutOfStock
    )

    /** The line [item] with the catalog details of its [product]: title, prices, categories and sale terms. */
    constructor(item: OrderItem, product: EnrichedProduct) : this(
        item.upc,
        product.title ?: item.title,
        item.id,
        item.quantity,
        item.unitPrice,
        item.isAllowSubstitutes,
        item.specialInstructions,
        item.preferredSub,
        item.isOutOfStock
    ) {
        promoPrice = product.promoPrice
        categoryIds = product.categoryIds
        categoryNames = product.categoryNames
        fulfillmentDetails = product.fulfillmentDetails
        soldByMethod = product.soldByMethod
        fulfillmentOptions = product.fulfillmentOptions
        quantitySubstitutes = item.quantitySubstitutes
        if (product is CartProduct) {
            ModalityType.values().forEach { setCartQuantity(product.getCartQuantity(it), it) }
            listQuantity = product.listQuantity
        }
    }
}
