package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import com.taltelin.mobile.orderAhead.common.Utils
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * A product as the shopper configures it for the Order Ahead cart: how many, and the weight,
 * thickness, variant, ingredients, cake message and note chosen for it.
 */
@Parcelize
data class CartProduct(
    var product: Product,
    var dbId: Int = 0,
    var quantity: Int = 1,
    var weight: Weight? = null,
    var thickness: Thickness? = null,
    var variant: Variant? = null,
    var ingredientGroups: List<IngredientGroup> = listOf(),
    var cakeMessage: String? = null,
    var instruction: String? = null
) : Parcelable {

    /** Whether the line's note is shown expanded in a recent order; not kept in the parcel. */
    @IgnoredOnParcel
    var isInstructionVisible: Boolean = false

    /**
     * The price of this line: the chosen variant's price (else the product's), plus the chosen
     * ingredients' prices, times the weight when one is chosen, times the quantity.
     */
    val totalPrice: Double
        get() {
            return unitPrice(variant?.effectivePrice ?: product.getEffectivePrice()) * (weight?.value?.toDouble() ?: 1.0) * quantity
        }

    /** True when the line sells at a special price (the chosen variant's, else the product's). */
    fun isSpecialPriceAvailable(): Boolean = variant?.let { it.specialPrice > 0.0 } ?: product.isSpecialPriceAvailable()

    /** The regular price of one unit (each, lb) of the line: its regular unit price, with the ingredients. */
    fun getFormattedPrice(): String = Utils.getFormattedDoubleValue(unitPrice(variant?.price ?: product.price))

    /** The price of one unit (each, lb) of the line at its special price, with the ingredients. */
    fun getFormattedSpecialPrice(): String = Utils.getFormattedDoubleValue(unitPrice(variant?.effectivePrice ?: product.getEffectivePrice()))

    /** The chosen ingredients, weight and thickness, comma separated, or null when none is chosen. */
    fun getFormattedIngredientWeightThickness(): String? =
        (ingredientGroups.flatMap { group -> group.ingredients.filter { it.isSelected }.map { it.name } } +
            listOfNotNull(weight?.name, thickness?.name))
            .joinToString(", ")
            .takeIf { it.isNotEmpty() }

    private fun unitPrice(price: Double): Double =
        price + ingredientGroups.sumOf { group -> group.ingredients.filter { it.isSelected }.sumOf { it.price } }

    /** Chooses the product's variant at [index], whose price then counts for this line and is the product's price. */
    fun updateVariantsPrice(index: Int) {
        val variants = product.variantGroup?.variants ?: return
        variants.forEachIndexed { position, candidate -> candidate.isSelected = position == index }
        variant = variants.getOrNull(index)?.also { product.price = it.price; product.specialPrice = it.specialPrice }
    }
}
