package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * IngredientGroupModel
 *
 * Data model to hold Ingredient Group data
 *
 * @param id ID of the ingredient group
 * @param name Name of the ingredient group
 * @param isRequired Boolean denoting if this ingredient group is required
 * @param isMultiSelectable Boolean denoting if multiple selection of this ingredient group allowed ot not
 * @param multiSelectLimit The maximum number of selection allowed (if above is true)
 * @param isActive Boolean denoting if user selection is allowed in the group or not
 * @param cakePart Enum denoting which part of the cake this Ingredient group signifies
 * @param ingredientModels List<IngredientModel> of the valid ingredients for this group
 */
data class IngredientGroupModel(
    var id: String,
    var name: String,
    var isRequired: Boolean = false,
    var isMultiSelectable: Boolean = false,
    var multiSelectLimit: Int = NO_MULTI_SELECT_LIMIT,
    var isActive: Boolean = false,
    var cakePart: CakePart? = null,
    var ingredientModels: List<IngredientModel> = emptyList()
) : BaseModel() {

    /**
     * Value of equality check is told by the ingredient group ID and its ingredients
     */
    override fun equals(other: Any?): Boolean {
        // Null or a non-IngredientGroupModel is never equal.
        val otherIngredientGroup = other as? IngredientGroupModel ?: return false
        // Only id and ingredientModels count; name, flags, limit and cakePart are ignored, so two
        // groups differing only in those are equal and hash alike.
        return otherIngredientGroup.id == id &&
            otherIngredientGroup.ingredientModels == ingredientModels
    }

    /**
     * Value of hash code is told by the ingredient group ID and its ingredients
     */
    override fun hashCode() = id.hashCode() * 31 + ingredientModels.hashCode()

    /**
     * Enum denoting the part of the cake.
     *
     * @param apiValue The API return value for that particular part of the cake
     */
    enum class CakePart(val apiValue: String? = null) {
        // Each apiValue is the text the API returns for that cake part, so renaming one breaks
        // matching against API data.
        CAKE_FLAVOR("Cake Flavor"),
        BASE("Icing Color"),
        TOP_BORDER("Top Border Color"),
        BOTTOM_BORDER("Bottom Border Color"),
        BALLOON("Balloons Color"),
        ROSE("Roses Color"),
        MESSAGE("Message Color")
    }

    /**
     * A limit of 0 is the marker for no limit, not for zero selections allowed.
     */
    companion object {
        /**
         * Value showing the lack of a multiselect limit on the group
         */
        const val NO_MULTI_SELECT_LIMIT = 0
    }
}
