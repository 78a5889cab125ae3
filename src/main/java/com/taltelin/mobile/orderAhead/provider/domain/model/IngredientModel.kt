package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * IngredientModel
 *
 * Data model to handle any ingredient data
 *
 * @param id ID of the item
 * @param name Name of the ingredient
 * @param isDefault Boolean flag to denote if the ingredient is set as default for the group
 * @param calories Calory value of the ingredient
 * @param price The price of the item
 * @param isOutOfStock Boolean flag to denote the item is out of stock
 * @param helpText Help text value specific to the item
 * @param colorCode Hex color code of the ingredient
 */
data class IngredientModel(
    var id: String,
    var name: String,
    var isDefault: Boolean = false,
    var calories: String? = null,
    var price: Double = 0.0,
    var isOutOfStock: Boolean = false,
    var helpText: String? = null,
    var colorCode: String? = null
) : BaseModel() {

    /**
     * Value of equality check is told by the ingredient ID
     */
    override fun equals(other: Any?): Boolean {
        // Equality rests on id alone, so a changed price or stock flag still compares equal; a
        // null or other type is never equal.
        return (other as? IngredientModel)?.id == id
    }

    /**
     * Value of hash code is told by the ingredient ID
     */
    override fun hashCode(): Int {
        // Hashes on id only, matching equals so sets and maps keep one entry per id.
        return id.hashCode()
    }
}
