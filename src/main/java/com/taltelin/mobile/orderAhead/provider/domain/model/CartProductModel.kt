package com.taltelin.mobile.orderAhead.provider.domain.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Models cart product related details
 */
@Entity(tableName = "cart_product")
data class CartProductModel(
        @PrimaryKey(autoGenerate = true)
        var dbId: Int = 0,
        @Embedded
        var product: ProductModel = ProductModel(),
        var quantity: Int = 1,
        var weight: WeightModel? = null,
        var thickness: ThicknessModel? = null,
        var variant: VariantModel? = null,
        var ingredientGroups: List<IngredientGroupModel> = arrayListOf(),
        var cakeMessage: String? = null,
        var instruction: String? = null
) : BaseModel() {

    /**
     * Returns effective price based on variant price if present otherwise product price
     *
     */
    val effectivePrice: Double
        get() = variant?.getEffectivePrice() ?: product.effectivePrice

    /**
     * Equality compares product, thickness, variant, ingredient groups, instruction and cake
     * message, so the same product with different customizations counts as a distinct cart item.
     * Quantity, dbId and weight are ignored, and hashCode ignores them too.
     */
    override fun equals(other: Any?): Boolean {
        // this returns false for an item that has same productId but custom ingredient were added
        val modelProduct: CartProductModel = (other as? CartProductModel) ?: return false
        // Any other type, and null, returns false.
        return product == modelProduct.product && thickness == modelProduct.thickness &&
                ingredientGroups == modelProduct.ingredientGroups && variant == modelProduct.variant &&
                instruction == modelProduct.instruction && cakeMessage == modelProduct.cakeMessage
    }

    /**
     * Hashes only the fields that equals compares, so equal items get equal hash codes and
     * hash-based sets or maps match them.
     */
    override fun hashCode(): Int {
        var result = product.hashCode()
        // Null thickness, variant and strings hash to 0 through the nullable hashCode
        // extension.
        result = 31 * result + thickness.hashCode()
        result = 31 * result + variant.hashCode()
        result = 31 * result + ingredientGroups.hashCode()
        result = 31 * result + cakeMessage.hashCode()
        result = 31 * result + instruction.hashCode()
        return result
    }

}
